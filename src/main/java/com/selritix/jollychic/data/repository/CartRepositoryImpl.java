/*
 * Implements CartRepository as a thin layer over RemoteApi: each method passes its arguments
 * unchanged to one RemoteApi call and returns that request through Repo.of. The class keeps no
 * state besides the RemoteApi reference, so one instance can serve any number of calls, and
 * CartRepositoryProvider keeps one shared instance. Parameter objects come both from domain use
 * cases and from the shopping bag, checkout and SKU screen models, so changes to those classes
 * flow through here to RemoteApi unchanged.
 */
package com.selritix.jollychic.data.repository;

import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.cart.usecase.CartCouponListUseCase.CartCouponListParams;
import com.selritix.jollychic.domain.cart.usecase.CartFreeShippingUseCase.CartFreeShippingParams;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase.CollectGoodsParams;
import com.selritix.jollychic.domain.cart.usecase.FreeShippingPriceUseCase.FreeShippingPriceParams;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase.CartDetailParams;
import com.selritix.jollychic.domain.checkout.CheckoutUseCase.CheckoutParams;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase.RefreshCouponParams;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

/**
 * Title: 购物车相关网络请求
 */
public class CartRepositoryImpl implements CartRepository {

    /**
     * Assigned only in the constructor and used by every method, so it must be non-null before any
     * method runs; the constructor does not check.
     */
    private RemoteApi remoteApi;

    public CartRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getBonusFromCoupon(String couponCode, int source) {
        // The coupon code and source are passed on exactly as given; no trimming or validation
        // happens here.
        return Repo.of(remoteApi.getBonusFromCoupon(couponCode, source));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> addGoodsToCart(AddOrEditCartRequestParams params) {
        return Repo.of(remoteApi.addGoodsToCart(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> editGoodsFromCart(AddOrEditCartRequestParams params) {
        // Adding and editing take the same AddOrEditCartRequestParams type but go to separate
        // RemoteApi calls, so the caller chooses the operation by method, not by a field in the
        // params.
        return Repo.of(remoteApi.editGoodsFromCart(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> requestCheckoutV4(CheckoutParams params) {
        // Uses the domain CheckoutParams from CheckoutUseCase, not the screen model taken by
        // requestCartCheckoutV4.
        return Repo.of(remoteApi.requestCheckoutV4(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> submitOder(SubmitOrderParamModel submitOrderParamModel) {
        // Forwards to RemoteApi.submitOrder, which is the name to search for when tracing where
        // the order request is built.
        return Repo.of(remoteApi.submitOrder(submitOrderParamModel));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> requestGroupAddBag(GroupAddToBagParamModel addToBagParamModel) {
        // Takes the screen model for adding a group of goods at once and passes it on as a single
        // request.
        return Repo.of(remoteApi.requestGroupAddBag(addToBagParamModel));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getCartNumPrice() {
        // No parameters are passed, so nothing in this method selects which cart's count and price
        // are requested.
        return Repo.of(remoteApi.getCartNumPrice());
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> requestCartCheckoutV4(CartCheckoutParamModel addToBagParamModel) {
        // Takes a CartCheckoutParamModel rather than the CheckoutParams used by requestCheckoutV4;
        // the two checkout calls go to different RemoteApi methods.
        return Repo.of(remoteApi.requestCartCheckoutV4(addToBagParamModel));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> requestDeleteGoods(DeleteGoodsParamModel deleteGoodsParamModel) {
        return Repo.of(remoteApi.requestDeleteGoods(deleteGoodsParamModel));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> requestMoveToWish(MoveToWishParamModel moveToWishParamModel) {
        // A single forwarded call; this class does not build it from requestDeleteGoods plus
        // another step.
        return Repo.of(remoteApi.requestMoveToWish(moveToWishParamModel));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getPromoteGiftList(GetPromoteGiftListParamModel getPromoteGiftListParamModel) {
        return Repo.of(remoteApi.getPromoteGiftList(getPromoteGiftListParamModel));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> syncShoppingBag() {
        // Takes no input and maps to one RemoteApi call like the rest.
        return Repo.of(remoteApi.syncShoppingBag());
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getCartDetail(CartDetailParams params) {
        return Repo.of(remoteApi.getCartDetail(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getCollectFreeShipping(CartFreeShippingParams params) {
        // The three free-shipping calls each take their own params type from a different use case,
        // and none of them calls another, so callers must sequence them.
        return Repo.of(remoteApi.getCollectFreeShipping(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFreeShippingPriceList(FreeShippingPriceParams params) {
        return Repo.of(remoteApi.getFreeShippingPriceList(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getFreeShippingCollectGoodsList(CollectGoodsParams params) {
        return Repo.of(remoteApi.getFreeShippingCollectGoodsList(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getCartCouponList(CartCouponListParams params) {
        return Repo.of(remoteApi.getCartCouponList(params));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> refreshCoupon(RefreshCouponParams params) {
        // Uses params from the checkout package even though it lives in the cart repository.
        return Repo.of(remoteApi.refreshCoupon(params));
    }
    
    @Override
    public Repo<com.android.volley.request.base.Request<String>> getHelpRule(int helpId) {
        // The help id is passed through unchanged, with no range check here.
        return Repo.of(remoteApi.getHelpRule(helpId));
    }
}
