/*
 * Bottom dialog that lists the bank cards passed in its arguments and reports the one the user
 * taps. newInstance stores the list as a serializable argument. initView, which BaseDialogFragment
 * calls while the view is created, reads the list back and shows it through a QuickCardAdapter. A
 * tap calls the selection listener, if one is set, and then dismisses; the close button only
 * dismisses. The listener is a plain field rather than an argument, so a fragment re-created by
 * the framework starts without it.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsavik.pay.cashier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank card selection dialog.
 */
public class BankCardListDialog extends BaseDialogFragment {
    private OnBankCardSelectedListener listener;
    private List<BankcardItem> bankCards;

    public static BankCardListDialog newInstance(ArrayList<BankcardItem> data) {
        BankCardListDialog fragment = new BankCardListDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnBankCardSelectedListener(OnBankCardSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        contentView.findViewById(R.id.d_b_l_close).setOnClickListener(this::onCloseClick);
        RecyclerView bankList = contentView.findViewById(R.id.dialog_b_c_list);
        final BankCardAdapter bankListAdapter = new BankCardAdapter(getContext());
        Bundle bundle = getArguments();
        if(bundle != null) {
            bankCards = (ArrayList<BankcardItem>) bundle.getSerializable("data");
            bankListAdapter.setBankCards(bankCards);
        }
        bankList.setHasFixedSize(true);
        bankList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView shows the cards through QuickCardAdapter, whose click callback leads to
        // onBankCardClick. When there are no arguments, bankCards is still null when it is passed
        // here.
        QuickCardAdapter quickCardAdapter = new QuickCardAdapter(bankCards, new QuickCardFactory(getContext()));
        quickCardAdapter.setClickListener(this::onBankCardClick);
        bankList.setAdapter(quickCardAdapter);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The listener runs before dismiss, so the caller gets the card while the dialog is still
     * attached.
     */
    private void onBankCardClick(View view, BankcardItem bankCard) {
        if(listener != null) {
            listener.setBankCardInfo(bankCard);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bank_list;
    }

    public interface OnBankCardSelectedListener {
        void setBankCardInfo(BankcardItem bankcardItem);
    }
}
