/*
 * Dialog for cancelling an order. It shows a title, optional notes, a single-choice list of
 * reasons built from its arguments and a text box for a written reason. The caller creates it
 * through newInstance and registers click listeners. After a click, the caller reads
 * getSelectedIndex and getInputText. Selection is tracked by the index of the clicked item. That
 * index is also used to find and reset the previously marked row in llContent.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentDialogOrderCancel extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_dialog_scroll_content_title) TextView tvContentTitle;
    @BindView(R.id.v_dialog_scroll_title_line) View vTitleLine;
    @BindView(R.id.tv_notes) TextView tvNotes;
    @BindView(R.id.tv_dialog_scroll_positive) TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_scroll_negative) TextView tvNegativeBtn;
    @BindView(R.id.v_dialog_scroll_bottom_line) View vBottomLine;
    @BindView(R.id.ll_dialog_scroll_content) LinearLayout llContent;
    @BindView(R.id.cet_order_cancel) CustomEditInputBox etOrderCancel;
    @BindView(R.id.sv_dialog_scroll_content) ScrollView scrollView;

    /**
     * Read from the arguments before any item is created, because createItemView uses it to show
     * or hide each row's choose marker.
     */
    private boolean checkBoxVisible;
    // -1 means no item is selected yet
    private int selectedIndex = -1;

    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;
    private OnDialogClickListener itemSelectListener;

    /**
     * Shows an error once the text reaches 200 characters and clears it below that. For example,
     * 199 characters clears the error and 200 shows it. The watcher only warns; it does not cut
     * the text.
     */
    private CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        private final int maxLength = 200;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() >= maxLength) {
                etOrderCancel.setError(getContext().getString(R.string.refund_desc_error));
                // Posted instead of run inline, so the scroll happens after the error text has
                // been added to the layout.
                scrollView.post(this::scrollToBottom);
            } else {
                etOrderCancel.setErrorEnabled(false);
            }
        }

        private void scrollToBottom() {
            // The posted scroll can run later, so a cleared scrollView is skipped.
            if (scrollView != null) {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_order_cancel;
    }

    /**
     * Stores every value as an argument. If the names array is null, no reason rows are created.
     */
    public static FragmentDialogOrderCancel newInstance(String titleStr, String[] itemNameArr, String notes, String positiveBtnStr, String negativeBtn, boolean checkBoxVisible) {
        FragmentDialogOrderCancel fragment = new FragmentDialogOrderCancel();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", titleStr);
        args.putString("key_dialog_notes", notes);
        args.putStringArray("key_dialog_single_name_arr", itemNameArr);
        args.putString("key_dialog_positive_btn", positiveBtnStr);
        args.putString("key_dialog_negative_btn", negativeBtn);
        args.putBoolean("key_dialog_check_box_visibility", checkBoxVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The width is the screen width minus 40dp and the height wraps the content. For example,
        // at density 3 on a 1080px screen, 40dp is 120px, so the width is 960px.
        int reduceWidth = DensityUtil.dp2px(getContext(), 40.0F);
        window.setLayout(ScreenManager.getInstance().getScreenWidth() - reduceWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initViews() {
        bindArguments();
        bindListeners();
    }

    public void setOnItemSelectListener(OnDialogClickListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public void setOnPositiveClickListener(OnDialogClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeClickListener(OnDialogClickListener listener) {
        negativeListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void bindArguments() {
        Bundle arguments = getArguments();
        tvContentTitle.setText(arguments.getString("key_dialog_title"));
        String notes = arguments.getString("key_dialog_notes");
        tvNotes.setVisibility(TextUtils.isEmpty(notes) ? View.GONE : View.VISIBLE);
        tvNotes.setText(notes);
        tvPositiveBtn.setText(arguments.getString("key_dialog_positive_btn"));
        tvNegativeBtn.setText(arguments.getString("key_dialog_negative_btn"));
        // If the key is missing, the choose markers default to visible.
        checkBoxVisible = arguments.getBoolean("key_dialog_check_box_visibility", true);

        String[] stringArray = arguments.getStringArray("key_dialog_single_name_arr");
        // Item i is added as child i of llContent. clearPreviousSelection depends on this when it
        // looks up getChildAt(selectedIndex).
        for (int i = 0; stringArray != null && i < stringArray.length; i++) {
            View item = createItemView(i, stringArray[i]);
            llContent.addView(item);
        }
    }

    private void bindListeners() {
        etOrderCancel.setTextWatcherForInputBox(textWatcher);
        tvPositiveBtn.setOnClickListener(this::onPositiveClick);
        tvNegativeBtn.setOnClickListener(this::onNegativeClick);
    }

    /**
     * The positive button does not dismiss the dialog; the listener decides what happens next.
     */
    private void onPositiveClick(View v) {
        if (positiveListener != null) {
            positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * The negative listener is told first, and then the dialog always dismisses, even with no
     * listener set.
     */
    private void onNegativeClick(View v) {
        if (negativeListener != null) {
            negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }

        dismissSafely();
    }

    /**
     * Showing the box also focuses it and opens the keyboard. Hiding it drops focus and closes the
     * keyboard for the activity.
     */
    public void setInputVisible(boolean visibility) {
        etOrderCancel.setVisibility(visibility ? View.VISIBLE : View.GONE);
        if (visibility) {
            etOrderCancel.requestFocus();
            KeyboardUtil.showKeyboard(getContext(), etOrderCancel.getEditText());

        } else {
            etOrderCancel.clearFocus();
            KeyboardUtil.hideKeyboard(getActivity());
        }
    }

    private View createItemView(final int index, String name) {
        View rootView = getInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);
        TextView tvName = rootView.findViewById(R.id.tv_dialog_scroll_item_name);
        tvName.setText(name);

        final View vChoose = rootView.findViewById(R.id.tv_dialog_scroll_item_choose);
        vChoose.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);

        // Each row captures its own index and marker view, so a click always refers to that row.
        rootView.setOnClickListener(v -> onItemClick(vChoose, index, v));
        return rootView;
    }

    /**
     * The old marker is cleared while selectedIndex still holds the previous value. The listener
     * is called before selectedIndex is updated, so getSelectedIndex inside the listener returns
     * the previous choice. For example, moving from row 0 to row 2: row 0 is reset, row 2 is
     * marked, the listener sees 0, and then selectedIndex becomes 2.
     */
    private void onItemClick(View chooseView, int index, View v) {
        clearPreviousSelection();
        chooseView.setBackgroundResource(R.drawable.ic_single_select);
        if (itemSelectListener != null) {
            itemSelectListener.onClick(this, index);
        }
        selectedIndex = index;
    }

    private void clearPreviousSelection() {
        // Nothing has been selected yet, so there is no marker to reset.
        if (selectedIndex == -1) {
            return;
        }
        llContent.getChildAt(selectedIndex)
                .findViewById(R.id.tv_dialog_scroll_item_choose)
                .setBackgroundResource(R.drawable.ic_single_un_select);
    }

    /**
     * Leading and trailing spaces are trimmed, so input made only of spaces comes back empty.
     */
    public String getInputText() {
        return etOrderCancel.getText().trim();
    }

    @Override
    public void onDestroyView() {
        // The text watcher is detached before the views are torn down.
        etOrderCancel.removeTextChangedListener();
        super.onDestroyView();
    }
}
