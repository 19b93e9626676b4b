/*
 * Shows the outcome of adding a bank card. The view is built first, then a PayStatePresenter is
 * started with the AddBankcardRequest taken from the "data" argument, and the presenter reports
 * back through onError, which fills in the icon, title and note. This order matters because
 * onError writes to views that initViews looks up. The done button always reports status "S"
 * through PayResultHandler.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;

/**
 * 支付状态(成功、失败)
 */

public class PayStateFragment extends CashierFragment implements ErrorCallback {
    /**
     * Row 0 has only an icon and a title, so its note comes from the error message. Row 1 also
     * carries a fixed note string.
     */
    private final int[][] stateResources = new int[][]{
            {R.mipmap.jp_error, R.string.jp_c_41},
            {R.mipmap.jp_group_ok, R.string.jp_c_49, R.string.jp_c_48},
    };
    private View rootView;
    private BankcardAddCallback presenter;
    private ImageView stateIcon;
    private TextView stateTitle;
    private TextView stateNote;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pay_state, container, false);

        initViews();

        initPresenter();

        return rootView;
    }

    private void initPresenter() {
        presenter = new PayStatePresenter(this, getActivity());
        Bundle arguments = getArguments();
        // Without arguments no request is sent, and the views stay as inflated.
        if (arguments != null) {
            AddBankcardRequest data = (AddBankcardRequest) arguments.getSerializable("data");
            presenter.onAddBankcard(data);
        }
    }


    private void initViews() {
        ((BaseActivity) getActivity()).setTitle(null);

        stateIcon = rootView.findViewById(R.id.iv_state);
        stateTitle = rootView.findViewById(R.id.tv_state);
        stateNote = rootView.findViewById(R.id.iv_state_note);

        setOkButtonVisible(true);
    }

    @Override
    public void finishCashier() {
        PayResultHandler handler = new PayResultHandler();

        handler.postStatusCode("S");
    }

    //设置是否显示右上角的"完成"按钮。如果为false, 按钮就隐藏。
    private void setOkButtonVisible(boolean visible) {
        View okBtn = getActivity().findViewById(R.id.iv_ok);
        View closeBtn = getActivity().findViewById(R.id.iv_close);
        if (okBtn != null) {
            if (visible) {
                okBtn.setOnClickListener(this::onOkClick);
            }
            okBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (closeBtn != null) {
            closeBtn.setVisibility(View.GONE);
        }
    }

    private void onOkClick(View view) {
        finishCashier();
    }


    @Override
    public void onError(int stateCode, String errMessage) {
        // stateCode is used directly as the row index. 1 shows row 1 with its fixed note; 0 shows
        // row 0 with errMessage as the note.
        stateIcon.setImageDrawable(getResources().getDrawable(stateResources[stateCode][0]));
        stateTitle.setText(stateResources[stateCode][1]);
        if (stateCode == 1) {
            stateNote.setText(stateResources[stateCode][2]);
        } else {
            stateNote.setText(errMessage);
        }
    }
}
