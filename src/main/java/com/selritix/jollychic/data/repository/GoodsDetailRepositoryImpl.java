/*
 * Implements GoodsDetailRepository by passing each call's request values to one RemoteApi method
 * and returning that request through Repo.of. Every method takes exactly one parameter object from
 * a goods-detail or goods-share use case. No method checks or changes it, so the fields sent are
 * decided by those objects and RemoteApi.
 */
package com.selritix.jollychic.data.repository;

import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase.GoodsDetailMainRequestValues;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase.PromotionRequestValues;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase.ShopRecommendRequestValues;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase.GoodsShareRequest;
import com.selritix.jollychic.domain.repository.GoodsDetailRepository;

/**
 * Title: 商品详情相关网络请求
 */
public class GoodsDetailRepositoryImpl implements GoodsDetailRepository {

    /**
     * Set once in the constructor and shared by all six methods; it must be non-null before any of
     * them is called.
     */
    private RemoteApi remoteApi;

    public GoodsDetailRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getGoodsShare(GoodsShareRequest request) {
        // The share request type comes from the goodsshare package, unlike the other five, which
        // use detail use cases.
        return Repo.of(remoteApi.getGoodsShare(request));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getBrandRecommend(GoodsBrandRecommendRequestValues request) {
        return Repo.of(remoteApi.getBrandRecommend(request));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> receiveGoodsCoupon(
            ReceiveCouponRequestValues requestValues) {
        // Forwards to RemoteApi.receiveCoupon, which is the name to search for when tracing this
        // request.
        return Repo.of(remoteApi.receiveCoupon(requestValues));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getShopRecommend(
            ShopRecommendRequestValues requestValues) {
        return Repo.of(remoteApi.getShopRecommend(requestValues));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getGoodsDetailMain(
            GoodsDetailMainRequestValues requestValues) {
        // Passes the main detail request values on unchanged; this method does not combine this
        // call with the brand, shop or promotion requests.
        return Repo.of(remoteApi.getGoodsDetailMain(requestValues));
    }

    @Override
    public Repo<com.android.volley.request.base.Request<String>> getPromotionInfo(
            PromotionRequestValues requestValues) {
        // The promotion request values go through untouched; the request that comes back is
        // whatever RemoteApi builds from them.
        return Repo.of(remoteApi.getPromotionInfo(requestValues));
    }
}
