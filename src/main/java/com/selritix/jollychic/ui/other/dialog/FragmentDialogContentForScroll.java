/*
 * Shows a titled dialog whose body is a vertical list of text rows built from a string array, with
 * positive and negative buttons below it. newInstance packs the title, the rows, the button labels
 * and the check-mark flag into arguments. initViews reads them back, inflates one row per entry
 * into llContent and wires the buttons. Tapping a row moves the single check mark to it, records
 * its index in selectedIndex and tells itemClickListener, but the dialog stays open. Either button
 * reports to its listener and then closes the dialog. Each listener is read at click time, so it
 * must be set before the user taps.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.DisplayTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.manager.ScreenManager;

/**
 * 对话框-可滚动的竖向排列选择器
 */
public class FragmentDialogContentForScroll extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_dialog_scroll_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_dialog_scroll_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_scroll_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.ll_dialog_scroll_content)
    LinearLayout llContent;
    @BindView(R.id.v_dialog_scroll_title_line)
    View vTitleLine;
    @BindView(R.id.v_dialog_scroll_bottom_line)
    View vBottomLine;

    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;
    /**
     * Called on every row tap with that row's index; rows do not close the dialog, so this may
     * fire many times.
     */
    private OnDialogClickListener itemClickListener;
    /**
     * Index of the currently marked row, or -1 before any row is tapped; clearPreviousSelection
     * uses it to find which child of llContent to unmark.
     */
    private int selectedIndex = -1;

    /**
     * Set in bindArguments before any row is created, so createItemView sees the final value.
     */
    private boolean checkBoxVisible;

    public static FragmentDialogContentForScroll newInstance(String pTitle, String[] pContentArray,
                                                             String pPositive, String pNegative, boolean pCheckBoxVisible) {
        FragmentDialogContentForScroll dialog = new FragmentDialogContentForScroll();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", pTitle);
        args.putStringArray("key_dialog_single_name_arr", pContentArray);

        args.putString("key_dialog_positive_btn", pPositive);
        args.putString("key_dialog_negative_btn", pNegative);
        args.putBoolean("key_dialog_check_box_visibility", pCheckBoxVisible);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Leaves 40dp of total margin across the screen width, and the height wraps the content.
        // For example, if 40dp converts to 120px on a 1080px-wide screen, the dialog is 960px
        // wide.
        int width = ScreenManager.getInstance().getScreenWidth() - DisplayTool.dpToPx(getContext(), 40.0F);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_content_scroll;
    }

    @Override
    public void initViews() {
        // Rows are built first because bindArguments also sets checkBoxVisible, which
        // createItemView reads.
        bindArguments();
        bindButtonListeners();
    }

    public void setItemClickListener(OnDialogClickListener pListener) {
        itemClickListener = pListener;
    }

    public void setPositiveListener(OnDialogClickListener pListener) {
        positiveListener = pListener;
    }

    public void setNegativeListener(OnDialogClickListener pListener) {
        negativeListener = pListener;
    }

    /**
     * Returns the index of the row last tapped, or -1 if none yet; it sets up no listener.
     */
    public int setupKeyListener() {
        return selectedIndex;
    }

    private void bindArguments() {

        // Expects the arguments that newInstance stores; a dialog created any other way has none
        // to read.
        Bundle args = getArguments();
        tvContentTitle.setText(args.getString("key_dialog_title"));
        tvPositiveBtn.setText(args.getString("key_dialog_positive_btn"));
        tvNegativeBtn.setText(args.getString("key_dialog_negative_btn"));
        // Defaults to showing the marks when the key is absent, though newInstance always writes
        // it.
        checkBoxVisible = args.getBoolean("key_dialog_check_box_visibility", true);

        String[] singleNameArr = args.getStringArray("key_dialog_single_name_arr");
        // A null array gives an empty list. Rows are appended in array order, so a row's position
        // in llContent matches its index, which clearPreviousSelection uses to reach the marked
        // row.
        for (int i = 0; singleNameArr != null && i < singleNameArr.length; i++) {
            llContent.addView(createItemView(i, singleNameArr[i]));
        }
    }

    private void bindButtonListeners(){
        tvPositiveBtn.setOnClickListener(this::onPositiveClick);
        tvNegativeBtn.setOnClickListener(this::onNegativeClick);
    }

    private void onPositiveClick(View pView){
        if(positiveListener != null) {
            // The positive button reports -1 and the negative reports -2, both outside the 0-based
            // row range.
            positiveListener.onClick(this, -1);
        }
        dismissSafely();
    }

    private void onNegativeClick(View pView){
        if(negativeListener != null) {
            negativeListener.onClick(this, -2);
        }
        dismissSafely();
    }

    private View createItemView(int pIndex, String pName) {

        // Inflated with no parent; llContent supplies the layout params when the row is added.
        View view = getInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_scroll_item_name);
        tvName.setText(pName);

        View vSelected = view.findViewById(R.id.tv_dialog_scroll_item_choose);
        // When GONE the mark takes no space, but onItemSelected still sets its background and
        // updates selectedIndex.
        vSelected.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);

        // Captures this row's own mark view and index, so the tap handler never looks them up.
        view.setOnClickListener(pView -> onItemSelected(vSelected, pIndex, pView));

        return view;
    }

    private void onItemSelected(View pVSelected, int pIndex, View pView) {

        // The old mark is cleared before the new one is set, so tapping the same item again still
        // leaves it marked. selectedIndex changes before the listener runs, so inside the callback
        // setupKeyListener() returns the tapped index.
        clearPreviousSelection();
        pVSelected.setBackgroundResource(R.drawable.ic_single_select);
        selectedIndex = pIndex;

        if(itemClickListener != null) {
            itemClickListener.onClick(this, pIndex);
        }
    }

    private void clearPreviousSelection() {

        if (selectedIndex == -1) {
            return;
        }

        // Finds the previously marked row by its position and resets its mark to the unselected
        // drawable.
        View clickView = llContent.getChildAt(selectedIndex);
        clickView.findViewById(R.id.tv_dialog_scroll_item_choose).setBackgroundResource(R.drawable.ic_single_un_select);
    }

}
