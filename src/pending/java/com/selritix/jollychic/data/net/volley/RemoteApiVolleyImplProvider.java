/*
 * Base for RemoteApiVolley that holds nine domain API implementations, each created lazily on
 * first use. All of them are built around the single RequestCreator that the constructor makes
 * from the given helper, so they share the same listeners, default params and signing. The getters
 * themselves are not synchronized; the subclass calls them from synchronized methods.
 */
package com.selritix.jollychic.data.net.volley;

import com.selritix.jollychic.data.net.api.AddressRemoteApi;
import com.selritix.jollychic.data.net.api.FlashSaleRemoteApi;
import com.selritix.jollychic.data.net.api.GoodsRemoteApi;
import com.selritix.jollychic.data.net.api.MessageRemoteApi;
import com.selritix.jollychic.data.net.api.OrderRemoteApi;
import com.selritix.jollychic.data.net.api.OtherRemoteApi;
import com.selritix.jollychic.data.net.api.PayRemoteApi;
import com.selritix.jollychic.data.net.api.ProfileRemoteApi;
import com.selritix.jollychic.data.net.api.WishListRemoteApi;
import com.selritix.jollychic.data.net.volley.impl.AddressRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.FlashSaleRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.GoodsRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.MessageRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.OrderRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.OtherRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.PayRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.ProfileRemoteApiVolley;
import com.selritix.jollychic.data.net.volley.impl.WishListRemoteApiVolley;

abstract class RemoteApiVolleyImplProvider {

    /**
     * Shared by every sub-API below, so replacing it here changes how all of them build requests.
     */
    private RequestCreator mRequestCreator;

    /**
     * All null until their getter is first called; after that, each getter keeps returning the
     * same instance.
     */
    private OtherRemoteApi mOtherRemoteApi;
    private OrderRemoteApi mOrderRemoteApi;
    private WishListRemoteApi mWishListRemoteApi;
    private GoodsRemoteApi mGoodsRemoteApi;
    private AddressRemoteApi mAddressRemoteApi;
    private MessageRemoteApi mMessageRemoteApi;
    private ProfileRemoteApi mProfileRemoteApi;
    private FlashSaleRemoteApi mFlashSaleRemoteApi;
    private PayRemoteApi mPayRemoteApi;

    RemoteApiVolleyImplProvider(RequestCreatorHelper requestCreatorHelper) {
        // Created once per provider; the helper itself is not stored, only this creator.
        mRequestCreator = new RequestCreator(requestCreatorHelper);
    }

    //------- 其他 ----------------------------------------
    OtherRemoteApi getOtherRemoteApi() {
        // Check-then-create with no lock of its own. Calls made from the subclass's synchronized
        // methods cannot race here.
        if (null == mOtherRemoteApi) {
            mOtherRemoteApi = new OtherRemoteApiVolley(mRequestCreator);
        }
        return mOtherRemoteApi;
    }

    //------- 愿望清单 ----------------------------------------
    WishListRemoteApi getWishListRemoteApi() {
        if (null == mWishListRemoteApi) {
            // Wish list and goods are separate instances, even though both offer a recommend-goods
            // call.
            mWishListRemoteApi = new WishListRemoteApiVolley(mRequestCreator);
        }
        return mWishListRemoteApi;
    }

    //------- 订单及退款 ----------------------------------------
    OrderRemoteApi getOrderRemoteApi() {
        if (null == mOrderRemoteApi) {
            // The order API also serves the refund calls in the subclass.
            mOrderRemoteApi = new OrderRemoteApiVolley(mRequestCreator);
        }
        return mOrderRemoteApi;
    }

    //------- 商品 ----------------------------------------

    GoodsRemoteApi getGoodsRemoteApi() {
        if (null == mGoodsRemoteApi) {
            // Built with the same shared creator, like the other eight.
            mGoodsRemoteApi = new GoodsRemoteApiVolley(mRequestCreator);
        }
        return mGoodsRemoteApi;
    }

    //----- 地址 ----------------
    AddressRemoteApi getAddressRemoteApi() {
        if (null == mAddressRemoteApi) {
            // Lazily built on the first address call.
            mAddressRemoteApi = new AddressRemoteApiVolley(mRequestCreator);
        }
        return mAddressRemoteApi;
    }

    //----- 账户 信息  ----------------
    MessageRemoteApi getMessageRemoteApi() {
        if (null == mMessageRemoteApi) {
            // Handles the account and push-setting calls.
            mMessageRemoteApi = new MessageRemoteApiVolley(mRequestCreator);
        }
        return mMessageRemoteApi;
    }

    //----- 个人信息 ----------------
    ProfileRemoteApi getProfileRemoteApi() {
        if (null == mProfileRemoteApi) {
            // Handles alias, password and bonus list calls.
            mProfileRemoteApi = new ProfileRemoteApiVolley(mRequestCreator);
        }
        return mProfileRemoteApi;
    }

    //----- 闪购 ----------------
    FlashSaleRemoteApi getFlashSaleRemoteApi() {
        if (null == mFlashSaleRemoteApi) {
            // Lazily built on the first flash-sale call.
            mFlashSaleRemoteApi = new FlashSaleRemoteApiVolley(mRequestCreator);
        }
        return mFlashSaleRemoteApi;
    }

    //----- 支付 ----------------
    PayRemoteApi getPayRemoteApi() {
        if (null == mPayRemoteApi) {
            // Lazily built on the first payment call.
            mPayRemoteApi = new PayRemoteApiVolley(mRequestCreator);
        }
        return mPayRemoteApi;
    }

}
