/*
 * Shows a seller group's money summary in the shopping bag: product total, shipping cost and
 * discount. refreshHolderView casts the model to SellerSummaryModel, first decides whether the
 * whole summary block is visible, then fills it. setData reads the block's visibility, so showView
 * has to run before it. In edit mode the block is hidden and no text is set.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerSummaryModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.SellerRecordModel;
import com.selritix.jollychic.ui.adapter.base.BaseShoppingBagViewHolder;

/**
 * Seller holder's content view for Summary part.
 */
public class SellerSummaryHolder extends BaseShoppingBagViewHolder {

    /**
     * Grey colour resolved once in the constructor and reused for every price span.
     */
    private int mFontColorGrey;

    @BindView(R.id.ll_shop_bag_product_total)
    LinearLayout llOrderSummary;
    @BindView(R.id.tvSellerProductTotal)
    TextView tvProductTotal;
    @BindView(R.id.tvSellerDiscount)
    TextView tvDiscount;
    @BindView(R.id.rlSellerDiscount)
    RelativeLayout rlDiscount;
    @BindView(R.id.tvSellerShippingFee)
    TextView tvShippingCost;
    @BindView(R.id.rlSellerShippingCost)
    RelativeLayout rlShippingCost;


    public SellerSummaryHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);

        mFontColorGrey = context.getResources().getColor(R.color.grey_font2);
    }

    @Override
    public void refreshHolderView(int position, BaseSellerModel sellerModel) {
        SellerSummaryModel summaryModel = (SellerSummaryModel) sellerModel;

        showView(summaryModel);
        setData(summaryModel);
    }

    private void showView(SellerSummaryModel summaryModel) {
        SellerRecordModel sellerRecordModel = summaryModel.getSellerRecordModel();
        // The whole block is hidden while the seller group is in edit mode.
        llOrderSummary.setVisibility(sellerRecordModel.isEdit() ?
                View.GONE : View.VISIBLE);
    }

    private void setData(SellerSummaryModel summaryModel) {
        // Depends on showView having just run; the texts of a hidden block are left unchanged.
        if (llOrderSummary.getVisibility() == View.GONE) return;

        // Each price is styled with size 14 and the grey colour through
        // BusinessLanguage.getSSPrice.
        tvProductTotal.setText(BusinessLanguage.getSSPrice(summaryModel.getProductTotal(), 14, mFontColorGrey, false));
        showShippingCost(summaryModel);
        showDiscount(summaryModel);
    }

    private void showShippingCost(SellerSummaryModel summaryModel) {
        // The shipping row appears only when the shipping list has entries; with an empty list it
        // is hidden even if a cost value exists.
        if (ToolList.getSize(summaryModel.getShippingList()) > 0) {
            rlShippingCost.setVisibility(View.VISIBLE);
            tvShippingCost.setText(BusinessLanguage.getSSPrice(summaryModel.getShippingConst(), 14, mFontColorGrey, false));
        }else {
            rlShippingCost.setVisibility(View.GONE);
        }

    }

    private void showDiscount(SellerSummaryModel summaryModel) {
        // The discount row shows only when ToolsMath.greatThan reports the discount above 0.0; the
        // formatted price then gets a leading minus sign.
        if (ToolsMath.greatThan(summaryModel.getDiscount(), 0.0)){
            rlDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText("-"+BusinessLanguage.getSSPrice(summaryModel.getDiscount(), 14, mFontColorGrey, false));
        }else {
            rlDiscount.setVisibility(View.GONE);
        }
    }

}
