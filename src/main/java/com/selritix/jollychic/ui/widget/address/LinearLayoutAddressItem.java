/*
 * Concrete address field that inflates an input box with a tip line, applies XML attributes to
 * them, and checks its value when the input loses focus. The two-argument constructor inflates the
 * views, reads the attributes and attaches the focus listener, in that order. The setters forward
 * to the inner CustomEditInputBox or the tip TextView. The checks themselves come from the base
 * class's filter list.
 */
package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.address.base.ICountlySendForAddressItem;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LinearLayoutAddressItem extends LinearLayoutAddressBase {

    protected CustomEditInputBox eibEditContainer;
    protected TextView tvTip;
    private ICountlySendForAddressItem mICountlySend;

    /**
     * Losing focus runs the checks with isSave false, so empty-value filters stay quiet. Gaining
     * focus notifies the registered ICountlySendForAddressItem with this item, if one is set.
     */
    private CustomEditInputBox.OnFocusChangeListenerForInputBox onFocusChangeListener = (v, hasFocus) -> {
        if (!hasFocus) {
            checkValueText(false);
        } else {
            if (mICountlySend != null) {
                mICountlySend.sendCountly(LinearLayoutAddressItem.this);
            }
        }
    };

    public LinearLayoutAddressItem(@NonNull Context context) {
        super(context);
    }

    public LinearLayoutAddressItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews must run first, because processViews and initListener both use
        // eibEditContainer and tvTip, which it assigns.
        initViews();
        processViews(context, attrs);
        initListener();
    }

    @Override
    public void showErrorView(Object errorMsg) {
        // errorMsg is cast to CharSequence before reaching setError, so callers must pass a
        // CharSequence or null.
        eibEditContainer.setError(((CharSequence) errorMsg));
    }

    @Override
    public String getValueText() {
        return eibEditContainer.getText();
    }

    public void setValueText(Object text) {
        eibEditContainer.setText(text);
    }

    public void setHintText(String hintText) {
        eibEditContainer.setHintText(hintText);
    }

    public void clearValueText() {
        eibEditContainer.setText("");
    }

    public void setMaxLine(int maxLine) {
        eibEditContainer.setMaxLine(maxLine);
    }

    public void setTipValueText(String tip) {
        // The tip is hidden when the text is null or empty and shown otherwise.
        ViewUtils.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE, tvTip);
        ViewUtils.setText(tvTip, tip);
    }

    public void setOnFocusChangeListener(CustomEditInputBox.OnFocusChangeListenerForInputBox listener) {
        // Uses the same input-box setter that initListener uses for the built-in check-on-blur
        // listener.
        eibEditContainer.setFocusChangeListener(listener);
    }

    /**
     * Registered CountlySendForAddressItem instance.
     */
    public void setRegisterCountlySend(ICountlySendForAddressItem iCountlySend) {
        mICountlySend = iCountlySend;
    }

    /**
     * Transform into a jump.
     */
    public void processEditForJump() {
        // Puts the input box into its jump-only mode. The relative drawable arguments are start,
        // top, end and bottom, so this adds a down arrow at the end and a grey rectangle at the
        // bottom.
        eibEditContainer.setIsOnlyJump();
        eibEditContainer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_function32_arrow_down, R.drawable.div_edit_rect_grey_default);
    }

    public void processEditForEnabled() {
        // Uses the same jump-only mode as processEditForJump, but without the end arrow.
        eibEditContainer.setIsOnlyJump();
        eibEditContainer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.div_edit_rect_grey_default);
    }

    public void processUnEditEnable() {
        eibEditContainer.setUnEditEnable();
        // Besides disabling editing, this clears any click listener on the input box.
        eibEditContainer.setOnClickListener(null);
        eibEditContainer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.div_edit_rect_grey_default);
    }

    /**
     * Set edit Type
     */
    public void setEditType(int editType) {
        eibEditContainer.setEditType(editType);
    }

    //Restriction on input character.
    public void setLimitEditView(int length) {
        eibEditContainer.setLimitEditView(length);
    }

    /**
     * Initialize the view.
     */
    public void initViews() {
        // The layout is inflated with a null parent and then attached with addView, so the root's
        // XML layout params are not applied.
        LinearLayout layoutContainer = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_address_add_edit_item, null);
        eibEditContainer = layoutContainer.findViewById(R.id.eib_address_add_edit_item);
        tvTip = layoutContainer.findViewById(R.id.tv_address_add_edit_item_tip);
        // Defaults the input to a single line; setMaxLine can change this later.
        eibEditContainer.setMaxLine(1);
        addView(layoutContainer);
    }

    /**
     * Process attribute value assignments.
     */
    private void processViews(Context context, AttributeSet attrs) {
        // Each attribute is applied only when it is present. Because of the hasValue checks, the
        // fallback values TYPE_NULL and 50 are never actually used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutAddressItem);
        if (typedArray.hasValue(R.styleable.LinearLayoutAddressItem_llai_hint)) {
            setHintText(typedArray.getString(R.styleable.LinearLayoutAddressItem_llai_hint));
        }
        if (typedArray.hasValue(R.styleable.LinearLayoutAddressItem_llai_tip_str)) {
            // The tip is shown only when llai_tip_str is set in XML; otherwise it starts hidden.
            ViewUtils.show(tvTip);
            tvTip.setText(typedArray.getString(R.styleable.LinearLayoutAddressItem_llai_tip_str));
        } else {
            ViewUtils.hide(tvTip);
        }
        if (typedArray.hasValue(R.styleable.LinearLayoutAddressItem_llai_text_type)) {
            eibEditContainer.setEditType(typedArray.getInt(R.styleable.LinearLayoutAddressItem_llai_text_type, InputType.TYPE_NULL));
        }
        if (typedArray.hasValue(R.styleable.LinearLayoutAddressItem_llai_text_lenght)) {
            setLimitEditView(typedArray.getInt(R.styleable.LinearLayoutAddressItem_llai_text_lenght, 50));
        }
        // Recycle only after all reads, because the TypedArray must not be used once recycled.
        typedArray.recycle();
    }


    /**
     * Initialize the listener.
     */
    private void initListener() {
        eibEditContainer.setFocusChangeListener(onFocusChangeListener);
    }

}
