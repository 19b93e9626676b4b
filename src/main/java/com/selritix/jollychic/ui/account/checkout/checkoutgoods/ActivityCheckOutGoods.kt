/*
 * Shows the goods being checked out as a read-only list. initVariable copies the shopping-bag list
 * from the view params, and initAdapter then gives that list to an OrderGoodsAdapter on the bound
 * ListView. The title bar has a back button on the left and a centred title. Tapping the left
 * button leaves the screen through processBack.
 */
package com.selritix.jollychic.ui.account.checkout.checkoutgoods

import android.os.Bundle
import android.view.View
import android.widget.ListView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel
import com.selritix.jollychic.ui.account.checkout.adapter.OrderGoodsAdapter
import com.selritix.jollychic.ui.account.checkout.model.viewparamsmodel.CheckoutGoodsViewParamsModel

@Route(path = "/app/ui/account/checkout/checkoutgoods/ActivityCheckOutGoods", extras = 1)
class ActivityCheckOutGoods : ActivityAnalyticsBase<CheckoutGoodsViewParamsModel, IDefaultContract.SubPresenter,
        IDefaultContract.SubView>(), IDefaultContract.SubView {

    @BindView(R.id.lv_shipping_goods)
    lateinit var lvGoods: ListView

    /**
     * Stays null until initVariable copies it from the view params, and is passed to the adapter
     * as it is, so a null list reaches OrderGoodsAdapter unchanged.
     */
    private var shoppingGoods: ArrayList<ShoppingGoodModel>? = null

    override fun initVariable(bundle: Bundle) {
        viewParams.let {
            shoppingGoods = it.shoppingBagList
        }
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.text_title_checkout_goods)
    }

    override fun initAdapter(bundle: Bundle) {
        // Relies on initVariable having already filled shoppingGoods; if it has not, the adapter
        // receives null.
        lvGoods.adapter = OrderGoodsAdapter(this, shoppingGoods)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_checkout_goods
    }

    override fun getTagGAScreenName(): String {
        return "Product_Checkout_List"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20114
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun onViewClick(view: View) {
        // Only the title bar's left button is handled; clicks on any other view are ignored.
        if(view.id == R.id.m_base_rl_title_left) {
            processBack()
        }
    }

    companion object {
        private val TAG = "Shopwave:" + ActivityCheckOutGoods::class.java.simpleName
    }

}
