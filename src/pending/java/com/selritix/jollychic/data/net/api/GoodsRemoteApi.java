package com.selritix.jollychic.data.net.api;

import androidx.annotation.NonNull;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.account.cart.StyleRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase;
import com.selritix.jollychic.domain.usecase.goods.recommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase;

import java.util.Map;

/**
 * Goods, review and recommendation calls. RemoteApi extends this interface, so its implementations
 * must provide them.
 */
public interface GoodsRemoteApi {

    a<String> getReviewOption(ReviewOptionUseCase.ReviewOptionValues requestValues);

    a<String> submitReview(@NonNull SubmitReviewUseCase.SubmitReviewValues requestValues);

    a<String> getSimilarGoodsListNew(SimilarGoodsUseCase.SimilarGoodsRequest request);

    a<String> getGoodsRelRecommend(@NonNull RelRecommendGoodsUseCase.RelRecommendGoodsRequest request);

    a<String> getStyleRecommendGoods(StyleRecommendGoodsUseCase.StyleRecommendGoodsParams requestValue);

    /**
     * aPageMap must be non-null.
     */
    a<String> getHistoryGoods(int mCurrentPage, @NonNull Map<String, String> aPageMap);

    a<String> deleteHistory(String goodsId);

    /**
     * The three int arguments are positional, so a swapped order still compiles. aPageMap must be
     * non-null.
     */
    a<String> getRecommendGoods(int mCurrentPage, int i, int beShareGoodsId, @NonNull Map<String, String> aPageMap);

    a<String> requestCartRecommendGoods(CartRecommendGoodsUseCase.CartRecommendGoodsParams requestParams);

    /**
     * request is marked non-null, as are the arguments of submitReview and getGoodsRelRecommend.
     */
    a<String> getHomeAdInfo(@NonNull HomeAdUseCase.HomeAdRequest request);

    a<String> likeOrCancelCollectGoods(LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues requestValues);

    a<String> getCurrentCategoryRelation(int currentCategoryId);
}
