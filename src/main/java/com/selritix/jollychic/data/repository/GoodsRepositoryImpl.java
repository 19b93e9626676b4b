/*
 * Implements GoodsRepository by forwarding goods-related calls to the single RemoteApi given at
 * construction. These cover browsing history, recommendations, home ads, reviews, collecting,
 * similar and style items, and category relations. Each method passes its arguments to the
 * matching RemoteApi method and wraps the returned Request<String> with Repo.of. No method keeps
 * state, caches results or reads the response.
 */
package com.selritix.jollychic.data.repository;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase.RelRecommendGoodsParams;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase;
import com.selritix.jollychic.domain.goods.RecommendGoodsUseCase;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase;

import java.util.Map;

public class GoodsRepositoryImpl implements GoodsRepository {

    /**
     * Set only by the constructor and shared by every method. It is not null-checked, so a null
     * value surfaces as a NullPointerException on the first call, not at construction.
     */
    private RemoteApi remoteApi;

    public GoodsRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
// 获取历史浏览商品列表
    @Override
    public Repo<Request<String>> getHistoryGoods(int pageNum, @NonNull Map<String, String> map) {
        // pageNum and the map are handed over unchanged. The @NonNull on the map documents the
        // contract but is not enforced at runtime here.
        return Repo.of(remoteApi.getHistoryGoods(pageNum, map));
    }

    /**
     * Unlike the other methods, this one unpacks the request values into page, page size, category
     * id and filters. A null requestValues therefore throws here, and any new field added to
     * RecommendGoodsRequestValues is dropped unless it is also added to this call.
     */
    @Override
    public Repo<Request<String>> getRecommendGoods(RecommendGoodsUseCase.RecommendGoodsRequestValues requestValues) {
        return Repo.of(remoteApi.getRecommendGoods(requestValues.getPage(), requestValues.getPageSize(),
                requestValues.getCategoryId(), requestValues.getFilters()));
    }
// 获取首页广告信息
    @Override
    public Repo<Request<String>> getHomeAdInfo(@NonNull HomeAdUseCase.HomeAdRequest homeAdRequest) {
        return Repo.of(remoteApi.getHomeAdInfo(homeAdRequest));
    }
// 获取评论参数
    @Override
    public Repo<Request<String>> getReviewOption(ReviewOptionUseCase.ReviewOptionValues values) {
        return Repo.of(remoteApi.getReviewOption(values));
    }
// 提交商品评论
    @Override
    public Repo<Request<String>> submitReview(@NonNull SubmitReviewUseCase.SubmitReviewValues values) {
        return Repo.of(remoteApi.submitReview(values));
    }
// 搭配推荐
    @Override
    public Repo<Request<String>> getGoodsRelRecommend(RelRecommendGoodsUseCase.RelRecommendGoodsRequest requestValues) {
        return Repo.of(remoteApi.getGoodsRelRecommend(requestValues));
    }
// 收藏或取消收藏商品
    @Override
    public Repo<Request<String>> likeOrCancelCollectGoods(LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues requestValues) {
        return Repo.of(remoteApi.likeOrCancelCollectGoods(requestValues));
    }
// 获取购物车推荐单品列表
    @Override
    public Repo<Request<String>> getCartRecommendGoods(CartRecommendGoodsUseCase.CartRecommendGoodsParams goodsParams) {
        // The repository method and the RemoteApi method it calls have different names; this one
        // forwards to requestCartRecommendGoods.
        return Repo.of(remoteApi.requestCartRecommendGoods(goodsParams));
    }
// 相似单品
    @Override
    public Repo<Request<String>> getSimilarGoodsListNew(SimilarGoodsUseCase.SimilarGoodsRequest requestValues) {
        return Repo.of(remoteApi.getSimilarGoodsListNew(requestValues));
    }
// 风格推荐
    @Override
    public Repo<Request<String>> getStyleRecommendGoods(RelRecommendGoodsParams goodsParams) {
        // RelRecommendGoodsParams comes from the cart use-case package. It is a different class
        // from the relrecommend RelRecommendGoodsUseCase used by getGoodsRelRecommend, so the two
        // parameter types are not interchangeable.
        return Repo.of(remoteApi.getStyleRecommendGoods(goodsParams));
    }
// 获取当前分类关联推荐
    @Override
    public Repo<Request<String>> getCurrentCategoryRelation(int categoryId) {
        return Repo.of(remoteApi.getCurrentCategoryRelation(categoryId));
    }

    /**
     * goodsIdBat is passed on as one string, with no parsing or validation of the ids at this
     * layer.
     */
    @Override
    public Repo<Request<String>> deleteHistory(String goodsIdBat) {
        return Repo.of(remoteApi.deleteHistory(goodsIdBat));
    }

}
