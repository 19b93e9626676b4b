/*
 * Pop-up list of text choices that reports the tapped row's position and then closes. getInstance
 * stores the title, names, default index and tip flag in the arguments. initFragment reads them
 * back, hides an empty title and inflates one row per name into llContainer. A tap calls the
 * listener given to setOnDialogSingleItemClickListener, if one was set before the tap, then
 * dismisses.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;

public class FragmentDialogSingleChoice extends BaseDialogFragmentForPopUp {

    @BindView(R.id.tv_dialog_single_choice_title)
    TextView tvTitle;
    @BindView(R.id.ll_dialog_single_choice_container)
    LinearLayout llContainer;

    private OnDialogClickListener mOnDialogSingleItemClickListener;
    
    private boolean mHasSelectTip;

    public static FragmentDialogSingleChoice getInstance(String title, String[] nameArr, int defaultChooseIndex, boolean hasSelectTip){
        FragmentDialogSingleChoice dialogSingleChoice = new FragmentDialogSingleChoice();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putStringArray("key_dialog_single_name_arr", nameArr);
        bundle.putInt("key_dialog_single_choose_index", defaultChooseIndex);
        bundle.putBoolean("key_dialog_single_select_tip", hasSelectTip);
        dialogSingleChoice.setArguments(bundle);
        return dialogSingleChoice;
    }

    @Override
    public int getFragmentViewResId() {
        return R.layout.fragment_dialog_single_choice;
    }

    @Override
    public void initFragment() {
        initViews();
    }

    public void setOnDialogSingleItemClickListener(OnDialogClickListener listener) {
        mOnDialogSingleItemClickListener = listener;
    }

    private void initViews() {
        Bundle bundle = getArguments();

        String title = bundle.getString("key_dialog_title");

        if (TextUtils.isEmpty(title)) {
            ToolView.showOrHideView(View.GONE, tvTitle);
        } else {
            tvTitle.setText(title);
        }

        // Read before the rows are built, because createItemView uses it to show or hide every
        // row's indicator.
        mHasSelectTip = bundle.getBoolean("key_dialog_single_select_tip", false);

        initChoiceItemViews(bundle);
    }

    private void initChoiceItemViews(Bundle bundle) {
        String[] itemNameArr = bundle.getStringArray("key_dialog_single_name_arr");

        // A null or empty name array leaves the container empty, so only the title shows.
        if (itemNameArr == null || itemNameArr.length == 0) return;

        // An index outside 0 to length minus 1 leaves every row unselected.
        int chooseIndex = bundle.getInt("key_dialog_single_choose_index", 0);

        for (int i = 0; i < itemNameArr.length; i ++) {
            View itemView = createItemView(i, itemNameArr[i], chooseIndex);

            llContainer.addView(itemView);
        }
    }

    private View createItemView(final int position, String nameStr, int chooseIndex) {
        // With a null root, the item layout's own layout_ attributes are not applied, so the row
        // gets llContainer's default params when added.
        View itemView = getInflater().inflate(R.layout.layout_dialog_single_choice_item, null);

        TextView tvItemName = (TextView) itemView.findViewById(R.id.tv_dialog_single_choice_item_name);
        tvItemName.setText(nameStr);

        ImageView ivItemChoose = (ImageView) itemView.findViewById(R.id.iv_dialog_single_choice_item_choose);
        ToolView.showOrHideView(mHasSelectTip ? View.VISIBLE : View.GONE, ivItemChoose);
        // With names {"A","B","C"} and chooseIndex 1, only B gets iv_single_select and A and C get
        // iv_single_un_select; this is set even while the indicator is hidden.
        int chooseResId = chooseIndex == position ? R.drawable.iv_single_select : R.drawable.iv_single_un_select;
        ivItemChoose.setBackgroundResource(chooseResId);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogSingleItemClickListener != null) {
                    mOnDialogSingleItemClickListener.onClick(FragmentDialogSingleChoice.this, position);
                }

                // Closes whether or not a listener was set.
                dismissForCustomDialog();
            }
        });

        return itemView;
    }
}
