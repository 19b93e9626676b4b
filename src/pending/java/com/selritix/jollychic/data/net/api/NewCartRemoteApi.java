package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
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

/**
 * Cart and checkout calls, inherited by RemoteApi.
 */
public interface NewCartRemoteApi {

    a<String> getCartDetail(GetCartDetailUseCase.CartDetailParams mParams);

    a<String> getCartCouponList(CartCouponListUseCase.CartCouponListParams request);

    a<String> getCollectFreeShipping(CartFreeShippingUseCase.CartFreeShippingParams request);

    a<String> getFreeShippingPriceList(FreeShippingPriceUseCase.FreeShippingPriceParams request);

    a<String> getFreeShippingCollectGoodsList(CollectFreeShippingGoodsUseCase.CollectGoodsParams request);

    a<String> refreshCoupon(RefreshCouponUseCase.RefreshCouponParams paramModel);

    a<String> submitOrder(SubmitOrderParamModel paramModel);

    a<String> getCartNumPrice();

    a<String> syncShoppingBag();

    a<String> getHelpRule(int scene);

    a<String> requestCartCheckoutV4(CartCheckoutParamModel paramModel);

    /**
     * The coupon code is a String and the address id is an int.
     */
    a<String> getBonusFromCoupon(String couponCode, int addressId);

    a<String> requestDeleteGoods(DeleteGoodsParamModel paramModel);

    a<String> requestMoveToWish(MoveToWishParamModel paramModel);

    a<String> requestGroupAddBag(GroupAddToBagParamModel paramModel);

    /**
     * addGoodsToCart and editGoodsFromCart take the same params type. The method chosen, not the
     * argument, decides whether the goods are added or edited.
     */
    a<String> addGoodsToCart(AddOrEditCartRequestParams paramModel);

    a<String> editGoodsFromCart(AddOrEditCartRequestParams updateCartParam);

    /**
     * Takes CheckoutParams, while requestCartCheckoutV4 takes CartCheckoutParamModel. The two are
     * not interchangeable.
     */
    a<String> requestCheckoutV4(CheckoutUseCase.CheckoutParams paramModel);

    a<String> getPromoteGiftList(GetPromoteGiftListParamModel paramModel);
}
