/*
 * Hands out one instance of each remote API interface, creating it on first request and returning
 * the cached instance after that. Every implementation is built with the same RequestFactory, so
 * all of them share one RequestConfig: the same signer, the same common params and the same
 * response and error listeners. The class and its getters are package-private, so only code in
 * this package can obtain the APIs through it.
 */
package com.selritix.jollychic.data.net.remote;

import com.selritix.jollychic.data.net.api.AddressRemoteApi;
import com.selritix.jollychic.data.net.api.CommentRemoteApi;
import com.selritix.jollychic.data.net.api.CouponRemoteApi;
import com.selritix.jollychic.data.net.api.FlashSaleRemoteApi;
import com.selritix.jollychic.data.net.api.GoodsDetailRemoteApi;
import com.selritix.jollychic.data.net.api.GoodsRemoteApi;
import com.selritix.jollychic.data.net.api.HelpRemoteApi;
import com.selritix.jollychic.data.net.api.MessageRemoteApi;
import com.selritix.jollychic.data.net.api.NativeEdtionRemoteApi;
import com.selritix.jollychic.data.net.api.NewCartRemoteApi;
import com.selritix.jollychic.data.net.api.OrderRemoteApi;
import com.selritix.jollychic.data.net.api.OtherRemoteApi;
import com.selritix.jollychic.data.net.api.PayRemoteApi;
import com.selritix.jollychic.data.net.api.ProfileRemoteApi;
import com.selritix.jollychic.data.net.api.SearchRemoteApi;
import com.selritix.jollychic.data.net.api.SecondKillRemoteApi;
import com.selritix.jollychic.data.net.api.StoreRemoteApi;
import com.selritix.jollychic.data.net.api.WishListRemoteApi;
import com.selritix.jollychic.data.net.remote.impl.AddressRemote;
import com.selritix.jollychic.data.net.remote.impl.CartRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.CommentRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.CouponRemote;
import com.selritix.jollychic.data.net.remote.impl.FlashSaleRemote;
import com.selritix.jollychic.data.net.remote.impl.GoodsDetailRemote;
import com.selritix.jollychic.data.net.remote.impl.GoodsRemote;
import com.selritix.jollychic.data.net.remote.impl.HelpRemote;
import com.selritix.jollychic.data.net.remote.impl.MessageRemote;
import com.selritix.jollychic.data.net.remote.impl.NativeEdtionRemote;
import com.selritix.jollychic.data.net.remote.impl.OrderRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.OtherRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.PayRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.ProfileRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.SearchRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.SecondKillRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.StoreRemoteApiImpl;
import com.selritix.jollychic.data.net.remote.impl.WishListRemoteApiImpl;

/**
 * 类说明：请求方法工厂类
 */
abstract class RemoteApiFactory {

    /**
     * Created once in the constructor and passed to every implementation below; replacing it later
     * would not reach instances already cached.
     */
    private RequestFactory requestFactory;
    /**
     * Each API field starts null and is filled by its getter on first call; none is ever reset, so
     * an instance lives as long as this factory.
     */
    private OtherRemoteApi otherApi = null;
    private WishListRemoteApi wishListApi = null;
    private OrderRemoteApi orderApi = null;
    private GoodsRemoteApi goodsApi = null;
    private AddressRemoteApi addressApi = null;
    private MessageRemoteApi messageApi = null;
    private ProfileRemoteApi profileApi = null;
    private FlashSaleRemoteApi flashSaleApi = null;
    private PayRemoteApi payApi = null;
    private NewCartRemoteApi newCartApi = null;
    private GoodsDetailRemoteApi goodsDetailApi = null;
    private NativeEdtionRemoteApi nativeEditionApi = null;
    private SearchRemoteApi searchApi = null;
    private HelpRemoteApi helpApi = null;
    private CouponRemoteApi couponApi = null;
    private StoreRemoteApi storeApi = null;
    private CommentRemoteApi commentApi = null;
    private SecondKillRemoteApi secondKillApi = null;

    /**
     * The config must be complete before construction, because the RequestFactory stores it and
     * uses it for every request made through any API.
     */
    RemoteApiFactory(RequestConfig config) {
        requestFactory = new RequestFactory(config);
    }

    /**
     * Lazy getter: the null check means the OtherRemoteApiImpl is constructed once and reused on
     * later calls.
     */
    OtherRemoteApi getOtherRemoteApi() {
        if (otherApi == null){
            otherApi = new OtherRemoteApiImpl(requestFactory);
        }

        return otherApi;
    }

    /**
     * Same lazy pattern; returns the one WishListRemoteApiImpl for this factory.
     */
    WishListRemoteApi getWishListRemoteApi() {
        if (wishListApi == null){
            wishListApi = new WishListRemoteApiImpl(requestFactory);
        }

        return wishListApi;
    }

    /**
     * Same lazy pattern; returns the one OrderRemoteApiImpl for this factory.
     */
    OrderRemoteApi getOrderRemoteApi() {
        if (orderApi == null){
            orderApi = new OrderRemoteApiImpl(requestFactory);
        }

        return orderApi;
    }

    /**
     * Returns GoodsRemote, built with the same shared RequestFactory as the ...Impl classes.
     */
    GoodsRemoteApi getGoodsRemoteApi() {
        if (goodsApi == null){
            goodsApi = new GoodsRemote(requestFactory);
        }

        return goodsApi;
    }

    /**
     * Same lazy pattern; returns the one AddressRemote for this factory.
     */
    AddressRemoteApi getAddressRemoteApi() {
        if (addressApi == null){
            addressApi = new AddressRemote(requestFactory);
        }

        return addressApi;
    }

    /**
     * Same lazy pattern; returns the one MessageRemote for this factory.
     */
    MessageRemoteApi getMessageRemoteApi() {
        if (messageApi == null) {
            messageApi = new MessageRemote(requestFactory);
        }

        return messageApi;
    }

    /**
     * Same lazy pattern; returns the one ProfileRemoteApiImpl for this factory.
     */
    ProfileRemoteApi getProfileRemoteApi() {
        if (profileApi == null) {
            profileApi = new ProfileRemoteApiImpl(requestFactory);
        }

        return profileApi;
    }

    /**
     * Same lazy pattern; returns the one FlashSaleRemote for this factory.
     */
    FlashSaleRemoteApi getFlashSaleRemoteApi() {
        if (flashSaleApi == null) {
            flashSaleApi = new FlashSaleRemote(requestFactory);
        }

        return flashSaleApi;
    }

    /**
     * Same lazy pattern; returns the one PayRemoteApiImpl for this factory.
     */
    PayRemoteApi getPayRemoteApi() {
        if (payApi == null) {
            payApi = new PayRemoteApiImpl(requestFactory);
        }

        return payApi;
    }

    /**
     * The interface is NewCartRemoteApi while the implementation is CartRemoteApiImpl; callers see
     * only the interface.
     */
    NewCartRemoteApi getNewCartRemoteApi() {
        if (newCartApi == null) {
            newCartApi = new CartRemoteApiImpl(requestFactory);
        }

        return newCartApi;
    }

    GoodsDetailRemoteApi getGoodsDetailRemoteApi() {
        if (goodsDetailApi == null) {
            goodsDetailApi = new GoodsDetailRemote(requestFactory);
        }

        return goodsDetailApi;
    }

    /**
     * The getter is spelled Edition while the interface and implementation are
     * NativeEdtionRemoteApi and NativeEdtionRemote.
     */
    NativeEdtionRemoteApi getNativeEditionRemoteApi() {
        if (nativeEditionApi == null) {
            nativeEditionApi = new NativeEdtionRemote(requestFactory);
        }

        return nativeEditionApi;
    }

    /**
     * Same lazy pattern; returns the one SearchRemoteApiImpl for this factory.
     */
    SearchRemoteApi getSearchRemoteApi() {
        if (searchApi == null) {
            searchApi = new SearchRemoteApiImpl(requestFactory);
        }

        return searchApi;
    }

    /**
     * Same lazy pattern; returns the one HelpRemote for this factory.
     */
    HelpRemoteApi getHelpRemoteApi() {
        if (helpApi == null) {
            helpApi = new HelpRemote(requestFactory);
        }

        return helpApi;
    }

    /**
     * Same lazy pattern; returns the one CouponRemote for this factory.
     */
    CouponRemoteApi getCouponRemoteApi() {
        if (couponApi == null) {
            couponApi = new CouponRemote(requestFactory);
        }

        return couponApi;
    }

    /**
     * Same lazy pattern; returns the one StoreRemoteApiImpl for this factory.
     */
    StoreRemoteApi getStoreRemoteApi() {
        if (storeApi == null) {
            storeApi = new StoreRemoteApiImpl(requestFactory);
        }

        return storeApi;
    }

    /**
     * Same lazy pattern; returns the one CommentRemoteApiImpl for this factory.
     */
    CommentRemoteApi getCommentRemoteApi() {
        if (commentApi == null) {
            commentApi = new CommentRemoteApiImpl(requestFactory);
        }

        return commentApi;
    }

    /**
     * Same lazy pattern; returns the one SecondKillRemoteApiImpl for this factory.
     */
    SecondKillRemoteApi getSecondKillRemoteApi() {
        if (secondKillApi == null) {
            secondKillApi = new SecondKillRemoteApiImpl(requestFactory);
        }

        return secondKillApi;
    }

}
