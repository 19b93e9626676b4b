/*
 * Builds a tappable text chip for one SKU property value from a PropertyValueModel. The chip shows
 * the first country-size entry's value, or the property name when that list is empty, and
 * changeTextValueByKey can switch it to another size key. Callers set the flag fields and then
 * call changeStyle, which picks the checked, unchecked or disabled look from them. Each look
 * reports back through the OnCheckedListener. initParentChildViewEnableStyle clears and restyles
 * every sibling held by a FlowPropLinearLayout parent.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.sku.model.CountrySizeTypeModel;
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;

public class SKUPropTextView extends AppCompatTextView{

    public static final String SPLIT_STR = ":";

    /**
     * Checked flag read by changeStyle, where it takes priority over mUnSelected.
     */
    private boolean mIsSelected;
    /**
     * When true and the chip is not checked, changeStyle shows the disabled look.
     */
    private boolean mUnSelected;
    /**
     * Defaults to true, so changeStyle goes by the selection flags unless this is false and
     * mStartLocal is true.
     */
    private boolean mEnableLocal = true;

    private boolean mStartLocal;
    private PropertyValueModel mValueModel;

    private boolean mIsSizeProp;

    private OnCheckedListener mCheckedListener;

    public interface OnCheckedListener{

        void checkedProp(@NonNull SKUPropTextView view);

        void unCheckedProp(@NonNull SKUPropTextView view);

    }

    public SKUPropTextView(Context context) {
        super(context);
    }

    /**
     * mValueModel must be non-null because initView reads it at once. The gravity set here is
     * replaced by CENTER in initView.
     */
    public SKUPropTextView(Context context, PropertyValueModel propertyModel) {
        super(context);
        mValueModel = propertyModel;
        setId(R.id.tv_sku_prop_value);
        setMinWidth(DensityUtil.dp2px(context, 59));
        setGravity(Gravity.CENTER_HORIZONTAL);
        initView();
    }

    /**
     * Returns the private flag rather than the framework's selected state, so setSelected does not
     * change this result; use setIsSelected.
     */
    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public boolean isUnSelected() {
        return mUnSelected;
    }

    public void setUnSelected(boolean unSelected) {
        this.mUnSelected = unSelected;
    }

    public void setEnableLocal(boolean enableLocal) {
        mEnableLocal = enableLocal;
    }

    public boolean isEnableLocal() {
        return mEnableLocal;
    }

    public void setStartLocal(boolean startLocal) {
        mStartLocal = startLocal;
    }

    public PropertyValueModel getValueModel() {
        return mValueModel;
    }

    public void setCheckedListener(OnCheckedListener checkedListener) {
        this.mCheckedListener = checkedListener;
    }

    public boolean isSizeProp() {
        return mIsSizeProp;
    }

    public void setSizeProp(boolean sizeProp) {
        mIsSizeProp = sizeProp;
    }

    private void initView(){
        int leftPadding = (int) (getResources().getDimension(R.dimen.dim_sizecolor_btn_padding_left));
        setPadding(leftPadding, 0, leftPadding, 0);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(getContext(),R.color.tv_sku_prop_un_sel));
        setBackgroundResource(R.drawable.bg_sku_un_checked);
        setMinWidth(DensityUtil.dp2px(getContext(), 59));
        setHeight(DensityUtil.dp2px(getContext(), 34));
        setGravity(Gravity.CENTER);

        initTextValue();
    }


    private void initTextValue(){
        // An empty or absent size list falls back to the property name. Otherwise the first entry
        // wins: for a list whose first value is "38", the chip shows "38".
        if (CollectionUtil.isEmpty(mValueModel.getCountrySizeTypeList())){
            setText(mValueModel.getPropValueName());
            return;
        }
        setText(mValueModel.getCountrySizeTypeList().get(0).getValue());
    }

    /**
     * 根据尺码类型的key切换显示的文本
     * @param key 尺码类型的key
     */
    public void changeTextValueByKey(String key){
        if (CollectionUtil.isEmpty(mValueModel.getCountrySizeTypeList())){
            return;
        }
        // Keys match case-insensitively and the first match wins, so later duplicates are ignored.
        // If no key matches, the current text stays.
        for (CountrySizeTypeModel model : mValueModel.getCountrySizeTypeList()){
            if (model.getKey().equalsIgnoreCase(key)){
                setText(model.getValue());
                return;
            }
        }
    }

    public void changeStyle(){
        // Example: with mEnableLocal false and mStartLocal true, the chip is disabled even if
        // mIsSelected is true. In every other combination, the checked flag, then the unselected
        // flag, decides.
        if (mEnableLocal || !mStartLocal){
            if (mIsSelected){
                changeCheckedStyle();
            } else if (mUnSelected){
                changeUnEnableStyle();
            } else {
                changeUnCheckedStyle();
            }
        } else {
            changeUnEnableStyle();
        }
    }

    /**
     * Re-enables the view, since the disabled look turns it off, and then reports checkedProp.
     */
    public void changeCheckedStyle(){
        setTextColor(ContextCompat.getColor(getContext(),R.color.tv_sku_prop_sel));
        setBackgroundResource(R.color.m_base_global_theme);
        setEnabled(true);
        if (mCheckedListener != null){
            mCheckedListener.checkedProp(this);
        }
    }

    public void changeUnCheckedStyle(){
        setTextColor(ContextCompat.getColor(getContext(),R.color.tv_sku_prop_un_sel));
        setBackgroundResource(R.drawable.bg_sku_un_checked);
        setEnabled(true);
        if (mCheckedListener != null){
            mCheckedListener.unCheckedProp(this);
        }
    }

    /**
     * Disables clicks and reports unCheckedProp, the same callback as the unchecked look, so a
     * listener sees both as unchecked.
     */
    public void changeUnEnableStyle(){
        setTextColor(ContextCompat.getColor(getContext(),R.color.tv_sku_prop_un_used));
        setBackgroundResource(R.drawable.bg_sku_un_enable);
        setEnabled(false);
        if (mCheckedListener != null){
            mCheckedListener.unCheckedProp(this);
        }
    }

    /**
     * Does nothing unless the direct parent is a FlowPropLinearLayout. Every child, this view
     * included, is cast to SKUPropTextView, so that layout must hold only these chips. Each
     * child's restyle fires its listener.
     */
    public void initParentChildViewEnableStyle(boolean isClearUnEnable){
        ViewParent viewParent = getParent();
        if (!(viewParent instanceof FlowPropLinearLayout)){
            return;
        }
        FlowPropLinearLayout layout = ((FlowPropLinearLayout) viewParent);
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = layout.getChildAt(i);

            ((SKUPropTextView) childView).setIsSelected(false);
            if (isClearUnEnable) {
                ((SKUPropTextView)childView).setUnSelected(false);
            }
            ((SKUPropTextView) childView).changeStyle();
        }
    }

}
