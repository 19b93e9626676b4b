package com.selritix.jollychic.domain.repository;

import com.android.volley.b.a.a;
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
    Repo<a<String>> getNativeEdtion(int pageId, int pageVersion);


    /**
     * 获取 edtion recommend goods
     */
    Repo<a<String>> getEdtionRecommendGoods(RecommendGoodsRequestValues requestValues);


    /**
     * 获取 edtion coupon
     */
    Repo<a<String>> getEdtionCoupon(CouponRequestValues requestValues);


    /**
     * 获取edtion flash sale
     */
    Repo<a<String>> getEdtionFlashSale();


    /**
     * 推荐店铺
     */
    Repo<a<String>> getRecommendStore(RecommendStoreRequest params);


    /**
     * 获取关注店铺
     */
    Repo<a<String>> getFollowingStore(FollowingStoreRequest params);

}
