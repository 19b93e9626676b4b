/*
 * Shows a single-choice list: one row per string, an optional check icon on each row, and a title
 * that is hidden when empty. newInstance stores the title, the choices, the pre-checked index and
 * the icon flag; initViews reads them and builds the rows. A tap reports the row's index to
 * choiceListener and closes the dialog at once. The marks therefore only show the starting choice
 * and never change.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.ViewTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

/**
 * 对话框-单选列表选择器
 */
public class FragmentDialogSingleChoice extends FragmentDialogForPopUpBase {

    @BindView(R.id.tv_dialog_single_choice_title)
    TextView tvTitle;
    @BindView(R.id.ll_dialog_single_choice_container)
    LinearLayout llContainer;

    private OnDialogClickListener choiceListener;

    /**
     * Read before the rows are built; when false, every row's icon is GONE.
     */
    private boolean showSelectTip;

    public static FragmentDialogSingleChoice newInstance(String pTitle, String[] pChoiceArry
            , int pCheckedIndex, boolean pShowSelectTip) {
        FragmentDialogSingleChoice dialog = new FragmentDialogSingleChoice();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", pTitle);
        args.putStringArray("key_dialog_single_name_arr", pChoiceArry);
        args.putInt("key_dialog_single_choose_index", pCheckedIndex);
        args.putBoolean("key_dialog_single_select_tip", pShowSelectTip);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_single_choice;
    }

    @Override
    public void initViews() {
        setupKeyListener();
    }

    public void setChoiceListener(OnDialogClickListener pListener) {
        choiceListener = pListener;
    }

    private void setupKeyListener() {

        // Expects the arguments that newInstance stores; a dialog created any other way has none.
        Bundle args = getArguments();

        String title = args.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ViewTool.hide(tvTitle);
        } else {
            tvTitle.setText(title);
        }

        // Defaults to hiding the icons when the key is absent, though newInstance always writes
        // it.
        showSelectTip = args.getBoolean("key_dialog_single_select_tip", false);

        addChoiceItems(args);
    }

    private void addChoiceItems(Bundle pArgs){
        String[] singleNameArr = pArgs.getStringArray("key_dialog_single_name_arr");
        // A null or empty array builds no rows, so only the title shows.
        if(singleNameArr == null || singleNameArr.length == 0){
            return;
        }

        // Only the row whose index equals this value is drawn selected. For example, with choices
        // {"A","B","C"} and index 1, B is marked and A and C are not. An index outside
        // 0..length-1, such as -1, leaves every row unmarked.
        int selectedIndex = pArgs.getInt("key_dialog_single_choose_index", 0);
        for (int i = 0; i < singleNameArr.length; ++i) {
            llContainer.addView(createItemView(i, singleNameArr[i], selectedIndex));
        }
    }

    private View createItemView(int pIndex, String pName, int pSelectedIndex) {
        View view = getInflater().inflate(R.layout.layout_dialog_single_choice_item, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_dialog_single_choice_item_name);
        tvName.setText(pName);

        ImageView ivChoose = (ImageView) view.findViewById(R.id.iv_dialog_single_choice_item_choose);
        ViewTool.setVisibility(showSelectTip ? View.VISIBLE : View.GONE, ivChoose);
        // The background is chosen even when the icon is hidden.
        ivChoose.setBackgroundResource(pSelectedIndex == pIndex ? R.drawable.ic_single_select : R.drawable.ic_single_un_select);

        view.setOnClickListener(pView -> onItemClick(pIndex, pView));

        return view;
    }


    private void onItemClick(int pIndex, View pView) {
        if (choiceListener != null) {
            choiceListener.onClick(this, pIndex);
        }
        // Closes after notifying, whether or not a listener is set.
        dismissSafely();
    }

}
