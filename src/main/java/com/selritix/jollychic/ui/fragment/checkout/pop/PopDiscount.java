/*
 * Renders the discount row of one checkout item. initData caches the cart count info, initView
 * finds the container and text view, and setViewData writes a label chosen from the record's flags
 * in the order bonus, coupon, use-nothing, then a default tip. Rendering also changes the shared
 * record: the bonus branch clears the record's coupon, and the coupon branch overwrites the coupon
 * value with the cart discount. display shows the row only when the pop id passes the
 * BusinessCheckout seller check. initData must run before setViewData, because the coupon branch
 * reads the cached cart info.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.CartCountInfoEntity;
import com.selritix.jollychic.data.entity.server.BonusEntity;
import com.selritix.jollychic.presentation.business.BusinessCheckout;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDiscountModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;

import java.util.List;

/**
 * 描述：优惠信息视图项
 */

public class PopDiscount extends  PopBase<PopRecordDiscountModel> {

    /**
     * Cached from the pop data in initData and read only by the coupon branch of
     * getDiscountFinalTip.
     */
    private CartCountInfoEntity mCartCountInfoEntity;

    private LinearLayout llDiscountContainer;
    private TextView tvDiscount;

    /**
     * Supplied by the host and attached to the container in initListener; the container's pop id
     * tag lets the listener tell which item was tapped.
     */
    private View.OnClickListener mOnClickListener;

    public PopDiscount(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void initData(PopModel<PopRecordModel> popDataMode) {
        super.initData(popDataMode);
        mCartCountInfoEntity = getPopData().getCartCountInfo();
    }

    @Override
    public void initView(LinearLayout llCheckoutPopItem) {
        super.initView(llCheckoutPopItem);
        llDiscountContainer = (LinearLayout) llCheckoutPopItem.findViewById(R.id.ll_discount_container);
        tvDiscount = (TextView) llCheckoutPopItem.findViewById(R.id.tv_discount);
    }

    @Override
    public void initListener() {
        llDiscountContainer.setOnClickListener(mOnClickListener);
    }


    @Override
    public void setViewData() {
        setDiscountData();
    }

    @Override
    public void display() {
        llDiscountContainer.setVisibility(BusinessCheckout.isJollyChicSeller(getPopId()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public byte getType() {
        // Type code of this row kind; the other kinds shown here use 1 (seller), 2 (goods), 4
        // (shipping) and 5 (summary).
        return 3;
    }

    private void setDiscountData() {
        // The tag is reset on every render, so a reused container reports the current item's pop
        // id to the click listener.
        llDiscountContainer.setTag(getPopData().getPopId());

        CharSequence discountTip = getDiscountFinalTip();

        tvDiscount.setText(discountTip);
    }

    @NonNull
    private CharSequence getDiscountFinalTip() {
        CharSequence discountText;
        // Bonus is checked first, so when both flags are set the coupon is ignored and also
        // cleared from the record.
        if (getRecord().isUseBonus()) {
            clearDiscountCoupon();
            discountText = getDiscountText(getContext().getResources().getString(R.string.text_bonus),
                    getBonusValue());
        } else if (getRecord().isUseCoupon()) {
            getRecord().setCouponValue(mCartCountInfoEntity.getDiscount());//只有不使用BONUS的情况才会使用这个值
            discountText = getDiscountText(getContext().getResources().getString(R.string.text_coupon),
                    mCartCountInfoEntity.getDiscount());
        } else if(getRecord().isUseNothing()){
            discountText = tvDiscount.getResources().getText(R.string.discount_dialog_use_nothing_option);
        } else {
            discountText = tvDiscount.getResources().getText(R.string.checkout_pop_discount_default_tip);
        }
        return discountText;
    }

    /**
     * Scans the bonus list for the record's bonus id. For example, with list ids {5, 9} and record
     * id 9 whose value is 20, it returns 20.0; an empty list or no match gives 0.0.
     */
    private double getBonusValue() {
        List<BonusEntity> lists = getPopData().getBonusList();
        if (ToolList.getSize(lists) > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getBonusId() == getRecord().getBonusId()) {
                    return lists.get(i).getBonusValue();
                }
            }
            return 0.0;
        } else {
            return 0.0;
        }
    }

    /**
     * Prefixes the value formatted by getSSPrice (size 14, grey colour) with "-". For example,
     * label "Coupon" and value 10 give "Coupon -" followed by the formatted price.
     */
    private String getDiscountText(String label, double discountValue) {
        String minusFlag = "-";
        String priceWithSymbolStr = minusFlag + BusinessLanguage
                .getSSPrice(discountValue, 14, R.color.grey_font2, false);
        return label + " " + priceWithSymbolStr;
    }

    //清除使用优惠券
    private void clearDiscountCoupon(){
        // Zeroing the value and nulling the coupon means a bonus selection leaves no coupon amount
        // in the record.
        getRecord().setCouponValue(0);
        getRecord().setCoupon(null);
    }
}
