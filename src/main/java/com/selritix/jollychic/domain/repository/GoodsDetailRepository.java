package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase.GoodsDetailMainRequestValues;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase.PromotionRequestValues;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase.ShopRecommendRequestValues;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase.GoodsShareRequest;

/**
 * <br> goods detail repo
 * <br>
 */
public interface GoodsDetailRepository {


    /**
     * 领取商品券
     */
    Repo<Request<String>> receiveGoodsCoupon(
            ReceiveCouponRequestValues requestValues);


    /**
     * 获取品牌推荐
     */
    Repo<Request<String>> getBrandRecommend(
            GoodsBrandRecommendRequestValues requestValues);


    /**
     * 获取店铺推荐
     */
    Repo<Request<String>> getShopRecommend(ShopRecommendRequestValues requestValues);


    /**
     * <>产品详情信息
     */
    Repo<Request<String>> getGoodsDetailMain(GoodsDetailMainRequestValues requestValues);


    /**
     * <>获取商品详情营销活动信息
     */
    Repo<Request<String>> getPromotionInfo(
            PromotionRequestValues requestValues);


    /**
     * 获取商品分享信息
     */
    Repo<Request<String>> getGoodsShare(GoodsShareRequest requestValues);

}
