/*
 * Wraps an EditText and a clear icon in a FrameLayout for coupon entry. Text changes toggle the
 * icon, tapping the icon empties the field, and losing focus hides the soft keyboard before a
 * caller-supplied focus listener is told. Callers reach the inner EditText, add extra text
 * watchers, and read or clear its text through this wrapper.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;

public class EditText4Coupon extends FrameLayout {
    private EditText editText;
    private ImageView ivClear;

    //来自外部的焦点变化事件
    private OnFocusChangeListener mOutterFocusChangeListener;

    public EditText4Coupon(@NonNull Context context) {
        this(context, null);
    }

    public EditText4Coupon(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditText4Coupon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflated with no parent, so the layout root's own layout_ attributes are dropped and
        // addView below gives it FrameLayout's default match-parent params.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_edittext_coupon, null);
        editText = (EditText)rootView.findViewById(R.id.edit_text);
        ivClear = (ImageView)rootView.findViewById(R.id.iv_edit_clear);
        ViewUtils.bindClickListener(mOnClickListener, ivClear);
        // The three listener fields are initialized before the constructor body runs, so they are
        // already non-null here.
        editText.setOnFocusChangeListener(mOnFocusChangeListener);
        // The icon is only updated on text changes, so until the first edit its visibility is
        // whatever the layout declares.
        editText.addTextChangedListener(mTextChangeListener);
        addView(rootView);
    }

    /**
     * 单击点击
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.iv_edit_clear){
                // Setting empty text fires afterTextChanged, which hides the icon again.
                editText.setText("");
            }
        }
    };

    /**
     * 处理自身焦点变化，后调用外部的焦点变化事件
     */
    private OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //编辑框失去焦点时，隐藏键盘
            if(!hasFocus && editText != null){
                KeyboardUtil.hideSoftInput(editText);
            }
            if(mOutterFocusChangeListener != null){
                // v is the inner EditText, not this wrapper.
                mOutterFocusChangeListener.onFocusChange(v,hasFocus);
            }
        }
    };

    /**
     * 绑定输入文字变化事件，改变"清空图标"的显示状态
     */
    private TextWatcher mTextChangeListener = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            changeClearImageViewState();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * 设置编辑框的焦点变化事件监听器
     */
    public void setEditOnFocusChangeListener(OnFocusChangeListener listener){
        mOutterFocusChangeListener = listener;
    }

    /**
     * 添加编辑框的输入文字变化事件监听器
     */
    public void setEditTextWatcher(TextWatcher listener){
        // Watchers accumulate: each call adds another alongside the built-in one, and none is ever
        // removed here.
        editText.addTextChangedListener(listener);
    }

    /**
     * 获取EditText
     */
    public EditText getEditText() {
        return editText;
    }

    /**
     * 获取在EditText中输入的文字
     */
    public CharSequence getText(){
        return editText.getText();
    }

    /**
     * 显示"清空图标"
     */
    public void showClearImageView(boolean show){
        ViewUtils.setVisibility((show ? View.VISIBLE : View.GONE), ivClear);
    }

    /**
     * 根据输入文字显示，或者隐藏"清空图标"
     */
    private void changeClearImageViewState() {
        if(editText != null){
            // Null or empty text hides the icon with GONE; any character shows it.
            showClearImageView(!TextUtils.isEmpty(editText.getText()));
        }
    }

    /**
     * 清空已输入的文字
     */
    public void clearText(){
        if(editText != null){
            editText.setText("");
        }
    }
}
