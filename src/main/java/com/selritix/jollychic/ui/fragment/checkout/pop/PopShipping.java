/*
 * Shows the shipping method row of a checkout item. initData caches the item's shipping list;
 * setViewData writes the selected method's name and fee, or a not-available message naming the
 * address country. display hides the whole row when the record has no address. The arrow and click
 * listener appear only when more than one method exists. The container carries the pop id as its
 * tag for the host listener.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.ShippingInfoEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordShippingModel;

import java.util.List;

/**
 * 描述：快递信息视图项
 */

public class PopShipping extends PopBase<PopRecordShippingModel> {

    /**
     * Cached in initData. Its size decides both whether a method exists and whether the row is
     * selectable.
     */
    private List<ShippingInfoEntity> mShippingEntityList;
    //UI
    private LinearLayout llShoppingContainer;
    private TextView tvShippingTip;
    private ImageView ivShippingArrow;
    private TextView tvShippingErrorTip;

    private View.OnClickListener mOnClickListener;

    public PopShipping(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void initData(PopModel<PopRecordModel> popDataMode) {
        super.initData(popDataMode);
        mShippingEntityList = getPopData().getShippingList();
    }

    @Override
    public void initView(LinearLayout llCheckoutPopItem) {
        super.initView(llCheckoutPopItem);
        llShoppingContainer = (LinearLayout) llCheckoutPopItem.findViewById(R.id.ll_shipping_container);
        tvShippingTip = (TextView) llCheckoutPopItem.findViewById(R.id.tv_shipping_tip);
        ivShippingArrow = (ImageView) llCheckoutPopItem.findViewById(R.id.iv_shipping_arrow);
        tvShippingErrorTip = (TextView) llCheckoutPopItem.findViewById(R.id.tv_shipping_error_tip);
    }

    @Override
    public void initListener() {
        // With one or no methods, this call attaches no listener, so the row cannot be tapped to
        // choose.
        if (hasShippingMore()) {
            llShoppingContainer.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public void setViewData() {
        llShoppingContainer.setTag(getPopData().getPopId());
        setShippingViewText();
    }

    @Override
    public void display() {
        // No address on the record hides the whole shipping row.
        llShoppingContainer.setVisibility(hasDefaultAddress() ? View.VISIBLE : View.GONE);

        toggleArrow();

        // The error tip is shown when an address exists but the list has no methods.
        if (hasDefaultAddress()) {
            tvShippingErrorTip.setVisibility(hasShipping() ? View.GONE : View.VISIBLE);
        }
    }

    private void toggleArrow() {
        ivShippingArrow.setVisibility(hasShippingMore() ? View.VISIBLE : View.GONE);
    }

    @Override
    public byte getType() {
        // Type code of the shipping row kind.
        return 4;
    }

    private boolean hasDefaultAddress() {
        return getRecord().getAddressEntity() != null;
    }

    /**
     * Builds the row text. Without an address it is empty; with an address and methods it is the
     * selected method's tip; with an address but no methods it is the not-available text. A null
     * tip becomes "".
     */
    private void setShippingViewText(){
        String shippingTipStr = null;

        if (hasDefaultAddress()) {
            if (hasShipping()) {
                shippingTipStr = getShippingTip();
            } else {
                shippingTipStr = getNotAvailableShippingTip();
            }
        }

        tvShippingTip.setText(TextUtils.isEmpty(shippingTipStr) ? "" : shippingTipStr);
    }

    @NonNull
    private String getNotAvailableShippingTip() {
        AddressEntity addressEntity = getRecord().getAddressEntity();
        // Prefers the country code and falls back to the country name when the code is empty.
        String countryText = TextUtils.isEmpty(addressEntity.getCountryCode()) ? addressEntity.getCountryName()
                : addressEntity.getCountryCode();
        return getContext().getResources().getString(R.string.checkout_shipping_not_available,
                countryText);
    }

    @Nullable
    private String getShippingTip(){
        // BusinessCheckout.getShippingId resolves the id from the record and pop data. An id of 0
        // or below gives null, so the row shows empty text.
        int shippingId = BusinessCheckout.getShippingId(getRecord(), getPopData());
        return shippingId > 0 ? getShippingTip(BusinessCheckout.getShippingInfoById(mShippingEntityList, shippingId)) : null;
    }

    @Nullable
    private String getShippingTip(@Nullable ShippingInfoEntity entity){
        // For example, name "Standard" with fee 5 gives "Standard " plus the formatted price; a
        // fee of 0 gives "Standard " with no price. A missing entity gives null.
        return entity != null ? entity.getShippingName() + " " + (entity.getShippingFee() > 0 ? BusinessLanguage.getPriceStrForResString(entity.getShippingFee()) : "") : null;
    }

    private boolean hasShippingMore() {
        return ToolList.getSize(mShippingEntityList) > 1;
    }

    private boolean hasShipping() {
        return ToolList.getSize(mShippingEntityList) > 0;
    }

}
