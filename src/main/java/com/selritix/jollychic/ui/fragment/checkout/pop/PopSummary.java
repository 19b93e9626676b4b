/*
 * Fills an item's totals block: product total, an optional discount line and shipping cost.
 * initData caches the cart count info, shipping list and bonus list. setViewData formats the
 * values with PriceManager, and display shows the discount row only when a matching bonus is
 * selected or the cart discount is positive. Bonus and shipping are matched by id against the
 * cached lists, falling back to cart count values when nothing matches.
 */
package com.selritix.jollychic.ui.fragment.checkout.pop;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.CartCountInfoEntity;
import com.selritix.jollychic.data.entity.serial.ShippingInfoEntity;
import com.selritix.jollychic.data.entity.server.BonusEntity;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordSummaryModel;

import java.util.List;

/**
 * 描述：总计信息视图项
 */

public class PopSummary extends PopBase<PopRecordSummaryModel> {

    private CartCountInfoEntity mCartCountInfoEntity;
    private List<ShippingInfoEntity> mShippingList;
    private List<BonusEntity> mBonusList;

    private TextView tvProductTotal;
    private RelativeLayout rlDiscount;
    private TextView tvDiscount;
    private TextView tvShippingConst;

    @Override
    public void initData(PopModel<PopRecordModel> popDataMode) {
        super.initData(popDataMode);
        mCartCountInfoEntity = getPopData().getCartCountInfo();
        mShippingList = getPopData().getShippingList();
        mBonusList = getPopData().getBonusList();
    }

    @Override
    public void initView(LinearLayout llCheckoutPopItem) {
        super.initView(llCheckoutPopItem);
        LinearLayout llSummaryContainer = (LinearLayout) llCheckoutPopItem.findViewById(R.id.ll_summary_container);
        tvProductTotal = (TextView) llSummaryContainer.findViewById(R.id.tv_summary_product_total);
        rlDiscount = (RelativeLayout) llSummaryContainer.findViewById(R.id.rl_summary_discount);
        tvDiscount = (TextView) llSummaryContainer.findViewById(R.id.tv_summary_discount);
        tvShippingConst = (TextView) llSummaryContainer.findViewById(R.id.tv_summary_shipping_const);
    }

    @Override
    public void setViewData() {
        setSummaryViewData();
    }

    @Override
    public void display() {
        ToolView.showOrHideView(isShowDiscountView() ? View.VISIBLE : View.GONE, rlDiscount);
    }

    @Override
    public byte getType() {
        // Type code of the summary row kind.
        return 5;
    }


    private void setSummaryViewData() {
        // A product total of 0 or less shows as 0; for example, -3 is displayed as the formatted
        // 0.
        double productTotal = !ToolsMath.lessEquals(mCartCountInfoEntity.getProductTotal(), 0) ? mCartCountInfoEntity.getProductTotal() : 0;
        tvProductTotal.setText(PriceManager.getInstance().getPriceUpWithSymbol(productTotal));

        // The discount text is written only when the row will be shown, and is prefixed with "-".
        if (isShowDiscountView()) {//bonus or coupon
            String discountStrTemp = "-" + PriceManager.getInstance().getPriceUpWithSymbol(getDiscount());
            tvDiscount.setText(discountStrTemp);
        }

        // Shipping cost is prefixed with "+".
        String shippingConstStrTemp = "+" + PriceManager.getInstance().getPriceUpWithSymbol(getShippingConst());
        tvShippingConst.setText(shippingConstStrTemp);
    }

    /**
     * True when the record's positive bonus id is found in the bonus list; otherwise true only if
     * the cart discount is above 0. For example, bonus id 7 missing from the list with cart
     * discount 0 gives false.
     */
    private boolean isShowDiscountView() {

        if (getRecord().getBonusId() > 0) {
            for (int i = 0; i < ToolList.getSize(mBonusList); i++) {
                if (mBonusList.get(i).getBonusId() == getRecord().getBonusId()) {
                    return true;
                }
            }
        }

        return ToolsMath.greatThan(mCartCountInfoEntity.getDiscount(), 0);
    }

    /**
     * A matched bonus adds to the cart discount. For example, bonus 10 and cart discount 4 give
     * 14; with no match the cart discount alone is used.
     */
    private double getDiscount() {
        Double bonusValue = getDiscountBonus();
        return bonusValue != null ? bonusValue : mCartCountInfoEntity.getDiscount();
    }

    /**
     * Returns boxed null as the "no matching bonus" result, so a real bonus value of 0 stays
     * distinguishable.
     */
    @Nullable
    private Double getDiscountBonus() {
        if (getRecord().getBonusId() > 0) {
            for (int i = 0; i < ToolList.getSize(mBonusList); i++) {
                if (mBonusList.get(i).getBonusId() == getRecord().getBonusId()) {
                    return mBonusList.get(i).getBonusValue() + mCartCountInfoEntity.getDiscount();
                }
            }
        }

        return null;
    }

    /**
     * A positive record shipping id matched in the list returns that method's fee. For example, id
     * 3 with fee 6.5 gives 6.5. Otherwise, including id 0, the cart's shipping cost is used.
     */
    private double getShippingConst() {
        if (getRecord().getShippingId() > 0) {
            for (int i = 0; i < ToolList.getSize(mShippingList); i++) {
                if (mShippingList.get(i).getShippingId() == getRecord().getShippingId()){
                    return mShippingList.get(i).getShippingFee();
                }
            }
        }

        return mCartCountInfoEntity.getShippingConst();
    }

}
