/*
 * Gathers all the feature interfaces into one type, so an implementation must supply every method
 * they declare.
 */
package com.selritix.jollychic.data.net.api;

/**
 * Parents that declare an identical method signature merge into a single method here.
 */
public interface RemoteApi extends
        AddressRemoteApi,
        CommentRemoteApi,
        CouponRemoteApi,
        FlashSaleRemoteApi,
        GoodsDetailRemoteApi,
        GoodsRemoteApi,
        HelpRemoteApi,
        MessageRemoteApi,
        NativeEdtionRemoteApi,
        NewCartRemoteApi,
        OrderRemoteApi,
        OtherRemoteApi,
        PayRemoteApi,
        ProfileRemoteApi,
        SearchRemoteApi,
        SecondKillRemoteApi,
        StoreRemoteApi,
        WishListRemoteApi {

}
