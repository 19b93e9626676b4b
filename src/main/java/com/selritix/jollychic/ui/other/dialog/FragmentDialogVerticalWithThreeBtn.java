/*
 * Shows a popup with a title, a message and up to three buttons whose texts come from the
 * arguments Bundle built by newInstance. initViews fills those views and then attaches click
 * handlers; a button whose text is null or empty is hidden. Callers register per-button callbacks
 * through the setters. Each click calls its callback, if set, with the matching Dialog button
 * constant and then closes the dialog.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

public class FragmentDialogVerticalWithThreeBtn extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvMessage;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.tv_dialog_neutral)
    TextView tvNeutralButton;

    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;
    private OnDialogClickListener neutralListener;

    /**
     * Read only inside setupKeyListener, so setAllCaps must be called before initViews runs to
     * affect the buttons; the default false leaves button text as given.
     */
    private boolean allCaps;


    public FragmentDialogVerticalWithThreeBtn() {

    }


    /**
     * Stores all five strings under string keys that setupKeyListener reads back; null values are
     * kept and later hide the matching view.
     */
    public static FragmentDialogVerticalWithThreeBtn newInstance(String title, String message,
        String positiveBtn, String negativeBtn, String neutralBtn) {

        FragmentDialogVerticalWithThreeBtn fragment = new FragmentDialogVerticalWithThreeBtn();

        Bundle args = new Bundle();
        args.putString("key_dialog_title", title);
        args.putString("key_dialog_message", message);
        args.putString("key_dialog_positive_btn", positiveBtn);
        args.putString("key_dialog_negative_btn", negativeBtn);
        args.putString("key_dialog_neutral_btn", neutralBtn);

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initViews() {
        setupKeyListener();
        bindListeners();
    }


    public void setPositiveListener(OnDialogClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }


    public void setNegativeListener(OnDialogClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }


    public void setNeutralListener(OnDialogClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }


    /**
     * Sets only text and visibility; bindListeners attaches the click handlers afterwards.
     */
    private void setupKeyListener() {
        Bundle args = getArguments();
        String title = args.getString("key_dialog_title");

        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        tvPositiveBtn.setAllCaps(allCaps);
        tvNeutralButton.setAllCaps(allCaps);
        tvNegativeBtn.setAllCaps(allCaps);
        // A missing message key yields an empty message rather than null.
        tvMessage.setText(args.getString("key_dialog_message", ""));

        String positiveBtn = args.getString("key_dialog_positive_btn");
        if (TextUtils.isEmpty(positiveBtn)) {
            ViewUtils.hide(tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(positiveBtn);
        }

        String negativeBtn = args.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(negativeBtn)) {
            ViewUtils.hide(tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(negativeBtn);
        }

        String neutralBtn = args.getString("key_dialog_neutral_btn");
        if (TextUtils.isEmpty(neutralBtn)) {
            ViewUtils.hide(tvNeutralButton);
        } else {
            tvNeutralButton.setText(neutralBtn);
        }
    }


    private void bindListeners() {
        tvPositiveBtn.setOnClickListener(view -> onPositiveClick(view));

        tvNegativeBtn.setOnClickListener(view -> onNegativeClick(view));

        tvNeutralButton.setOnClickListener(view -> onNeutralClick(view));
    }


    /**
     * Passes Dialog.BUTTON_POSITIVE (-1), while the negative and neutral handlers pass -2 and -3,
     * so one listener shared by several buttons can tell them apart.
     */
    private void onPositiveClick(View view) {
        if (positiveListener != null) {
            positiveListener.onClick(this, Dialog.BUTTON_POSITIVE);
        }

        dismissSafely();
    }


    private void onNegativeClick(View view) {
        if (negativeListener != null) {
            negativeListener.onClick(this, Dialog.BUTTON_NEGATIVE);
        }

        dismissSafely();
    }


    /**
     * The dialog closes even when no neutral listener is set.
     */
    private void onNeutralClick(View view) {
        if (neutralListener != null) {
            neutralListener.onClick(this, Dialog.BUTTON_NEUTRAL);
        }

        dismissSafely();
    }


    /**
     * Changes nothing on screen after initViews has run, because the value is applied only there.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirm_dialog;
    }
}
