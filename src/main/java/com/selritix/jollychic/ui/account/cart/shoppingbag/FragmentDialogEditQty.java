/*
 * A pop-up dialog for typing a cart item quantity. newInstance puts the title and button texts
 * into the arguments, and initViews fills the views from them, hiding any view whose text is
 * empty. It then attaches listeners: the soft keyboard opens when the dialog shows, and a text
 * watcher raises any typed value below 1 to 1. The positive button reports BUTTON_POSITIVE to the
 * registered listener, which can read getInputQty, and then the dialog closes. The negative button
 * only closes it.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * Edit cart goods qty dialog
 */

public class FragmentDialogEditQty extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.et_qty)
    CustomEditInputBox etQty;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegativeBtn;

    /**
     * Optional; if it is null, the positive click just closes the dialog.
     */
    private OnDialogClickListener clickListener;

    /**
     * An empty field is left as it is so the user can clear it. A non-empty value below 1 is
     * replaced, so typing "0" gives 1<1 true and the text becomes "1". The setText call fires the
     * watcher again, but then 1<1 is false, so it stops.
     */
    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String txtText = etQty.getText();
            if (TextUtils.isEmpty(txtText)) {
                return;
            }
            if (ConvertUtils.toInt((Object) txtText) < 1) {
                etQty.setText(String.valueOf(1));
            }
            // Keeps the cursor at the end after any replacement, so typing goes on after the
            // digits.
            etQty.getEditText().setSelection(etQty.getText().length());
        }

        @Override
        public void afterTextChanged(Editable editable) {}

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    };

    //Show keyboard
    DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            // Runs only once the dialog window is showing, when the edit field can take focus for
            // the keyboard.
            KeyboardUtils.showSoftInput(getActivity(), etQty.getEditText());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.popup_dialog_theme);
    }

    @Override
    public void initViews() {
        fillTexts();

        etQty.setLimitEditView(3);

        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_edit_qty;
    }

    //---------- outer methods ----------

    public static FragmentDialogEditQty newInstance(String title, String positiveBtn, String negativeBtn) {
        // These argument keys must match the ones fillTexts reads; a dialog built without
        // newInstance has no arguments.
        FragmentDialogEditQty dialogEditQty = new FragmentDialogEditQty();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putString("key_dialog_positive_btn", positiveBtn);
        bundle.putString("key_dialog_negative_btn", negativeBtn);
        dialogEditQty.setArguments(bundle);
        return dialogEditQty;
    }

    public void setClickListener(OnDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the raw text, which can be empty, so callers check it and can call showEmptyError.
     */
    public String getInputQty() {
        return etQty.getText();
    }

    /**
     * Shows under the box that a quantity must be entered.
     */
    public void showEmptyError() {
        etQty.setError(getString(R.string.edit_qty_empty_error));
    }

    //---------- privateMethod ----------

    private void fillTexts() {
        Bundle bundle = getArguments();

        String title = bundle.getString("key_dialog_title");
        // TextUtils.isEmpty is true for both null and "", so a missing argument also hides the
        // view.
        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        String positiveBtnText = bundle.getString("key_dialog_positive_btn");
        if (TextUtils.isEmpty(positiveBtnText)) {
            ViewUtils.hide(tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(positiveBtnText);
        }

        String negativeBtnText = bundle.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(negativeBtnText)) {
            ViewUtils.hide(tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(negativeBtnText);
        }
    }

    private void bindListeners() {
        // getDialog must already exist here, so bindListeners relies on initViews running after
        // the dialog is created.
        getDialog()
                .setOnShowListener(showListener);
        etQty.setTextWatcherForInputBox(textWatcher);
        tvPositiveBtn.setOnClickListener(this::onPositiveClick);
        tvNegativeBtn.setOnClickListener(this::onNegativeClick);
    }

    private void onPositiveClick(View view) {
        // The listener runs before dismissSafely, while the views are still bound, so it can read
        // getInputQty.
        if (clickListener != null) {
            clickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismissSafely();
    }

    private void onNegativeClick(View view) {
        dismissSafely();
    }
}
