/*
 * A labelled text-input row that inflates a layout holding a CustomEditInputBox, a tip TextView
 * and a clear button, then applies XML attributes to that input box. Getters and setters pass
 * straight through to the input box. A focus listener shows the clear button only while the input
 * is focused. When focus is lost, it hides the button and runs the inherited
 * checkValueText(false). Clicking the clear button wipes the input.
 */
package com.selritix.jollychic.ui.widget.identity;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressBase;

public class RelativeLayoutIdentityItem extends LinearLayoutAddressBase{

    /**
     * Created in initView; every setter and getter below dereferences it, so they rely on the
     * attribute constructor having run first.
     */
    protected CustomEditInputBox cibEditContainer;//编辑框容器
    protected TextView tvTip;
    protected ImageView ivEditClear;

    public RelativeLayoutIdentityItem(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates and wires the views. The order is fixed: processViews and
     * initListener both write to children that initView creates.
     */
    public RelativeLayoutIdentityItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        processViews(context, attrs);
        initListener();
    }

    @Override
    public void showErrorView(@Nullable Object valueObj) {
        // The cast means any non-CharSequence argument throws ClassCastException; callers must
        // pass text or null.
        cibEditContainer.setError((CharSequence) valueObj);
    }

    @Override
    public String getValueText() {
        return cibEditContainer.getText();
    }

    public void setValueText(@Nullable Object value) {
        cibEditContainer.setText(value);
    }

    /**
     * Turns the box into a jump-only field and sets an end arrow drawable plus a bottom drawable,
     * using the relative variant so the arrow sits at the end in RTL layouts too.
     */
    public void processEditForJump() {
        cibEditContainer.setIsOnlyJump();
        cibEditContainer.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_function32_arrow_down, R.drawable.div_edit_rect_grey_default);
    }

    public void setHintText(String hintText) {
        cibEditContainer.setHintText(hintText);
    }

    public void setCibEditPadding(int left, int top, int right, int bottom) {
        cibEditContainer.setEditTextPadding(left, top, right, bottom);
    }

    public void setLimitEditView(int limitNum) {
        cibEditContainer.setLimitEditView(limitNum);
    }

    public void setTextWatcher(CustomEditInputBox.TextWatcherForInputBox textWatcherForInputBox){
        cibEditContainer.setTextWatcherForInputBox(textWatcherForInputBox);
    }

    public void setEditType(int editType){
        cibEditContainer.setEditType(editType);
    }

    private void initView(){
        // Inflated with no parent, so the XML root's own layout params are not applied; the
        // container is then added with this layout's default params.
        RelativeLayout rlAddressItemContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_identity_item, null);
        cibEditContainer = rlAddressItemContainer.findViewById(R.id.cib_identity_item);
        tvTip = rlAddressItemContainer.findViewById(R.id.tv_identity_item_tip);
        ivEditClear = rlAddressItemContainer.findViewById(R.id.iv_identity_edit_clear);
        addView(rlAddressItemContainer);
    }

    /**
     * Each attribute is applied only when present, so unset attributes leave the input box's own
     * defaults untouched.
     */
    private void processViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RelativeLayoutIdentityItem);
        //属性下标: 0 提示文字, 4 提示说明, 2 输入类型, 3 字数限制, 1 输入法动作
        if (typedArray.hasValue(0)){
            setHintText(typedArray.getString(0));
        }
        if (typedArray.hasValue(4)){
            ViewUtils.show(tvTip);
            tvTip.setText(typedArray.getString(4));
        }else {
            // With no tip attribute the tip view is hidden, so a row without a tip takes no space
            // for it.
            ViewUtils.hide(tvTip);
        }
        if (typedArray.hasValue(2)){
            cibEditContainer.setEditType(typedArray.getInt(2, 0));
        }
        if (typedArray.hasValue(3)){
            setLimitEditView(typedArray.getInt(3, 50));
        }
        if (typedArray.hasValue(1)){
            cibEditContainer.setImeOption(typedArray.getInt(1, 0));
        }
        // The TypedArray must be recycled once all reads are done, and not before.
        typedArray.recycle();
    }

    private void initListener() {
        cibEditContainer.setFocusChangeListener(onFocusChangeListenerForInputBox);
        ivEditClear.setOnClickListener(onClickListener);
    }

    private CustomEditInputBox.OnFocusChangeListenerForInputBox onFocusChangeListenerForInputBox = (v, hasFocus) -> {
        if (!hasFocus){
            ivEditClear.setVisibility(GONE);
            // Runs the inherited value check with false after the field loses focus.
            checkValueText(false);
        }else{
            ivEditClear.setVisibility(VISIBLE);
        }
    };

    private OnClickListener onClickListener = v -> cibEditContainer.setText("");
}
