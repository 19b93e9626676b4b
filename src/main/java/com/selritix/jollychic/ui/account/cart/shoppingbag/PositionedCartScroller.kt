package com.selritix.jollychic.ui.account.cart.shoppingbag

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel
import com.selritix.jollychic.ui.widget.scroll.InstantScroller

/**
 * Scrolls the shopping bag list to the goods item whose cart id is [positionedCartId].
 */
class PositionedCartScroller(private val positionedCartId: String?){
    /**
     * Collapses the app bar and scrolls to the positioned cart once the list is laid out,
     * as long as the view is still active.
     */
    fun scrollToPositionedCart(appBarLayout: AppBarLayout, rlvShoppingBag: RecyclerView, cartInfoList: List<BaseSellerModel>, baseView: IBaseView<*, *, *>) {
        // Without an id there is nothing to find, so no work is posted.
        if (positionedCartId.isNullOrEmpty()) return

        // Posted to run after the pending layout pass. By then the view may be gone, which is why
        // isActive is checked first.
        rlvShoppingBag.post(object : Runnable {
            override fun run() {
                if (!baseView.isActive()) return
                val instantScroller = InstantScroller()
                // The index in cartInfoList is used directly as the adapter position, so the list
                // must follow the adapter's item order.
                val cartPosition = findCartPositionIn(cartInfoList, positionedCartId)

                if (cartPosition != null) {
                    // The app bar collapses only when a match exists; with no match, neither the
                    // app bar nor the scroll position changes.
                    appBarLayout.setExpanded(false)
                    instantScroller.targetPosition = cartPosition
                    val layoutManager = rlvShoppingBag.layoutManager
                    layoutManager?.startSmoothScroll(instantScroller)
                }
            }

        })

    }
    /**
     * Return the position of the SellerGoodModel whose cartId is [cartId] in the given List.
     * If no SellerGoodModel matches [cartId], null is returned.
     */
    private fun findCartPositionIn(list: List<BaseSellerModel>, cartId: String?): Int? {
        // The first match wins. With duplicate cart ids, later rows are never targeted.
        return list.withIndex().find { (_, value) -> value is SellerGoodModel && matchesCartId(value, cartId) }?.index
    }

    private fun matchesCartId(it: SellerGoodModel, cartId: String?): Boolean {
        return TextUtils.equals(it.shoppingBag.cartId, cartId)
    }
}
