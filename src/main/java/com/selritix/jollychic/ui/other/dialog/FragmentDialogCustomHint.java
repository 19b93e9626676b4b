/*
 * Shows a hint dialog with an optional title, a message and up to two buttons, all taken from the
 * arguments that newInstance stores. initViews fills the views first and then wires the buttons.
 * Each button reports to its listener, if one is set, and then closes the dialog. An empty or
 * missing title or button label hides the matching view instead of showing blank text.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.ViewTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

/**
 * 对话框-提示信息
 */
public class FragmentDialogCustomHint extends FragmentDialogForPopUpBase {
    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvMessage;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.rl_dialog_btn_container)
    RelativeLayout rlBtnContainer;

    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;

    /**
     * Applied to both buttons when initViews runs, so setAllCaps takes effect only if called
     * before then. It defaults to upper-casing the labels.
     */
    private boolean allCaps = true;

    public static FragmentDialogCustomHint newInstance(String pTitle, String pContent, String pPositive, String pNegative) {
        FragmentDialogCustomHint dialog = new FragmentDialogCustomHint();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", pTitle);
        args.putString("key_dialog_message", pContent);

        args.putString("key_dialog_positive_btn", pPositive);
        args.putString("key_dialog_negative_btn", pNegative);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_custom_hint;
    }

    @Override
    public void initViews() {
        // Despite its name, this fills the title, the message and the button labels from the
        // arguments.
        setupKeyListener();
        bindButtonListeners();
    }

    public void setPositiveListener(OnDialogClickListener pListener) {
        positiveListener = pListener;
    }

    public void setNegativeListener(OnDialogClickListener pListener) {
        negativeListener = pListener;
    }

    private void setupKeyListener() {
        // Expects the arguments that newInstance stores; a dialog created any other way has none.
        Bundle args = getArguments();
        String title = args.getString("key_dialog_title");
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        if (TextUtils.isEmpty(title)) {
            ViewTool.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        // Falls back to an empty message when none was stored.
        tvMessage.setText(args.getString("key_dialog_message", ""));

        String positiveBtn = args.getString("key_dialog_positive_btn");
        if (TextUtils.isEmpty(positiveBtn)) {
            ViewTool.hide(tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(positiveBtn);
        }

        String negativeBtn = args.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(negativeBtn)) {
            ViewTool.hide(tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(negativeBtn);
        }
        // Set on both buttons even when one is hidden, so each keeps the same casing.
        tvNegativeBtn.setAllCaps(allCaps);
        tvPositiveBtn.setAllCaps(allCaps);
    }

    private void bindButtonListeners() {

        tvPositiveBtn.setOnClickListener(this::onPositiveClick);
        tvNegativeBtn.setOnClickListener(this::onNegativeClick);
    }

    private void onPositiveClick(View pView) {
        if(positiveListener != null){
            // The positive button reports -1 and the negative -2. The dialog closes whether or not
            // a listener is set.
            positiveListener.onClick(this, -1);
        }
        dismissSafely();
    }

    private void onNegativeClick(View pView) {
        if(negativeListener != null){
            negativeListener.onClick(this, -2);
        }
        dismissSafely();
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

}
