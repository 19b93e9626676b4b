/*
 * Declares the remote calls of the goods detail screen: main data, promotion, coupon receiving,
 * brand and shop recommendations, and share data. Each takes its use case's request-values object
 * and returns a Request typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase;

public interface GoodsDetailRemoteApi {

    Request<String> getGoodsDetailMain(GoodsDetailMainUseCase.GoodsDetailMainRequestValues requestValues);

    Request<String> getPromotionInfo(PromotionAndEndorsementUseCase.PromotionRequestValues requestValues);

    Request<String> receiveCoupon(ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues requestValues);

    Request<String> getBrandRecommend(GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues requestValues);

    Request<String> getShopRecommend(ShopRecommendUseCase.ShopRecommendRequestValues requestValues);

    /**
     * Takes a request type from the goodsshare package, unlike the goods.detail types used by the
     * rest of this interface.
     */
    Request<String> getGoodsShare(GoodsShareUseCase.GoodsShareRequest request);

}
