/*
 * Fills a shopping-bag header row with a seller's name, icon and shipping message. The constructor
 * binds the views through ButterKnife. refreshHolderView then sets them from the model, choosing
 * between the platform's own logo and name or the seller's icon and name.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.SellerTitleNameModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.ui.adapter.base.BaseShoppingBagViewHolder;

/**
 * 卖家店铺名称
 */
public class SellerTitleHolder extends BaseShoppingBagViewHolder {

    @BindView(R.id.tvSellerName) TextView tvSellerName;
    @BindView(R.id.tvShippingMsg) TextView tvShippingMsg;
    @BindView(R.id.rlSellerTitle) RelativeLayout rlSellerTitle;

    public SellerTitleHolder(Context context, View itemView) {
        super(context, itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void refreshHolderView(int position, BaseSellerModel model) {
        // The cast throws ClassCastException for any other BaseSellerModel subtype, so only title
        // models may be routed to this holder.
        SellerTitleNameModel nameModel = (SellerTitleNameModel) model;

        // Direction adjustments run on every refresh rather than once.
        BusinessLanguage.changeGravity4RTL(tvSellerName);
        BusinessLanguage.changeGravity4SpecialRTL(tvShippingMsg);

        // The drawable follows the same isJollychicPop test as the text below, so icon and name
        // always match.
        BusinessLanguage.changeDrawablePosition4RTL(tvSellerName,
                nameModel.isJollychicPop() ? getContext().getResources().getDrawable(R.drawable.iv_pop_logo_jollychic)
                : getContext().getResources().getDrawable(R.drawable.seller_icon));
        // setCompoundDrawablePadding takes pixels, so 16 is not scaled by screen density.
        tvSellerName.setCompoundDrawablePadding(16);
        tvSellerName.setText(nameModel.isJollychicPop()
                ? getContext().getResources().getString(R.string.jollychic_logo_name) : nameModel.getPopName());
        // Non-Pop sellers get an empty string, which clears any message left from the row this
        // holder showed before.
        tvShippingMsg.setText(nameModel.isJollychicPop() ? nameModel.getFreeShippingMessage() : "");
    }
}
