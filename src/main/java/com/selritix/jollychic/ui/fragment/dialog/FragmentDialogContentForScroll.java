/*
 * Pop-up dialog showing a title, a vertical list of text rows built from a string array, and
 * positive and negative buttons. getInstance stores every input in the argument Bundle; when the
 * base class calls initFragment, initViews fills the texts and inflates one row per array item
 * into llContent, then initListener wires the two buttons. Tapping a row unmarks the previously
 * chosen row, marks the tapped one, notifies the item listener with the row position, and records
 * that position for getChooseIndex. Button taps call their listener with -1 or -2 and then dismiss
 * the dialog. Listeners are read when a click happens, so they can be set at any point before the
 * user taps.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;

/**
 * 滚动选择对话框
 * Scroll choose dialog
 */
public class FragmentDialogContentForScroll extends BaseDialogFragmentForPopUp {

    @BindView(R.id.tv_dialog_scroll_content_title)
    TextView tvContentTitle;
    @BindView(R.id.v_dialog_scroll_title_line)
    View vTitleLine;
    @BindView(R.id.tv_dialog_scroll_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_scroll_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.v_dialog_scroll_bottom_line)
    View vBottomLine;
    @BindView(R.id.ll_dialog_scroll_content)
    LinearLayout llContent;

    /**
     * Receives the tapped row's position, which is its index in the item array.
     */
    private OnDialogClickListener mOnItemContentClickListener;
    private OnDialogClickListener mPositiveBtnClickListener;
    private OnDialogClickListener mNegativeBtnClickListener;

    /**
     * 选中的的item
     * selected item
     */
    private int mPreChooseIndex = -1;
    /**
     * 是否展示选择框
     * whether to show check box item
     */
    private boolean mShowCheckBox;


    /**
     * 构建实例
     * build instant
     * @param title 标题，title
     * @param itemNameArr 内容，content item name
     * @param positiveBtnTxt 确定文本，positive button text
     * @param negativeBtnTxt 取消文本，negative button text
     * @param visible 展示选择框
     * @return {@link FragmentDialogContentForScroll}
     */
    public static FragmentDialogContentForScroll getInstance(String title, String[] itemNameArr, String positiveBtnTxt, String negativeBtnTxt, boolean visible){
        // The Bundle keys written here must match the ones initViews reads back.
        FragmentDialogContentForScroll fragment = new FragmentDialogContentForScroll();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putStringArray("key_dialog_single_name_arr", itemNameArr);
        bundle.putString("key_dialog_positive_btn", positiveBtnTxt);
        bundle.putString("key_dialog_negative_btn", negativeBtnTxt);
        bundle.putBoolean("key_dialog_check_box_visibility", visible);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The dialog is the screen width minus 40dp converted to pixels. For example, if that
        // conversion gives 120 on a 1080-pixel screen, the window is 960 wide, and its height
        // follows the content.
        int width = UserConfig.SCREENT_WIDHT - (int)ToolDisplay.dip2Px(getContext(), 40f);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getFragmentViewResId() {
        return R.layout.fragment_dialog_content_scroll;
    }

    @Override
    public void initFragment() {
        // Both steps use the views bound from the layout, so they must run after binding.
        initViews();
        initListener();
    }

    public void setOnItemContentClickListener(OnDialogClickListener onItemContentClickListener) {
        mOnItemContentClickListener = onItemContentClickListener;
    }

    public void setPositiveBtnClickListener(OnDialogClickListener positiveBtnClickListener) {
        mPositiveBtnClickListener = positiveBtnClickListener;
    }

    public void setNegativeBtnClickListener(OnDialogClickListener negativeBtnClickListener) {
        mNegativeBtnClickListener = negativeBtnClickListener;
    }

    /**
     * Returns -1 until a row is tapped.
     */
    public int getChooseIndex(){
        return mPreChooseIndex;
    }

    /**
     * 加载视图
     * load views
     */
    private void initViews(){
        Bundle bundle = getArguments();
        tvContentTitle.setText(bundle.getString("key_dialog_title"));
        tvPositiveBtn.setText(bundle.getString("key_dialog_positive_btn"));
        tvNegativeBtn.setText(bundle.getString("key_dialog_negative_btn"));
               
        // Defaults to true if the key is missing, though getInstance always writes it.
        mShowCheckBox = bundle.getBoolean("key_dialog_check_box_visibility", true);
        
        String[] itemNameArr = bundle.getStringArray("key_dialog_single_name_arr");
        // A null array adds no rows. The null check sits in the loop condition, so no separate
        // guard is needed.
        for (int i = 0; itemNameArr != null && i < itemNameArr.length; i++) {
            llContent.addView(createItemView(i, itemNameArr[i]));
        }
    }

    /**
     * 加载事件
     * load click listener
     */
    private void initListener(){
        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveBtnClickListener != null) {
                    // -1 and -2 are the same values as DialogInterface.BUTTON_POSITIVE and
                    // BUTTON_NEGATIVE.
                    mPositiveBtnClickListener.onClick(FragmentDialogContentForScroll.this, -1);
                }
                // The dialog is dismissed whether or not a listener is set.
                dismissForCustomDialog();
            }
        });

        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeBtnClickListener != null) {
                    mNegativeBtnClickListener.onClick(FragmentDialogContentForScroll.this, -2);
                }
                dismissForCustomDialog();
            }
        });
    }

    /**
     * 创建item视图
     * create item view
     */
    private View createItemView(final int position, String itemName){
        // Inflated without a parent, so the root of the item layout loses its own layout params
        // and gets defaults when added to llContent.
        View itemView = getInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);
        TextView tvItemName = (TextView) itemView.findViewById(R.id.tv_dialog_scroll_item_name);
        tvItemName.setText(itemName);
        final View vItemChoose = itemView.findViewById(R.id.tv_dialog_scroll_item_choose);
        // GONE rather than INVISIBLE, so the hidden check mark takes no space in the row.
        vItemChoose.setVisibility(mShowCheckBox ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous row is cleared before marking this one, so tapping the same row
                // again leaves it marked. Because the listener runs before mPreChooseIndex is
                // updated, calling getChooseIndex inside the callback still returns the previous
                // choice.
                clearPreChooseView();
                vItemChoose.setBackgroundResource(R.drawable.iv_single_select);
                if (mOnItemContentClickListener != null) {
                    mOnItemContentClickListener.onClick(FragmentDialogContentForScroll.this, position);
                }
                mPreChooseIndex = position;
            }
        });
        return itemView;
    }

    /**
     * 清除前驱选择的视图
     * clear previous chosen view
     */
    private void clearPreChooseView(){
        // For example, with row 2 chosen and row 0 tapped, child 2 gets the unselected drawable
        // and row 0 then gets the selected one.
        if (mPreChooseIndex != -1) {
            llContent.getChildAt(mPreChooseIndex).findViewById(R.id.tv_dialog_scroll_item_choose)
                     .setBackgroundResource(R.drawable.iv_single_un_select);
        }
    }
}
