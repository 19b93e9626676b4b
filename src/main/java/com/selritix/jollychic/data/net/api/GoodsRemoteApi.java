/*
 * Declares goods-related remote calls: reviews, similar and related recommendations, browsing
 * history, cart recommendations, home ads, collecting goods and category relations. Most take a
 * use case's request object, while a few take plain ids or a page number with a page map. Each
 * returns a Request typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase.RelRecommendGoodsParams;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase;

import java.util.Map;

public interface GoodsRemoteApi {

    Request<String> getReviewOption(ReviewOptionUseCase.ReviewOptionValues requestValues);

    Request<String> submitReview(@NonNull SubmitReviewUseCase.SubmitReviewValues requestValues);

    Request<String> getSimilarGoodsListNew(SimilarGoodsUseCase.SimilarGoodsRequest request);

    /**
     * Takes the RelRecommendGoodsRequest from the relrecommend package, while
     * getStyleRecommendGoods below takes a different params type from the cart package despite the
     * similar name.
     */
    Request<String> getGoodsRelRecommend(@NonNull RelRecommendGoodsUseCase.RelRecommendGoodsRequest request);

    Request<String> getStyleRecommendGoods(RelRecommendGoodsParams requestValue);

    /**
     * Takes the page to load and a non-null map of page parameters.
     */
    Request<String> getHistoryGoods(int mCurrentPage, @NonNull Map<String, String> aPageMap);

    Request<String> deleteHistory(String goodsId);

    /**
     * Follows the same page-number and page-map pattern as getHistoryGoods, with two further int
     * arguments between them.
     */
    Request<String> getRecommendGoods(int mCurrentPage, int i, int beShareGoodsId, @NonNull Map<String, String> aPageMap);

    Request<String> requestCartRecommendGoods(CartRecommendGoodsUseCase.CartRecommendGoodsParams requestParams);

    Request<String> getHomeAdInfo(@NonNull HomeAdUseCase.HomeAdRequest request);

    Request<String> likeOrCancelCollectGoods(LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues requestValues);

    Request<String> getCurrentCategoryRelation(int currentCategoryId);
}
