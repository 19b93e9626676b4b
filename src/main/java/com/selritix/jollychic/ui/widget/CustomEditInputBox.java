/*
 * Wraps a TextInputLayout and its EditText, inflated from a configurable layout, in a FrameLayout.
 * It adds an error state and a bottom compound drawable used as an underline: grey when idle, a
 * focus drawable when focused, and red while an error shows. Construction reads attributes,
 * inflates the views, then installs a focus listener and a text watcher on the EditText. The focus
 * listener swaps the underline and forwards to the listener the EditText already had and to the
 * OnFocusChangeListenerForInputBox. The watcher clears a showing error as soon as the text changes
 * and forwards every event to the TextWatcherForInputBox.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.tool.ToolViewExt;

public class CustomEditInputBox extends FrameLayout {

    private TextInputLayout tilEdit;
    private EditText etEdit;
    private boolean hintEnable;
    private TextWatcherForInputBox mTextWatcherForInputBox;
    private OnFocusChangeListenerForInputBox mFocusChangeListener;
    @DrawableRes
    private int mStartDrawableResId, mTopDrawableResId, mEndDrawableResId, mBottomDrawableResId,
            mFocusBottomDrawableResId, mBottomErrorDrawableResId;
    /**
     * mIsErrorViewShowing decides which bottom drawable is used; mIsOnlyJump marks a box that
     * cannot be edited and keeps touches for itself.
     */
    private boolean mIsErrorViewShowing, mIsOnlyJump;
    private View.OnFocusChangeListener mOriginalFocusChangeListener;
    /**
     * Calls the EditText's earlier listener first, then updates the underline, then calls the
     * external listener, so the external listener runs with the new underline already drawn.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (mOriginalFocusChangeListener != null) {
                mOriginalFocusChangeListener.onFocusChange(v, hasFocus);
            }

            changeDrawableForFocus(hasFocus);

            if (mFocusChangeListener != null) {
                mFocusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mTextWatcherForInputBox != null) {
                mTextWatcherForInputBox.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit dismisses the error, so a message from setError lasts only until the text
            // changes.
            if (mIsErrorViewShowing) {
                setErrorEnabled(false);
            }

            if (mTextWatcherForInputBox != null) {
                mTextWatcherForInputBox.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mTextWatcherForInputBox != null) {
                mTextWatcherForInputBox.afterTextChanged(s);
            }
        }
    };
    @LayoutRes
    private int mLayoutResId;

    public CustomEditInputBox(Context context) {
        super(context);
    }

    public CustomEditInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        //init views
        processViews(context, attrs);
        //init listener
        initListener();
    }

    /**
     * The text is trimmed with String.trim and then passed through StringUtils.trim.
     */
    public String getText() {
        return StringUtils.trim(etEdit.getText().toString().trim());
    }

    public void setText(Object data) {
        ViewUtils.setText(etEdit, data);
    }

    /**
     * Depends on hintEnable as read from attributes. When true, the hint floats on the
     * TextInputLayout; otherwise the layout's hint is switched off and the text becomes a plain
     * EditText hint.
     */
    public void setHintText(String hintText) {
        tilEdit.setHintEnabled(hintEnable);
        if (hintEnable) {
            tilEdit.setHint(hintText);
        } else {
            etEdit.setHint(hintText);
        }
    }

    public void setEditTextPadding(int left, int top, int right, int bottom) {
        etEdit.setPadding(left, top, right, bottom);
    }

    /**
     * Error mode is turned on only once, which also swaps the underline to the error drawable;
     * later calls just replace the message.
     */
    public void setError(CharSequence error) {
        if (!mIsErrorViewShowing) {
            setErrorEnabled(true);
            mIsErrorViewShowing = true;
        }
        tilEdit.setError(error);
    }

    /**
     * Start, top and end are remembered so state changes can redraw them. The bottom drawable is
     * not stored, because setErrorEnabled and changeDrawableForFocus pick it from the current
     * state each time.
     */
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(@DrawableRes int startDrawableResId, @DrawableRes int topDrawableResId, @DrawableRes int endDrawableResId, @DrawableRes int bottomDrawableResId) {
        mStartDrawableResId = startDrawableResId;
        mTopDrawableResId = topDrawableResId;
        mEndDrawableResId = endDrawableResId;

        etEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawableResId, topDrawableResId, endDrawableResId, bottomDrawableResId);
    }

    public void setErrorEnabled(boolean enabled) {
        setErrorEnabled(enabled, mStartDrawableResId, mTopDrawableResId, mEndDrawableResId, 0);
    }

    /**
     * A bottom of 0 means choose by state: an error gives mBottomErrorDrawableResId, a focused box
     * not in only-jump mode gives the focus drawable, and anything else gives the grey one. For
     * example, setErrorEnabled(false) while focused draws mFocusBottomDrawableResId.
     */
    public void setErrorEnabled(boolean enabled, @DrawableRes int startDrawableResId, @DrawableRes int topDrawableResId, @DrawableRes int endDrawableResId, @DrawableRes int bottomDrawableResId) {
        mIsErrorViewShowing = enabled;
        tilEdit.setErrorEnabled(enabled);
        if (bottomDrawableResId == 0) {
            bottomDrawableResId = enabled ? mBottomErrorDrawableResId : ((!mIsOnlyJump && etEdit.hasFocus())? mFocusBottomDrawableResId : mBottomDrawableResId);
        }
        setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawableResId, topDrawableResId, endDrawableResId, bottomDrawableResId);
    }

    public boolean isErrorViewShowing() {
        return mIsErrorViewShowing;
    }

    public void setFocusChangeListener(OnFocusChangeListenerForInputBox focusChangeListener) {
        this.mFocusChangeListener = focusChangeListener;
    }

    public void setTextWatcherForInputBox(TextWatcherForInputBox textWatcherForInputBox) {
        this.mTextWatcherForInputBox = textWatcherForInputBox;
    }

    /**
     * Detaching the watcher lets text be set without clearing an error or notifying the
     * TextWatcherForInputBox. addTextChangedListener re-attaches it, and each call adds it again,
     * so the two calls should stay paired.
     */
    public void removeTextChangedListener() {
        if (mTextWatcher != null) {
            etEdit.removeTextChangedListener(mTextWatcher);
        }
    }

    public void addTextChangedListener() {
        if (mTextWatcher != null) {
            etEdit.addTextChangedListener(mTextWatcher);
        }
    }

    public EditText getEditText() {
        return etEdit;
    }

    /**
     * The EditText is disabled and unfocusable, and onInterceptTouchEvent then keeps every touch
     * on this view instead of passing it to the children.
     */
    public void setIsOnlyJump() {
        mIsOnlyJump = true;
        etEdit.setEnabled(false);
        etEdit.setFocusable(false);
    }

    public void setMaxLine(int maxLine) {
        // A value of 1 means single line; any other value allows several lines, capped at maxLine.
        if (maxLine == 1) {
            etEdit.setSingleLine(true);
        } else {
            etEdit.setSingleLine(false);
            etEdit.setMaxLines(maxLine);
        }
    }

    public void setLimitEditView(int maxLength) {
        // Replaces any existing input filters with this single length filter.
        etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setEditType(int type) {
        etEdit.setInputType(type);
    }

    public void setImeOption(int option) {
        etEdit.setImeOptions(option);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsOnlyJump;
    }

    private void initViews(Context context) {
        // With a null root the inflated root's layout params are not applied, so addView gives it
        // this FrameLayout's default params.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(mLayoutResId, null);
        tilEdit = rootView.findViewById(R.id.til_custom_input_box);
        etEdit = tilEdit.getEditText();
        // the inner edit text takes over this view's id
        etEdit.setId(getId());
        ToolViewExt.changeGravity4RTL(etEdit);
        addView(rootView);
    }

    private void processViews(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomEditInputBox);
        // The layout must be known before initViews runs, and the views must exist before the
        // remaining attributes are applied to the EditText, so this is read first.
        mLayoutResId = typedArray.getResourceId(5, R.layout.layout_custom_input_box);
        initViews(context);
        // Read before the hint so that setHintText chooses the right target.
        hintEnable = typedArray.getBoolean(1, true);
        // Each attribute is applied only when present; otherwise the inflated EditText keeps its
        // own settings.
        if (typedArray.hasValue(2)) {
            setHintText(typedArray.getString(2));
        }
        if (typedArray.hasValue(4)) {
            setEditType(typedArray.getInt(4, 0));
        }
        if (typedArray.hasValue(7)) {
            setMaxLine(typedArray.getInt(7, 1));
        }
        if (typedArray.hasValue(6)) {
            setLimitEditView(typedArray.getInt(6, 0));
        }
        if (typedArray.hasValue(3)) {
            setImeOption(typedArray.getInt(3, 0));
        }

        // The focus underline can come from an attribute. Grey and red are fixed here, and red can
        // be changed later with setErrorBottomDrawable.
        mFocusBottomDrawableResId = typedArray.getResourceId(0, R.drawable.div_edit_rect_black_default);
        mBottomDrawableResId = R.drawable.div_edit_rect_grey_default;
        mBottomErrorDrawableResId = R.drawable.div_edit_rect_red_default;

        typedArray.recycle();
    }

    private void initListener() {
        // Keeps the listener already on the EditText so the replacement can still call it.
        mOriginalFocusChangeListener = etEdit.getOnFocusChangeListener();
        etEdit.setOnFocusChangeListener(mOnFocusChangeListener);
        etEdit.addTextChangedListener(mTextWatcher);
    }

    private void changeDrawableForFocus(boolean focusChange) {
        // Focus shows the focus underline only when there is no error. Losing focus, or being in
        // error, falls back to red when in error and grey otherwise.
        if (focusChange && !mIsErrorViewShowing) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(mStartDrawableResId, mTopDrawableResId, mEndDrawableResId, mFocusBottomDrawableResId);
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(mStartDrawableResId, mTopDrawableResId, mEndDrawableResId, mIsErrorViewShowing ? mBottomErrorDrawableResId : mBottomDrawableResId);
        }
    }

    public void setTextInputPaddingRelative(int start, int top, int end, int bottom) {
        tilEdit.setPaddingRelative(start, top, end, bottom);
    }

    public void setErrorTextAppearance(int errorTextAppearance) {
        tilEdit.setErrorTextAppearance(errorTextAppearance);
    }

    public void setErrorBottomDrawable(@DrawableRes int errorBottomDrawableResId) {
        this.mBottomErrorDrawableResId = errorBottomDrawableResId;
    }

    /**
     * Unlike setIsOnlyJump, touches still reach the children, and the text is greyed out.
     */
    public void setUnEditEnable() {
        etEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font1));
        etEdit.setFocusable(false);
        etEdit.setEnabled(false);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Exceptions from restoring saved state are logged, reported as an analytics event and
        // then swallowed, leaving the view as it is.
        try{
            super.onRestoreInstanceState(state);
        }catch (Exception ex){
            LogUtil.logException(CustomEditInputBox.class.getSimpleName(), ex);
            HitSender.sendEvent("Test", "CustomEditInputBoxRestoreException", "CustomEditInputBox");
        }
    }

    //interface ---------------------------------------------------------------------------------->
    public interface TextWatcherForInputBox {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
        void onTextChanged(CharSequence s, int start, int before, int count);
        void afterTextChanged(Editable s);
    }

    public interface OnFocusChangeListenerForInputBox {
        void onFocusChange(View v, boolean hasFocus);
    }

}
