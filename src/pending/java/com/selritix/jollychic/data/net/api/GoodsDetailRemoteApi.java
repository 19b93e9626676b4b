package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.goods.detail.GoodsBrandRecommendUseCase;
import com.selritix.jollychic.domain.goods.detail.GoodsDetailMainUseCase;
import com.selritix.jollychic.domain.goods.detail.PromotionAndEndorsementUseCase;
import com.selritix.jollychic.domain.goods.detail.ReceiveGoodsCouponUseCase;
import com.selritix.jollychic.domain.goods.detail.ShopRecommendUseCase;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase;

/**
 * Goods detail calls, inherited by RemoteApi. Each method takes the request values type nested in
 * its own use case, so arguments cannot be mixed up between calls.
 */
public interface GoodsDetailRemoteApi {

    a<String> getGoodsDetailMain(GoodsDetailMainUseCase.GoodsDetailMainRequestValues requestValues);

    a<String> getPromotionInfo(PromotionAndEndorsementUseCase.PromotionRequestValues requestValues);

    a<String> receiveCoupon(ReceiveGoodsCouponUseCase.ReceiveCouponRequestValues requestValues);

    a<String> getBrandRecommend(GoodsBrandRecommendUseCase.GoodsBrandRecommendRequestValues requestValues);

    a<String> getShopRecommend(ShopRecommendUseCase.ShopRecommendRequestValues requestValues);

    a<String> getGoodsShare(GoodsShareUseCase.GoodsShareRequest request);

}
