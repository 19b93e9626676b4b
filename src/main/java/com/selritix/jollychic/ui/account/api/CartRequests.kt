/*
 * Builds the cart requests on the AppHost.app2 host. Each function joins a fixed path to that host
 * and returns a Request typed to its reply bean. Functions that take a params object pass it to
 * the three-argument Request constructor rather than adding fields one at a time. No function
 * keeps state, so they can be called in any order.
 */
@file:JvmName("CartRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.cart.EditGoodFromCartBean
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean
import com.selritix.jollychic.ui.account.cart.discount.model.RequestCartDetailParams
import com.selritix.jollychic.ui.account.cart.entity.AddGoodsToCartParams
import com.selritix.jollychic.ui.account.cart.entity.AddToBagRemoteBean
import com.selritix.jollychic.ui.account.cart.entity.CartCouponEntranceBean
import com.selritix.jollychic.ui.account.cart.entity.EditGoodsFromCartParams

fun getShowCouponFlag(): Request<CartCouponEntranceBean> {
    val uri = AppHost.app2("/v3/cart/getShowCouponFlag.do")
    return Request(uri, CartCouponEntranceBean::class.java)
}

fun editGoodsInCart(params: EditGoodsFromCartParams): Request<EditGoodFromCartBean> {
    val uri = AppHost.app2("/v1/cart/editGoodsFromCart.do")
    return Request(uri, params, EditGoodFromCartBean::class.java)
}

fun addGoodsToCart(params: AddGoodsToCartParams): Request<AddToBagRemoteBean> {
    val uri = AppHost.app2("/v1/cart/addGoodsToCart.do")
    return Request(uri, params, AddToBagRemoteBean::class.java)
}

/**
 * Takes the same AddGoodsToCartParams and reply type as addGoodsToCart, and only the path differs,
 * so the caller picks the function by the kind of goods being added.
 */
fun addSeckillGoodsToCart(params: AddGoodsToCartParams): Request<AddToBagRemoteBean> {
    val uri = AppHost.app2("/v1/cart/addSeckillGoodsToCart.do")
    return Request(uri, params, AddToBagRemoteBean::class.java)
}

/**
 * This path is under v3, like getShowCouponFlag, while the edit and add calls above use v1 paths.
 */
fun getCartDetail(params: RequestCartDetailParams): Request<CartContainerBean> {
    val uri = AppHost.app2("/v3/cart/getGoodsFromCartNew.do")
    return Request(uri, params, CartContainerBean::class.java)
}
