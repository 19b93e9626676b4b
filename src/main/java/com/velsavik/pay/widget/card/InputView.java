/*
 * Compound input row that inflates a layout holding an error label, a hint label, a logo, a clear
 * button and an editable field. The constructor reads XML attributes, builds the field's filter
 * chain and then wires listeners. After that, each edit and focus change first updates the hint
 * label and clear button here. It is then forwarded to the one OnInputChangeListener set through
 * setTextWatcher. The callbacks pass this whole view rather than the inner field, so a shared
 * listener can tell several rows apart.
 */
package com.velsavik.pay.widget.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.cashier.flow.CardNumberKeyListener;
import com.velsavik.pay.wallet.binding.ExpiryDateKeyListener;
import com.velsavik.pay.cashier.flow.SimpleTextWatcher;
import com.velsavik.pay.cashier.flow.SanitizeFilter;
import com.velsavik.pay.cashier.w.edit.LastInput;

public class InputView extends LinearLayout {
    private TextView tvError;
    private TextView tvHint;
    private ImageView ivLogo;
    private ImageView ivClear;
    private LastInput etInput;
    private OnInputChangeListener listener;
    /**
     * Lets the anonymous TextWatcher pass the outer view to the listener, since inside that inner
     * class this refers to the watcher.
     */
    private InputView inputView;

    public InputView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        @SuppressLint("Recycle") final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputView);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true puts the layout's children inside this LinearLayout,
        // which is what lets the findViewById calls below find them.
        inflater.inflate(R.layout.f_w_editinput, this, true);
        inputView = this;
        tvError = findViewById(R.id.tv_error);
        tvHint = findViewById(R.id.tv_hint);
        ivLogo = findViewById(R.id.iv_logo);
        ivClear = findViewById(R.id.iv_clear);
        etInput = findViewById(R.id.et_input);
        // 解析普通属性
        String hint = a.getString(R.styleable.InputView_jpHint);
        // Defaults are number input, length 8 and jpType 0, and jpType 0 leaves only the length
        // filter.
        int inputType = a.getInt(R.styleable.InputView_jpInputType, InputType.TYPE_CLASS_NUMBER);
        int inputLength = a.getInt(R.styleable.InputView_jpInputLength, 8);
        int inputType0 = a.getInt(R.styleable.InputView_jpType, 0);
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(inputLength)};
        // jpType adds one filter after the length cap: 1 adds ExpiryDateKeyListener, 2 adds
        // CardNumberKeyListener and 3 adds SanitizeFilter. Any other value keeps the cap alone.
        if (inputType0 == 1) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(inputLength), new ExpiryDateKeyListener()};
        } else if (inputType0 == 2) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(inputLength), new CardNumberKeyListener()};
        } else if (inputType0 == 3) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(inputLength), new SanitizeFilter()};
        }
        // The type is applied only when it differs from the number default, so leaving the
        // attribute unset keeps whatever input type the inflated layout declared.
        if (inputType != InputType.TYPE_CLASS_NUMBER)
            etInput.setInputType(inputType);
        etInput.setFilters(filters);
        etInput.setHint(hint);
        a.recycle();
        initListeners();
    }

    public void setTextWatcher(OnInputChangeListener listener) {
        this.listener = listener;
    }

    public TextView getTv_error() {
        return tvError;
    }

    public ImageView getIv_logo() {
        return ivLogo;
    }

    public ImageView getIv_clear() {
        return ivClear;
    }

    public LastInput getEt_input() {
        return etInput;
    }

    public void setEt_input(final LastInput et_input) {
        etInput = et_input;
    }

    public TextView getTv_hint() {
        return tvHint;
    }

    private void initListeners() {
        ivClear.setOnClickListener(this::onClearClick);
        etInput.setOnFocusChangeListener(this::onFocusChanged);
        etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. The hint label, which copies the field's
                // hint, and the clear button appear only once a non-blank character is present.
                if (s.toString().trim().length() > 0) {
                    tvHint.setText(etInput.getHint() != null ?
                            etInput.getHint().toString() : "");
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    tvHint.setText("");
                    ivClear.setVisibility(View.GONE);
                }
                if (listener != null)
                    listener.onInputTextChanged(inputView, s);
            }
        });
    }

    private void onClearClick(View v) {
        ivClear.setVisibility(View.GONE);
        // Clearing the Editable fires the text watcher, which blanks the hint label and notifies
        // the listener with the empty text.
        etInput.getText().clear();
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus wipes any earlier error message, and losing focus hides the clear
            // button whatever the content.
            tvError.setText("");
            ivClear.setVisibility(etInput.getText().toString().length() > 1 ?
                    View.VISIBLE : View.GONE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
        if (listener != null)
            listener.onInputFocusChanged(inputView, hasFocus);
    }

    public interface OnInputChangeListener {
        void onInputTextChanged(View v, Editable s);

        void onInputFocusChanged(View v, boolean hasFocus);
    }
}
