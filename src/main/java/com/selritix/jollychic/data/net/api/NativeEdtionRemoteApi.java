/*
 * Declares the calls behind the NativeEdtion screen: a paged main list, its coupon, flash-sale and
 * recommended-goods sections, and recommended and followed stores. Each returns a Request typed to
 * a String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.nativeedition.EdtionCouponUseCase;
import com.selritix.jollychic.domain.nativeedition.EdtionRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.store.FollowingStoreUseCase;
import com.selritix.jollychic.domain.usecase.store.RecommendStoreUseCase;

public interface NativeEdtionRemoteApi {

    /**
     * Paging is given as a page number and a page size, both ints.
     */
    Request<String> getNativeEdtion(int mCurrentPage, int mPageSize);

    Request<String> getEdtionCoupon(EdtionCouponUseCase.CouponRequestValues couponRequestValues);

    Request<String> getEdtionFlashSale();

    Request<String> getEdtionRecommendGoods(EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues recommendRequestValues);

    Request<String> getRecommendStore(RecommendStoreUseCase.RecommendStoreRequest recommendRequestValues);

    Request<String> getFollowingStore(FollowingStoreUseCase.FollowingStoreRequest request);

}
