/*
 * Shows a pop-up dialog for typing a quantity of up to three characters, with an optional title
 * and optional positive and negative buttons. getInstance stores the three texts in the argument
 * bundle. initFragment reads them back, hides any view whose text is empty, and wires the
 * listeners. A text watcher keeps a typed number at least 1, and the keyboard opens once the
 * dialog shows. Either button notifies its optional callback before dismissing, and callers read
 * the entry through getDialogEditGoodNum.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.lang.reflect.Field;

public class FragmentDialogEditQty extends BaseDialogFragmentForPopUp {

    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.et_qty)
    CustomEditInputBox etQty;
    @BindView(R.id.tv_dialog_positive)
    TextView tvPositiveBtn;
    @BindView(R.id.tv_dialog_negative)
    TextView tvNegativeBtn;
    @BindView(R.id.rl_dialog_btn_container)
    RelativeLayout rlDialogBtnContainer;
    /**
     * Both callbacks are optional. A null one is skipped, and its button still dismisses the
     * dialog.
     */
    private OnDialogClickListener mPositiveBtnClickListener;
    private OnDialogClickListener mNegativeBtnClickListener;

    /**
     * Any text passed as null or empty hides its view. For example, getInstance(null, "OK",
     * "Cancel") shows no title and both buttons.
     */
    public static FragmentDialogEditQty getInstance(String title, String positiveBtnTxt, String negativeBtnTxt){
        FragmentDialogEditQty dialogCustomHint = new FragmentDialogEditQty();
        Bundle bundle = new Bundle();
        bundle.putString("key_dialog_title", title);
        bundle.putString("key_dialog_positive_btn", positiveBtnTxt);
        bundle.putString("key_dialog_negative_btn", negativeBtnTxt);
        dialogCustomHint.setArguments(bundle);

        return dialogCustomHint;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the pop-up theme without a window title, since the layout carries its own title
        // view.
        setStyle(STYLE_NO_TITLE, R.style.popup_dialog_theme);
    }

    @Override
    public int getFragmentViewResId() {
        return R.layout.fragment_dialog_edit_qty;
    }

    @Override
    public void initFragment() {
        initViews();
        // With three digits, the largest quantity that can be typed is 999.
        etQty.setLimitEditView(3);//最大长度为3位
        initListener();
    }

    public void setOnPositiveBtnClickListener(OnDialogClickListener listener) {
        this.mPositiveBtnClickListener = listener;
    }

    public void setOnNegativeBtnClickListener(OnDialogClickListener listener) {
        this.mNegativeBtnClickListener = listener;
    }

    private void initViews() {
        // Assumes the arguments set by getInstance. A dialog built another way has no bundle here
        // to read.
        Bundle bundle = getArguments();
        //初始化标题
        String title = bundle.getString("key_dialog_title");
        if(TextUtils.isEmpty(title)){
            ToolView.showOrHideView(View.GONE, tvTitle);
        }else{
            tvTitle.setText(title);
        }
        //初始化Positive按钮
        String posBtnStr = bundle.getString("key_dialog_positive_btn");
        if(TextUtils.isEmpty(posBtnStr)){
            ToolView.showOrHideView(View.GONE, tvPositiveBtn);
        }else{
            tvPositiveBtn.setText(posBtnStr);
        }
        //初始化Negative按钮
        String negBtnStr = bundle.getString("key_dialog_negative_btn");
        if(TextUtils.isEmpty(negBtnStr)){
            ToolView.showOrHideView(View.GONE, tvNegativeBtn);
        }else{
            tvNegativeBtn.setText(negBtnStr);
        }

        // Apply the custom cursor drawable through the hidden TextView field
        try {
            // Sets the cursor drawable by reflection on a private TextView field. Any failure,
            // such as the field not existing on the running platform, is swallowed and the default
            // cursor stays.
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(etQty.getEditText(), R.drawable.cursor_style);
        } catch (Exception ignored) {
        }
    }

    private void initListener() {
        // getDialog() must already return the dialog here, so initFragment has to run after the
        // dialog is created.
        getDialog().setOnShowListener(mOnShowListener);
        etQty.setTextWatcherForInputBox(mTextWatcherForInputBox);
        //Positive按钮
        tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPositiveBtnClickListener != null){
                    mPositiveBtnClickListener.onClick(FragmentDialogEditQty.this, DialogInterface.BUTTON_POSITIVE);
                }
                // Dismissal comes after the callback, so the callback can still read the entered
                // quantity through getDialogEditGoodNum.
                dismissForCustomDialog();
            }
        });
        //Negative按钮
        tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mNegativeBtnClickListener != null){
                    mNegativeBtnClickListener.onClick(FragmentDialogEditQty.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismissForCustomDialog();
            }
        });
    }

    CustomEditInputBox.TextWatcherForInputBox mTextWatcherForInputBox = new CustomEditInputBox.TextWatcherForInputBox(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String goodNumberStr = etQty.getText();

            if (!TextUtils.isEmpty(goodNumberStr)) {
                // An empty field is left alone, so the user can clear it before typing a new
                // number. Otherwise the text is parsed as an int.
                int goodNumber = Integer.valueOf(goodNumberStr);
                // Values below 1 are replaced; for example, typing 0 turns the text into 1. A
                // rewritten 1 passes this check, so the rewrite does not repeat.
                if(goodNumber < 1){
                    etQty.setText(String.valueOf(1));
                }
                // The cursor moves to the end after every non-empty change, including the rewrite
                // to 1, so further digits are appended.
                etQty.getEditText().setSelection(etQty.getText().length());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    DialogInterface.OnShowListener mOnShowListener = new DialogInterface.OnShowListener(){

        @Override
        public void onShow(DialogInterface dialogInterface) {
            // The keyboard is requested only once the dialog is showing, so the edit text exists
            // on screen to receive it.
            ToolDisplay.showKeyboard(getContext(), etQty.getEditText());
        }
    };

    /**
     * Returns the raw text, which may be empty, so callers must check and parse it themselves.
     */
    public String getDialogEditGoodNum(){
        return etQty.getText();
    }
}
