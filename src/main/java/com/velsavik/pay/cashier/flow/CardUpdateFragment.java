/*
 * Shows one saved bank card, received as a serialized BankcardItem argument, with its code, masked
 * number and brand icon, and wires a card input view to a CardUpdatePresenterImpl. The pay button
 * calls presenter.clear(). The clickable text opens a confirmation dialog whose positive button
 * passes the card id to presenter.setValue. The presenter reports back through PayActionListener:
 * onToggle enables the button, onConfirm removes this fragment and posts on QuickUpdate, and
 * onResult hides it and posts the modify request on BankcardUpdate.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.BankInputView;

public class CardUpdateFragment extends BaseFragment implements View.OnClickListener, PayActionListener {
    private View rootView;
    private TextView clickText, bankInfoText, bankCodeText, cardNoText;
    private Button payButton;
    private BankInputView cardInput;
    private BankInputListener presenter;
    private ImageView bankLogo;
    private AlertDialogHelper dialog;

    /**
     * Kept so that the dialog message can reuse the same masked number shown on screen.
     */
    private String maskedCardNo = "";
    private BankcardItem card = new BankcardItem();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.f_update_card, container, false);
        // Views must be bound first because bindCardData writes into them.
        bindViews();
        bindCardData();
        return rootView;
    }

    private void bindCardData() {
        Bundle args = getArguments();
        if (args != null) {
            card = (BankcardItem) args.getSerializable("data");
        } else {
            // Without arguments the fragment backs out, but execution continues below with the
            // default BankcardItem created when the field was initialised.
            getActivity().onBackPressed();
        }
        maskedCardNo = StringUtils.maskCardLast4(card.getBankcardNo());
        String display = String.format(getString(R.string.jp_c_302), card.getBankCode(), maskedCardNo);
        bankCodeText.setText(card.getBankCode());
        cardNoText.setText(maskedCardNo);
        bankInfoText.setText(display);
        bankLogo.setImageDrawable(getResources().getDrawable(CardBrands.getCardIcon(card.getBankCode())));
        // The presenter is created only after the card is known, and setHint receives the card id.
        presenter = new CardUpdatePresenterImpl(getActivity(), this);
        cardInput.setListener(presenter.getInputView());
        cardInput.setFragmentManager(getFragmentManager());
        presenter.setHint(card.getBankcardId());
        payButton.setText(R.string.ew_88);
    }

    private void bindViews() {
        bankInfoText = rootView.findViewById(R.id.tv_card_info);
        bankCodeText = rootView.findViewById(R.id.tv_card_code);
        cardNoText = rootView.findViewById(R.id.tv_card_no);
        clickText = rootView.findViewById(R.id.tv_click);
        cardInput = rootView.findViewById(R.id.biv_cards);
        payButton = rootView.findViewById(R.id.btn_pay);
        bankLogo = rootView.findViewById(R.id.iv_bank_logo);
        payButton.setOnClickListener(this);
        clickText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (isBackIntercepted()) {
            return;
        }
        if (v == payButton) {
            presenter.clear();
        } else if (v == clickText) {
            showDialog();
        }
    }

    @Override
    public void onToggle(boolean isEnabled) {
        payButton.setEnabled(isEnabled);
    }

    private void showDialog() {
        // The dialog is built on first open only, so its text keeps the card code and mask from
        // that moment. Later opens just show it again.
        if (dialog == null) {
            dialog = new AlertDialogHelper();
            String message = String.format(getString(R.string.jp_c_305), card.getBankCode(), maskedCardNo);
            dialog.setButtonListener((dialog, which) -> onDeleteConfirmed(dialog, which));
            dialog.showMessageWithButtons(getContext(), message, new int[]{R.string.ew_138, R.string.ew_88}
            );
        }
        dialog.show();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.setValue(card.getBankcardId());
        }
    }

    @Override
    public void onConfirm() {
        // The fragment is removed before 1 is posted on QuickUpdate.
        getFragmentManager().beginTransaction().remove(this).commit();
        EventBus.getInstance().channel("QuickUpdate").postValue(1);
    }

    @Override
    public void onResult(ModifyBankcardRequest modifyBankCardRequest) {
        // Only hides the fragment, which stays in the manager, then sends the request on
        // BankcardUpdate.
        getFragmentManager().beginTransaction().hide(this).commit();
        EventBus.getInstance().channel("BankcardUpdate", ModifyBankcardRequest.class).postValue(modifyBankCardRequest);
    }
}
