/*
 * Declares the cart and checkout remote calls: cart detail and counts, coupons, free-shipping
 * collection, adding, editing, deleting and moving goods, gifts, checkout and order submission.
 * Parameters come either from use-case params types or from model classes under the ui package.
 * Each call returns a Request typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.cart.usecase.CartCouponListUseCase;
import com.selritix.jollychic.domain.cart.usecase.CartFreeShippingUseCase;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.FreeShippingPriceUseCase;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase;
import com.selritix.jollychic.domain.checkout.CheckoutUseCase;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

public interface NewCartRemoteApi {

    Request<String> getCartDetail(GetCartDetailUseCase.CartDetailParams mParams);

    Request<String> getCartCouponList(CartCouponListUseCase.CartCouponListParams request);

    Request<String> getCollectFreeShipping(CartFreeShippingUseCase.CartFreeShippingParams request);

    Request<String> getFreeShippingPriceList(FreeShippingPriceUseCase.FreeShippingPriceParams request);

    Request<String> getFreeShippingCollectGoodsList(CollectFreeShippingGoodsUseCase.CollectGoodsParams request);

    Request<String> refreshCoupon(RefreshCouponUseCase.RefreshCouponParams paramModel);

    Request<String> submitOrder(SubmitOrderParamModel paramModel);

    Request<String> getCartNumPrice();

    Request<String> syncShoppingBag();

    /**
     * The scene is passed as a bare int, and this interface does not define which values it may
     * take.
     */
    Request<String> getHelpRule(int scene);

    /**
     * requestCartCheckoutV4 takes the ui model CartCheckoutParamModel, while requestCheckoutV4
     * below takes CheckoutUseCase.CheckoutParams; the two are separate calls with separate input
     * types.
     */
    Request<String> requestCartCheckoutV4(CartCheckoutParamModel paramModel);

    /**
     * Pairs a coupon code String with an int address id, in that argument order.
     */
    Request<String> getBonusFromCoupon(String couponCode, int addressId);

    Request<String> requestDeleteGoods(DeleteGoodsParamModel paramModel);

    Request<String> requestMoveToWish(MoveToWishParamModel paramModel);

    Request<String> requestGroupAddBag(GroupAddToBagParamModel paramModel);

    /**
     * addGoodsToCart and editGoodsFromCart share one parameter type, AddOrEditCartRequestParams,
     * so a change to that class affects both calls.
     */
    Request<String> addGoodsToCart(AddOrEditCartRequestParams paramModel);

    Request<String> editGoodsFromCart(AddOrEditCartRequestParams updateCartParam);

    Request<String> requestCheckoutV4(CheckoutUseCase.CheckoutParams paramModel);

    Request<String> getPromoteGiftList(GetPromoteGiftListParamModel paramModel);
}
