/*
 * Pop-up hint dialog with an optional title, a message, and up to two buttons whose texts come
 * from getInstance through the argument Bundle. Once initFragment runs, initViews hides the title
 * or either button when its string is null or empty, and otherwise sets the text. initListener
 * then wires both buttons. A tap calls the matching optional listener with -1 or -2 and always
 * dismisses the dialog.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;

/**
 * 自定义提示弹窗
 * custom hint dialog
 */
public class FragmentDialogCustomHint extends BaseDialogFragmentForPopUp {

    @BindView(R.id.tv_dialog_title)
    TextView    tvTitle;
    @BindView(R.id.tv_dialog_message)
    TextView    tvMessage;
    @BindView(R.id.tv_dialog_positive)
    TextView    tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView    tvNegativeBtn;
    @BindView(R.id.rl_dialog_btn_container)
    RelativeLayout rlBtnContainer;

    private OnDialogClickListener mPositiveBtnClickListener;
    private OnDialogClickListener mNegativeBtnClickListener;

    /**
     * 构建实例
     * build instant
     * @return {@link FragmentDialogCustomHint}
     */
    public static FragmentDialogCustomHint getInstance(String title, String message, String btnConfirm, String btnCancel){
        // Keys written here must match those read in initViews.
        FragmentDialogCustomHint fragment = new FragmentDialogCustomHint();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putString("key_dialog_message", message);
        bundle.putString("key_dialog_positive_btn", btnConfirm);
        bundle.putString("key_dialog_negative_btn", btnCancel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentViewResId() {
        return R.layout.fragment_dialog_custom_hint;
    }

    @Override
    public void initFragment() {
        initViews();
        initListener();
    }

    public void setOnPositiveBtnClickListener(OnDialogClickListener onPositiveBtnClickListener) {
        mPositiveBtnClickListener = onPositiveBtnClickListener;
    }

    public void setOnNegativeBtnClickListener(OnDialogClickListener onNegativeBtnClickListener) {
        mNegativeBtnClickListener = onNegativeBtnClickListener;
    }

    /**
     * 加载视图
     * load views
     */
    private void initViews(){
        // Both null and empty strings count as empty under TextUtils.isEmpty, so either one hides
        // the matching view.
        Bundle bundle   = getArguments();
        //title
        String title = bundle.getString("key_dialog_title");
        if (TextUtils.isEmpty(title)) {
            ToolView.showOrHideView(View.GONE, tvTitle);
        } else {
            tvTitle.setText(title);
        }
        //content
        tvMessage.setText(bundle.getString("key_dialog_message", ""));
        //positive btn text
        String posBtnStr = bundle.getString("key_dialog_positive_btn");
        // An empty positive text hides that button, giving a single-button or button-less dialog.
        if (TextUtils.isEmpty(posBtnStr)) {
            ToolView.showOrHideView(View.GONE, tvPositiveBtn);
        } else {
            tvPositiveBtn.setText(posBtnStr);
        }
        String negBtnStr = bundle.getString("key_dialog_negative_btn");
        if (TextUtils.isEmpty(negBtnStr)) {
            ToolView.showOrHideView(View.GONE, tvNegativeBtn);
        } else {
            tvNegativeBtn.setText(negBtnStr);
        }
    }

    /**
     * 加载事件
     * load click listener
     */
    private void initListener(){
        // Listeners are read at click time, so setting them after the dialog is shown still takes
        // effect.
        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveBtnClickListener != null) {
                    // -1 matches DialogInterface.BUTTON_POSITIVE, and the negative button below
                    // passes -2, matching BUTTON_NEGATIVE.
                    mPositiveBtnClickListener.onClick(FragmentDialogCustomHint.this, -1);
                }
                // Dismissal happens after the listener returns, even when no listener was set.
                dismissForCustomDialog();
            }
        });

        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeBtnClickListener != null) {
                    mNegativeBtnClickListener.onClick(FragmentDialogCustomHint.this, -2);
                }
                dismissForCustomDialog();
            }
        });
    }

}
