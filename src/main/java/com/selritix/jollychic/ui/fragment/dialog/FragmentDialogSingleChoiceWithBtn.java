/*
 * Shows a dialog with an optional title, a vertical list of named options with optional selected
 * or unselected markers, and up to two text buttons, then reports which one was tapped.
 * getInstance packs all display data into the arguments bundle. initFragment reads the bundle
 * back, fills the bound views and inflates one row per option into the container, then wires the
 * two buttons. The three setters store listeners that are only read when a tap happens, so they
 * need only be set before the user taps. Every tap, on a row or a button, notifies its listener if
 * one is set and then calls dismissForCustomDialog.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;

/**
 * <b>Description</b>: a dialog with some simple single-choice options and two buttons
 * <p>
 * <b>Note</b>: 无论是否点击button，都隐藏dialog
 */

public class FragmentDialogSingleChoiceWithBtn extends BaseDialogFragmentForPopUp{

    @BindView(R.id.tv_dialog_single_choice_with_btn_title)
    TextView tvTitle;

    @BindView(R.id.ll_dialog_single_choice_with_btn_content)
    LinearLayout llContainer;

    @BindView(R.id.tv_dialog_single_choice_with_btn_positive)
    TextView tvPositiveBtn;//right button

    @BindView(R.id.tv_dialog_single_choice_with_btn_negative)
    TextView tvNegativeBtn;//left button

    private OnDialogClickListener mPositiveBtnClickListener;
    private OnDialogClickListener mNegativeBtnClickListener;
    private OnDialogClickListener mOnDialogSingleItemClickListener;

    private boolean mHasSelectTip;

    /**
     * Only display data goes into the arguments; listeners are kept in plain fields and must be
     * set on the returned instance. chooseIndex picks the row marked as selected, and hasSelectTip
     * decides whether any marker is shown.
     */
    public static FragmentDialogSingleChoiceWithBtn  getInstance(String title,
                                                                 String positiveBtnTxt, String negativeBtnTxt,
                                                                 String[] itemNameArr, int chooseIndex, boolean hasSelectTip){
        FragmentDialogSingleChoiceWithBtn dialogSingleChoice = new FragmentDialogSingleChoiceWithBtn();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putStringArray("key_dialog_single_name_arr", itemNameArr);
        bundle.putInt("key_dialog_single_choose_index", chooseIndex);
        bundle.putBoolean("key_dialog_single_select_tip", hasSelectTip);
        bundle.putString("key_dialog_positive_btn", positiveBtnTxt);
        bundle.putString("key_dialog_negative_btn", negativeBtnTxt);

        dialogSingleChoice.setArguments(bundle);
        return dialogSingleChoice;
    }

    @Override
    public int getFragmentViewResId() {
        return R.layout.fragment_dialog_single_choice_with_btn;
    }

    @Override
    public void initFragment() {
        initViews();
        initListener();
    }

    public void setOnDialogSingleItemClickListener(OnDialogClickListener onDialogSingleItemClickListener) {
        this.mOnDialogSingleItemClickListener = onDialogSingleItemClickListener;
    }

    public void setPositiveBtnClickListener(OnDialogClickListener positiveBtnClickListener) {
        this.mPositiveBtnClickListener = positiveBtnClickListener;
    }

    public void setNegativeBtnClickListener(OnDialogClickListener negativeBtnClickListener) {
        this.mNegativeBtnClickListener = negativeBtnClickListener;
    }

    private void initViews(){
        // Assumes the dialog was built through getInstance, since every value here comes from
        // these arguments.
        Bundle bundle = getArguments();

        String titleStr = bundle.getString("key_dialog_title");
        if(TextUtils.isEmpty(titleStr)){
            ToolView.showOrHideView(View.GONE, tvTitle);
        } else {
            tvTitle.setText(titleStr);
        }

        String positiveStr = bundle.getString("key_dialog_positive_btn");
        String negativeStr = bundle.getString("key_dialog_negative_btn");
        if(TextUtils.isEmpty(positiveStr)){
            // INVISIBLE hides a button with empty text but keeps its space in the layout, unlike
            // the title, which is handed View.GONE.
            tvPositiveBtn.setVisibility(View.INVISIBLE);
        } else {
            tvPositiveBtn.setText(positiveStr);
        }
        if(TextUtils.isEmpty(negativeStr)){
            tvNegativeBtn.setVisibility(View.INVISIBLE);
        } else {
            tvNegativeBtn.setText(negativeStr);
        }

        // Must be read before initChoiceItemViews, because createItemView uses it to show or hide
        // each row's marker.
        mHasSelectTip = bundle.getBoolean("key_dialog_single_select_tip", false);
        initChoiceItemViews(bundle);
    }

    private void initListener(){
        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPositiveBtnClickListener != null){
                    // The positive button passes Dialog.BUTTON_POSITIVE (-1) and the negative
                    // button passes BUTTON_NEGATIVE (-2), while rows pass their position, which is
                    // zero or more. One listener registered for all three can therefore tell them
                    // apart.
                    mPositiveBtnClickListener.onClick(FragmentDialogSingleChoiceWithBtn.this, Dialog.BUTTON_POSITIVE);
                }
                dismissForCustomDialog();
            }
        });

        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mNegativeBtnClickListener != null){
                    mNegativeBtnClickListener.onClick(FragmentDialogSingleChoiceWithBtn.this, Dialog.BUTTON_NEGATIVE);
                }
                dismissForCustomDialog();
            }
        });
    }

    private void initChoiceItemViews(Bundle bundle) {
        String[] itemNameArr = bundle.getStringArray("key_dialog_single_name_arr");
        // A null or empty array adds no rows, leaving only the title and the buttons.
        if(itemNameArr == null || itemNameArr.length == 0){
            return;
        }

        // With no stored index, the first row counts as chosen. An index outside 0..length-1
        // matches no row, so every marker shows as unselected. For names {S, M, L} and index 1,
        // only M gets iv_single_select.
        int chooseIndex = bundle.getInt("key_dialog_single_choose_index", 0);

        for(int i = 0; i < itemNameArr.length; i++) {
            llContainer.addView(createItemView(i, itemNameArr[i], chooseIndex));
        }

    }


    private View createItemView(final int position, String itemName, int chooseIndex) {
        // Inflating with no parent ignores layout attributes on the row's root. The container then
        // supplies its default layout parameters when the row is added.
        View itemView = getInflater().inflate(R.layout.layout_dialog_scroll_item_content, null);

        //set name
        TextView tvItemName = (TextView) itemView.findViewById(R.id.tv_dialog_scroll_item_name);
        tvItemName.setText(itemName);

        //set icon
        View vItemChoose = itemView.findViewById(R.id.tv_dialog_scroll_item_choose);
        vItemChoose.setVisibility(mHasSelectTip ? View.VISIBLE : View.GONE);
        vItemChoose.setBackgroundResource(chooseIndex == position ? R.drawable.iv_single_select : R.drawable.iv_single_un_select);

        //listener
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnDialogSingleItemClickListener != null){
                    // position is final and captured per row, so each row reports its own index;
                    // for example, tapping the third row sends 2.
                    mOnDialogSingleItemClickListener.onClick(FragmentDialogSingleChoiceWithBtn.this, position);
                }
                dismissForCustomDialog();
            }
        });

        return itemView;
    }

}
