/*
 * Shows a seller's delivery message and shipping fee in the shopping bag list, ignoring any model
 * that is not a SellerShippingFeeModel.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerShippingFeeModel

internal class SellerShippingFeeHolder(ctx: Context, itemView: View) : BaseShoppingBagViewHolder(ctx, itemView) {
    @BindView(R.id.tv_cart_shipping_delivery)
    lateinit var tvDelivery: TextView

    @BindView(R.id.tv_cart_shipping_fee)
    lateinit var tvShippingFee: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bindData(position: Int, data: BaseSellerModel) {
        // Other models leave the text from the previous bind in place.
        if (data !is SellerShippingFeeModel) {
            return
        }
        tvDelivery.text = data.deliverMsg
        // PriceManager formats the fee with the symbol of the model's own currency.
        tvShippingFee.text = PriceManager.getInstance().getShowPriceWithSymbol(data.currency, data.shippingFee)
    }

}
