package com.selritix.jollychic.domain.repository;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase.CartRecommendGoodsParams;
import com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase.RelRecommendGoodsParams;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase.ReviewOptionValues;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase.SubmitReviewValues;
import com.selritix.jollychic.domain.cache.HomeAdUseCase.HomeAdRequest;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues;
import com.selritix.jollychic.domain.goods.RecommendGoodsUseCase.RecommendGoodsRequestValues;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase.RelRecommendGoodsRequest;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase.SimilarGoodsRequest;

import java.util.Map;

/**
 * <br> goods repo
 * <br>
 */
public interface GoodsRepository {


    /**
     * 获取推荐商品数据
     */
    Repo<Request<String>> getRecommendGoods(RecommendGoodsRequestValues requestValues);


    /**
     * 收藏或取消收藏商品
     */
    Repo<Request<String>> likeOrCancelCollectGoods(LikeCollectRequestValues requestValues);


    /**
     * 获取用户浏览过的历史商品
     */
    Repo<Request<String>> getHistoryGoods(int customerId, @NonNull Map<String, String> headers);


    /**
     * 获取评论相关信息
     */
    Repo<Request<String>> getReviewOption(ReviewOptionValues requestValues);


    /**
     * 提交评论
     */
    Repo<Request<String>> submitReview(@NonNull SubmitReviewValues requestValues);


    /**
     * <>相似商品接口
     */
    Repo<Request<String>> getSimilarGoodsListNew(SimilarGoodsRequest params);


    /**
     * <>spu款式搭配商品
     */
    Repo<Request<String>> getStyleRecommendGoods(RelRecommendGoodsParams params);


    /**
     * <>关联推荐商品
     */
    Repo<Request<String>> getGoodsRelRecommend(RelRecommendGoodsRequest params);


    /**
     * 获取当前分类关联
     */
    Repo<Request<String>> getCurrentCategoryRelation(int topParentId);


    /**
     * 获取分类广告接口
     */
    Repo<Request<String>> getHomeAdInfo(@NonNull HomeAdRequest requestParams);


    /**
     * 获取购物车推荐商品
     */
    Repo<Request<String>> getCartRecommendGoods(CartRecommendGoodsParams params);

    /** Deletes the browsing-history goods of the comma-separated ids. */
    Repo<Request<String>> deleteHistory(String goodsIdBat);

}
