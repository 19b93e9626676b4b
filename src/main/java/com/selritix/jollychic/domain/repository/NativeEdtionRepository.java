package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.nativeedition.EdtionCouponUseCase.CouponRequestValues;
import com.selritix.jollychic.domain.nativeedition.EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues;
import com.selritix.jollychic.domain.usecase.store.FollowingStoreUseCase.FollowingStoreRequest;
import com.selritix.jollychic.domain.usecase.store.RecommendStoreUseCase.RecommendStoreRequest;

/**
 * <br> native edtion repo
 * <br>
 */
public interface NativeEdtionRepository {


    /**
     * 根据 pageId 和 version 获取页面数据
     */
    Repo<Request<String>> getNativeEdtion(int pageId, int pageVersion);


    /**
     * 获取 edtion recommend goods
     */
    Repo<Request<String>> getEdtionRecommendGoods(RecommendGoodsRequestValues requestValues);


    /**
     * 获取 edtion coupon
     */
    Repo<Request<String>> getEdtionCoupon(CouponRequestValues requestValues);


    /**
     * 获取edtion flash sale
     */
    Repo<Request<String>> getEdtionFlashSale();


    /**
     * 推荐店铺
     */
    Repo<Request<String>> getRecommendStore(RecommendStoreRequest params);


    /**
     * 获取关注店铺
     */
    Repo<Request<String>> getFollowingStore(FollowingStoreRequest params);

}
