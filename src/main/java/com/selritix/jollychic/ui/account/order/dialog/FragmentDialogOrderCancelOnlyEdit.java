/*
 * Bottom-sheet dialog for typing a free-text cancel reason under optional notes. The caller builds
 * it with newInstance, registers the done and cancel listeners, and reads getCancelReason from
 * them. Views are filled in initViews, and the window is reshaped every time onStart runs.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

public class FragmentDialogOrderCancelOnlyEdit extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.et_cancel_reason)
    EditText etCancelReason;

    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_order_canel_edit;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-title style with the popup theme is set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.popup_dialog_theme);
    }

    @Override
    public void initViews() {
        setNotes();
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart, once the dialog and its window exist.
        setupDialogWindow();
    }

    public static FragmentDialogOrderCancelOnlyEdit newInstance(String notes) {
        
        FragmentDialogOrderCancelOnlyEdit dialog = new FragmentDialogOrderCancelOnlyEdit();

        Bundle args = new Bundle();
        args.putString("key_dialog_notes", notes);
        dialog.setArguments(args);

        return dialog;
    }

    public void setOnPositiveClickListener(OnDialogClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeClickListener(OnDialogClickListener listener) {
        negativeListener = listener;
    }

    /**
     * Notes are hidden when empty or null, so the layout does not show a blank row.
     */
    private void setNotes() {
        String notes = getArguments().getString("key_dialog_notes");
        tvNotes.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
        tvNotes.setText(notes);
    }

    private void bindListeners() {
        tvDone.setOnClickListener(this::onPositiveClick);
        tvCancel.setOnClickListener(this::onNegativeClick);
    }


    /**
     * Done does not dismiss; the listener must close the dialog if needed.
     */
    private void onPositiveClick(View v) {
        if (positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Cancel informs its listener and then always dismisses.
     */
    private void onNegativeClick(View v) {
        if (negativeListener != null) {
            negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }

        dismissSafely();
    }

    private void setupDialogWindow() {
        Window window = getDialog().getWindow();
        // If the dialog has no window, the default look is kept.
        if (window == null) {
            return;
        }

        // The animation style is written into the same attributes object that setAttributes
        // applies below.
        window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dims what lies behind to half and pins the dialog to the bottom of the screen.
        attributes.dimAmount = 0.5f;
        attributes.gravity = Gravity.BOTTOM;

        window.setAttributes(attributes);
        // bottom sheet style: full width, three quarters of the screen height
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int)(ScreenUtil.getScreenHeight(getContext()) * 0.75f));
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    /**
     * Returns the trimmed text, which is empty when nothing but spaces was typed.
     */
    public String getCancelReason() {
        return etCancelReason.getText().toString().trim();
    }
}
