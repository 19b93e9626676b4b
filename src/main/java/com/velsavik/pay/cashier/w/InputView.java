/*
 * Labelled input row: an editable field, a small hint label that appears once text is entered, a
 * clear button, a logo and an error line. XML attributes set the hint, input type and maximum
 * length, plus a type that picks the input filters; type 1 makes the row read-only. Text and focus
 * changes go to one InputListener with this row as the view, so a form can tell its rows apart.
 */
package com.velsavik.pay.cashier.w;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.flow.CardNumberKeyListener;
import com.velsavik.pay.cashier.flow.SanitizeFilter;
import com.velsavik.pay.cashier.flow.SimpleTextWatcher;
import com.velsavik.pay.cashier.w.edit.LastInput;

public class InputView extends LinearLayout {

    private TextView errorView;
    private TextView hintView;
    private ImageView logoView;
    private ImageView clearView;
    private LastInput inputView;
    private InputListener listener;
    private InputView selfView;
    /**
     * True for type 1; it hides the clear button and routes every touch to the row itself.
     */
    private boolean readOnly;

    public InputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.editinput, this, true);
        selfView = this;

        errorView = findViewById(R.id.tv_error);
        hintView = findViewById(R.id.tv_hint);
        logoView = findViewById(R.id.iv_logo);
        clearView = findViewById(R.id.iv_clear);
        inputView = findViewById(R.id.et_input);

        // Defaults are number input, length 8 and type 0.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        String hint = styledAttributes.getString(R.styleable.InputView_jpHint);
        int inputType = styledAttributes.getInt(R.styleable.InputView_jpInputType, InputType.TYPE_CLASS_NUMBER);
        int length = styledAttributes.getInt(R.styleable.InputView_jpInputLength, 8);
        int vType = styledAttributes.getInt(R.styleable.InputView_jpType, 0);

        // Type 0 uses the length limit plus SanitizeFilter, type 1 the length limit only, and type
        // 2 the length limit plus CardNumberKeyListener.
        InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length), new SanitizeFilter()};
        if (vType == 1) {
            inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length)};
        } else if (vType == 2) {
            inputFilters = new InputFilter[]{new InputFilter.LengthFilter(length), new CardNumberKeyListener()};
        }
        // The number class is the attribute default, so only other types override what the layout
        // sets.
        if (inputType != InputType.TYPE_CLASS_NUMBER) {
            inputView.setInputType(inputType);
        }
        inputView.setFilters(inputFilters);
        inputView.setHint(hint);
        // A read-only row cannot be edited or focused through its input.
        if (vType == 1) {
            readOnly = true;
            inputView.setEnabled(false);
            inputView.setFocusable(false);
        }
        styledAttributes.recycle();

        initListeners();
    }

    public void setTextWatcher(InputListener inputListener) {
        this.listener = inputListener;
    }

    public TextView getTv_error() {
        return errorView;
    }

    public ImageView getIv_logo() {
        return logoView;
    }

    public ImageView getIv_clear() {
        return clearView;
    }

    public LastInput getEt_input() {
        return inputView;
    }

    public void setEt_input(LastInput inputView) {
        this.inputView = inputView;
    }

    public TextView getTv_hint() {
        return hintView;
    }

    private void initListeners() {
        clearView.setOnClickListener(this::onClearClick);
        inputView.setOnFocusChangeListener(this::onFocusChanged);
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text hides the hint label and the clear button. Any
                // other text shows the hint as a label and, unless the row is read-only, the clear
                // button.
                if (editable.toString().trim().length() > 0) {
                    hintView.setText(inputView.getHint() != null ? inputView.getHint().toString() : "");
                    if (!readOnly) {
                        clearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    hintView.setText("");
                    clearView.setVisibility(View.GONE);
                }
                if (listener != null) {
                    // Passes this row rather than the EditText, so listeners compare it against
                    // their InputView references.
                    listener.onTextChanged(selfView, editable);
                }
            }
        });
    }

    /**
     * Clearing the text also runs the text watcher, which notifies the listener of the empty
     * value.
     */
    private void onClearClick(View view) {
        clearView.setVisibility(GONE);
        inputView.getText().clear();
    }

    /**
     * Gaining focus clears the error line and shows the clear button only for two or more
     * characters; losing focus hides it. The listener is called after these updates.
     */
    private void onFocusChanged(View view, boolean hasFocus) {

        if (hasFocus) {
            errorView.setText("");
            clearView.setVisibility(inputView.getText().toString().length() > 1 && !readOnly ? VISIBLE : GONE);
        } else {
            clearView.setVisibility(GONE);
        }
        if (listener != null)
            listener.onFocusChanged(selfView, hasFocus);
    }

    public interface InputListener {

        /**
         * EditText 内容改变
         */
        void onTextChanged(View view, Editable editable);

        /**
         * EditText 焦点改变
         */
        void onFocusChanged(View view, boolean hasFocus);
    }

    /**
     * A read-only row intercepts every touch. The event then goes to this layout's own handlers,
     * such as a click listener set on the row, instead of the input.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return readOnly;
    }
}
