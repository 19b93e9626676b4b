/*
 * Binds a seller's free-shipping notice row in the shopping bag. bindData acts only on
 * SellerNoticeInfoModel: it tags the enter button for analytics, wires the enter and guide clicks,
 * then fills the text by free-shipping type. The enter button gets the shared click listener and
 * carries the model as its tag. The guide icon opens a hint dialog from dialogTipRes, which only
 * the type 2 case sets.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentShoppingBag
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingInfoModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel
import com.selritix.jollychic.ui.other.func.helper.DialogHelper

internal class SellerAreaNoticeHolder(

        private val fragment: FragmentShoppingBag,
        context: Context,
        itemView: View,
        mOnClickListener: View.OnClickListener) : BaseShoppingBagViewHolder(context, itemView) {

    @BindView(R.id.iv_free_shipping_guide)
    lateinit var vFreeGuide: View

    @BindView(R.id.rl_cart_area_notice)
    lateinit var vAreaNotice: View

    @BindView(R.id.tv_free_shipping_enter)
    lateinit var tvEnter: TextView

    @BindView(R.id.tv_free_shipping_text)
    lateinit var tvFreeShipping: TextView

    /**
     * Shared listener from the constructor, attached to the enter button on every bind.
     */
    private val clickListener: View.OnClickListener = mOnClickListener
    /**
     * Null until a type 2 notice is bound; the guide click does nothing while it is null.
     */
    private var dialogTipRes: Int? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bindData(position: Int, data: BaseSellerModel) {
        if (data is SellerNoticeInfoModel) {
            trackEnterSpm()
            bindEnterAndGuide(data)
            bindFreeShipping(data)
        }
    }

    private fun trackEnterSpm() {
        // Marks the enter button with the CART/FREESHIP spm value, redone on each bind.
        BusinessSpm.setSpmItemValue2View(tvEnter, BusinessSpm.createSpmItemValue("CART", "FREESHIP", null))
    }

    private fun bindEnterAndGuide(itemInfoModel: SellerNoticeInfoModel) {
        tvEnter.setOnClickListener(clickListener)
        vFreeGuide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (dialogTipRes != null) {
                    // Shows the tip with an empty title, the stored message and an OK button, then
                    // logs the click with the notice's area id.
                    DialogHelper(fragment).showCustomHintSimple("", dialogTipRes!!, R.string.ok, null)
                    fragment.getAnaly().sendEvent("cart_shippingfeeguide_click", "lbl", itemInfoModel.areaId)
                }
            }
        })
    }

    private fun bindFreeShipping(itemInfoModel: SellerNoticeInfoModel) {
        val freeShippingInfoModel = itemInfoModel.getFreeShippingInfo()
        val currency = itemInfoModel.currency

        // Stores the model on the enter button's tag for whoever handles its clicks.
        tvEnter.tag = itemInfoModel

        bindFreeShippingInfo(freeShippingInfoModel, currency)
    }

    private fun bindFreeShippingInfo(freeShippingInfoModel: CartFreeShippingInfoModel, currency: String) {
        // Type 1 shows the add-more text with the missing amount and hides the guide; type 2 shows
        // the free-shipping text and the guide; any other type changes nothing.
        when (freeShippingInfoModel.type) {
            1 -> {
                showAddMoreText(freeShippingInfoModel.money, currency, R.string.shopping_bag_free_shipping_add_more)
                vFreeGuide.visibility = View.GONE
            }
            2 -> {
                showFreeShippingText(R.string.free_shipping)
                dialogTipRes = R.string.shopping_bag_free_shipping_dialog_tip
                vFreeGuide.visibility = View.VISIBLE
            }
        }
    }

    private fun showFreeShippingText(@StringRes freeShipRes: Int) {
        tvFreeShipping.setText(freeShipRes)
        tvFreeShipping.setTextColor(ContextCompat.getColor(context, R.color.grey_font3))

        tvEnter.visibility = View.GONE
    }

    private fun showAddMoreText(priceFeeSave: Double, currency: String, @StringRes freeShipRes: Int) {
        tvFreeShipping.text = context.getString(freeShipRes,
                PriceManager.getInstance().getShowPriceWithSymbol(currency, priceFeeSave))

        tvEnter.setText(R.string.add)

        // Colours the price inside the text with the theme colour.
        ShoppingBagHelper.highlightPriceText(context, currency, priceFeeSave, tvFreeShipping,
                R.color.m_base_global_theme)

        // The enter button is hidden while the record model is in edit mode.
        tvEnter.visibility = if (recordModel!!.isEdit) View.GONE else View.VISIBLE
    }

}
