/*
 * Shows a popup that lists strings as tappable rows, with an optional check mark on one row, a
 * title and up to two buttons, all read from the arguments Bundle that newInstance builds.
 * initViews fills the views from those arguments and then attaches click handlers, so the
 * @BindView fields must already be bound when it runs. Callers register callbacks through the
 * three setters. Each tap on a row or a button calls its callback if one is set, then closes the
 * dialog through dismissSafely.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

/**
 *
 * 带按钮的单选列表(选中为对勾)
 */
public class FragmentDialogSingleChoiceWithBtn extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_dialog_single_choice_with_btn_title)
    TextView    tvTitle;
    @BindView(R.id.ll_dialog_single_choice_with_btn_content)
    LinearLayout llContainer;
    @BindView(R.id.tv_dialog_single_choice_with_btn_positive)
    TextView    tvPositiveBtn;
    @BindView(R.id.tv_dialog_single_choice_with_btn_negative)
    TextView    tvNegativeBtn;

    /**
     * Receives the tapped row's zero-based index as its second argument, so it never clashes with
     * the negative Dialog button constants that the other two listeners get.
     */
    private OnDialogClickListener choiceListener;
    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;

    /**
     * When false, the check mark view on every row is GONE, so no row shows which one is chosen.
     */
    private boolean selectTip;


    public FragmentDialogSingleChoiceWithBtn() {

    }


    /**
     * Packs every value into the arguments Bundle under string keys that setupKeyListener and
     * addChoiceItems read back; a null title or button text is stored as is and later hides that
     * view.
     */
    public static FragmentDialogSingleChoiceWithBtn newInstance(String title, String positiveBtn, String negativeBtn,
                                                                String[] dataArr, int chooseIndex, boolean selectTip) {

        FragmentDialogSingleChoiceWithBtn fragment = new FragmentDialogSingleChoiceWithBtn();

        Bundle args = new Bundle();
        args.putString("key_dialog_title", title);
        args.putStringArray("key_dialog_single_name_arr", dataArr);
        args.putInt("key_dialog_single_choose_index", chooseIndex);
        args.putBoolean("key_dialog_single_select_tip", selectTip);
        args.putString("key_dialog_positive_btn", positiveBtn);
        args.putString("key_dialog_negative_btn", negativeBtn);

        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initViews() {
        setupKeyListener();
        bindListeners();
    }


    public void setChoiceListener(OnDialogClickListener choiceListener) {
        this.choiceListener = choiceListener;
    }


    public void setPositiveListener(OnDialogClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }


    public void setNegativeListener(OnDialogClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }


    /**
     * Fills the title and button texts from the arguments. An empty or null string hides the title
     * and makes a button INVISIBLE, which keeps its space in the layout. selectTip is set before
     * addChoiceItems because createChoiceItem reads it for every row.
     */
    private void setupKeyListener() {
        Bundle args = getArguments();
        String title = args.getString("key_dialog_title");

        if (TextUtils.isEmpty(title)) {
            ViewUtils.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        String positiveStr = args.getString("key_dialog_positive_btn");
        String negativeStr = args.getString("key_dialog_negative_btn");

        if (TextUtils.isEmpty(positiveStr)) {
            tvPositiveBtn.setVisibility(View.INVISIBLE);
        } else {
            tvPositiveBtn.setText(positiveStr);
        }

        if (TextUtils.isEmpty(negativeStr)) {
            tvNegativeBtn.setVisibility(View.INVISIBLE);
        } else {
            tvNegativeBtn.setText(negativeStr);
        }

        this.selectTip = args.getBoolean("key_dialog_single_select_tip", false);

        addChoiceItems(args);
    }


    private void bindListeners() {
        tvPositiveBtn.setOnClickListener(view -> onPositiveClick(view));

        tvNegativeBtn.setOnClickListener(view -> onNegativeClick(view));
    }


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
     * Returns without adding rows when the array is missing or empty, leaving the container empty.
     */
    private void addChoiceItems(Bundle args) {
        String[] dataArr = args.getStringArray("key_dialog_single_name_arr");

        if (dataArr == null || dataArr.length == 0) {
            return;
        }

        // The default of 0 applies only when the key is absent; an index outside the array, such
        // as -1, leaves every row unchecked.
        int chooseIndex = args.getInt("key_dialog_single_choose_index", 0);

        for (int index = 0, size = dataArr.length; index < size; index++) {
            View itemView = createChoiceItem(index, dataArr[index], chooseIndex);

            llContainer.addView(itemView);
        }
    }


    /**
     * isChecked holds the chosen index, not a flag: with items A, B and C and chooseIndex 1, only
     * B gets ic_single_select, while A and C get ic_single_un_select.
     */
    private View createChoiceItem(final int itemIndex, String keyName, int isChecked) {
        View itemView = getInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);

        TextView tvItem = itemView.findViewById(R.id.tv_dialog_scroll_item_name);
        tvItem.setText(keyName);

        View tvChoose = itemView.findViewById(R.id.tv_dialog_scroll_item_choose);
        tvChoose.setVisibility(selectTip ? View.VISIBLE : View.GONE);
        tvChoose.setBackgroundResource(isChecked == itemIndex ?
            R.drawable.ic_single_select : R.drawable.ic_single_un_select);

        // Each row's lambda captures its own itemIndex, so a tap reports that row's position in
        // dataArr.
        itemView.setOnClickListener(view -> onChoiceClick(itemIndex, view));

        return itemView;
    }


    /**
     * Dismisses even when no listener is set, so a tap on a row always closes the dialog.
     */
    private void onChoiceClick(int index, View view) {
        if (choiceListener != null) {
            choiceListener.onClick(this, index);
        }

        dismissSafely();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_single_choice_with_btn;
    }
}
