/*
 * Shows the final payment status screen. The int argument "data" picks one row of stateResources,
 * whose icon, title and note fill the pay_state layout, and the activity's done button then
 * reports that same index through PayResultHandler. readArguments must run before initViews
 * because it sets stateIndex; it also posts true on the EventBus "onBackPressed" channel each time
 * the view is created. setupOkButton changes the host activity's toolbar and buttons rather than
 * this fragment's views.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.a.CashierDirect;

/**
 * 支付状态(失败、成功、待处理)
 */
public class PayResultFragment extends CashierFragment {
    /**
     * Each row holds {icon drawable, title string, note string}. Row 0 is used when no argument is
     * given.
     */
    private final int[][] stateResources = new int[][]{
            { R.mipmap.jp_error,         R.string.jp_c_41, R.string.jp_c_42},
            { R.mipmap.jp_group_ok,      R.string.ew_47,   R.string.jp_c_38},
            {R.mipmap.jp_group_pending,  R.string.jp_c_43, R.string.jp_c_44},
    };
    private View rootView;
    private ImageView stateIcon;
    private TextView stateTitle;
    private TextView stateNote;
    //对应stateResources 一级元素下标。
    private int stateIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pay_state, container, false);

        readArguments();

        initViews();

        return rootView;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            stateIndex = arguments.getInt("data", 0);
        }

        EventBus.get()
                .with("onBackPressed")
                .postValue(true);
    }

    private void initViews() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setTitle("");
        stateIcon = rootView.findViewById(R.id.iv_state);
        stateTitle = rootView.findViewById(R.id.tv_state);
        stateNote = rootView.findViewById(R.id.iv_state_note);

        // For example, "data" = 2 selects the third row, so the icon, title and note all come from
        // its three entries.
        int[] res = stateResources[stateIndex];
        stateIcon.setImageDrawable(getResources().getDrawable( res[0] ));
        stateTitle.setText(res[1]);
        stateNote.setText(res[2]);

        setupOkButton(true);
    }

    @Override
    public void finishCashier() {
        PayResultHandler handler = new PayResultHandler();

        handler.postStatusNumber(stateIndex);
    }

    //设置是否显示右上角的"完成"按钮。如果为false, 按钮就隐藏。
    private void setupOkButton(boolean btnNeedVisible) {

        if (getActivity() instanceof CashierDirect) {
            View cashierBar = getActivity().findViewById(R.id.tool_bar);
            if (cashierBar != null) {
                cashierBar.setVisibility(View.VISIBLE);
            }
        }

        View okBtn = getActivity().findViewById(R.id.iv_ok);
        View closeBtn = getActivity().findViewById(R.id.iv_close);
        if (okBtn != null) {
            if (btnNeedVisible) {
                // The listener is set only when showing the button; hiding it leaves any earlier
                // listener in place.
                okBtn.setOnClickListener(this::onOkClick);
            }
            okBtn.setVisibility(btnNeedVisible ? View.VISIBLE : View.GONE);
        }

        if (closeBtn != null) {
            // The close button is hidden whatever btnNeedVisible is.
            closeBtn.setVisibility(View.GONE);
        }

        // In a CashierDirect host, the toolbar is shown, given 20 dp of top padding, and the
        // window's translucent status bar flag is cleared.
        if (getActivity() instanceof CashierDirect) {
            View toolBar = getActivity().findViewById(R.id.tool_bar);
            if (toolBar != null) {
                toolBar.setVisibility(View.VISIBLE);
                toolBar.setPadding(0, AppUtils.dpToPx(getContext(), 20), 0, 0);

                Activity activity = getActivity();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    private void onOkClick(View view) {
        finishCashier();
    }



}
