/*
 * Builds Volley string requests for goods lists and goods actions: browsing history and its
 * deletion, several recommendation feeds, home ad modules, category relations, reviews and review
 * options, and collecting goods. Each method gets a map from arraysToParamMap, may add optional
 * keys or merge a caller's map, and for list feeds sets "listShowType" through setListShowType,
 * then posts it with buildPostRequest. Some values are read at build time from the UserConfig and
 * CookieManager singletons, so they reflect those objects' state when the method runs. Within a
 * method the order of puts matters, because a later write to a key replaces an earlier one.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.GoodsRemoteApi;
import com.selritix.jollychic.domain.cache.HomeAdUseCase.HomeAdRequest;
import com.selritix.jollychic.domain.cart.usecase.CartRecommendGoodsUseCase.CartRecommendGoodsParams;
import com.selritix.jollychic.domain.cart.usecase.RelRecommendGoodsUseCase.RelRecommendGoodsParams;
import com.selritix.jollychic.domain.goods.LikeOrCancelCollectGoodsUseCase.LikeCollectRequestValues;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase.RelRecommendGoodsRequest;
import com.selritix.jollychic.domain.usecase.review.ReviewOptionUseCase.ReviewOptionValues;
import com.selritix.jollychic.domain.usecase.review.SubmitReviewUseCase.SubmitReviewValues;
import com.selritix.jollychic.domain.usecase.similar.SimilarGoodsUseCase.SimilarGoodsRequest;

import java.util.HashMap;
import java.util.Map;

public class GoodsRemote extends ApiRequestBase implements GoodsRemoteApi {

	public GoodsRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> getHistoryGoods(
			        int currentPage, @NonNull Map<String, String> moreParams) {

		// The page number is put first, so a "pageNum" entry in moreParams replaces it when merged
		// below.
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_HISTORY_GOODS,
				this.asStringArray("pageNum"),
				this.asObjectArray(currentPage));

		// moreParams is marked @NonNull; putAll on null would throw NullPointerException.
		paramsMap.putAll(moreParams);

		return buildPostRequest(NetUrls.GET_HISTORY_GOODS, paramsMap);
    }

	@Override
	public com.android.volley.request.base.Request<String> deleteHistory(String type) {
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.DELETE_HISTORY,
				this.asStringArray(""),
				this.asObjectArray(type));

		return buildPostRequest(NetUrls.DELETE_HISTORY, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getRecommendGoods(
						int rowsPerPage, int currentPage, int mainGoodsCount,
						@NonNull Map<String, String> moreParams) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_RECOMMEND_GOODS,
				this.asStringArray("fetchCount", "pageNum", "rowsPerpage"),
				this.asObjectArray(mainGoodsCount, currentPage, rowsPerPage));

		// Caller params are merged before listShowType is set, so the feed always goes out with
		// listShowType 0, even if moreParams carries its own value.
		paramsMap.putAll(moreParams);
		setListShowType(paramsMap, 0);

		return buildPostRequest(NetUrls.GET_RECOMMEND_GOODS, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getHomeAdInfo(@NonNull HomeAdRequest request) {

		// homePageType is 2 while the user has not seen the guide and 1 once they have.
		int homePageType = !UserConfig.getInstance().isSeenGuide() ? 2 : 1;

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_HOME_AD_INFO,
				this.asStringArray("type", "tabCode", "seq", "homePageType"),
				this.asObjectArray(request.getSeq(), request.getTitle(), request.getPosition(), homePageType));

		// A page number of 0 leaves "pageNum" out instead of sending 0; the same holds for the
		// page size below.
		if (request.getPageNo() != 0) {
			paramsMap.put("pageNum", request.getPageNo());
		}

		if (request.getPageSize() != 0) {
			paramsMap.put("rowsPerpage", request.getPageSize());
		}

		// Merged last, so caller params replace any key set above; for example, a "homePageType"
		// entry in them overrides the computed 2 or 1.
		if (request.getParams() != null) {
			paramsMap.putAll(request.getParams());
		}

		return buildPostRequest(NetUrls.GET_HOME_AD_INFO, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getReviewOption(ReviewOptionValues requestValues) {

		HashMap<String, Object> reviewOptionParams = arraysToParamMap(
				        NetUrls.GET_REVIEW_OPTION,
						this.asStringArray("goodsId", "goodsPrice"),
						this.asObjectArray(String.valueOf(requestValues.getGoodsId()), String.valueOf(requestValues.getScale()))
				);

		return buildPostRequest(NetUrls.GET_REVIEW_OPTION, reviewOptionParams);
	}

	@Override
	public com.android.volley.request.base.Request<String> submitReview(@NonNull SubmitReviewValues requestValues) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.SUBMIT_REVIEW,
				this.asStringArray("orderId", "goodsId", "star", "orderGoodsId"),
				this.asObjectArray(
						requestValues.getProductId(), requestValues.getRating(), requestValues.getFitScore(), requestValues.getQuality()));

		// These keys are added after the map is built, so they would replace a same-named key from
		// the arrays.
		paramsMap.put("content", requestValues.getContent());
		paramsMap.put("tagIds", requestValues.getTitle());
		// The lists go out as JSON arrays, the form the server reads.
		paramsMap.put("imgList", com.alibaba.fastjson.JSON.toJSONString(requestValues.getImages()));
		paramsMap.put("optionList", com.alibaba.fastjson.JSON.toJSONString(requestValues.getOptions()));
		paramsMap.put("userSizeInfoList", com.alibaba.fastjson.JSON.toJSONString(requestValues.getSizeInfos()));

		return buildPostRequest(NetUrls.SUBMIT_REVIEW, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getGoodsRelRecommend(@NonNull RelRecommendGoodsRequest request) {

		// The cookie id is read from CookieManager each time a request is built, not cached here.
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_GOODS_REL_RECOMMEND,
				this.asStringArray("cookieId", "pageNum", "from"),
				this.asObjectArray(
						CookieManager.getInstance().getCookieId(), request.getPageSize(), request.getCategoryId()));

		// The "goodsId" key is left out entirely when its value is 0.
		if (request.getPage() != 0) {
			paramsMap.put("goodsId", request.getPage());
		}

		// The caller's params are merged before setListShowType, so the sort type below wins over
		// any "listShowType" they contain.
		if (request.getParams() != null) {
			paramsMap.putAll(request.getParams());
		}

		setListShowType(paramsMap, request.getSortType());

		return buildPostRequest(NetUrls.GET_GOODS_REL_RECOMMEND, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> likeOrCancelCollectGoods(LikeCollectRequestValues requestValues) {
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.LIKE_OR_CANCEL_COLLECT_GOODS,
				this.asStringArray("goodsId", "addTime", "optType"),
				this.asObjectArray(
						requestValues.getGoodsId(), requestValues.getTimestamp(), requestValues.getLiked() ? 1 : 0));

		return buildPostRequest(NetUrls.LIKE_OR_CANCEL_COLLECT_GOODS, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> requestCartRecommendGoods(CartRecommendGoodsParams params) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_CART_RECOMMEND_GOODS,
				this.asStringArray("goodsIds"),
				this.asObjectArray(params.getRequestParam()));

		// The cart feed always uses list show type 0, like getRecommendGoods.
		setListShowType(paramsMap, 0);

		return buildPostRequest(NetUrls.GET_CART_RECOMMEND_GOODS, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getSimilarGoodsListNew(SimilarGoodsRequest similarGoodsRequest) {

		String[] paramsKeys = asStringArray("goodsId", "limitNum", "trace");
		// "limitNum" is fixed at 24 for every call; only the other two values come from the
		// request.
		Object[] paramsValues = asObjectArray(
				similarGoodsRequest.getKeyword(),
				24,
				similarGoodsRequest.getSortType()
		);
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_SIMILAR_GOODS_LIST_NEW,paramsKeys,paramsValues);

		return buildPostRequest(NetUrls.GET_SIMILAR_GOODS_LIST_NEW, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getStyleRecommendGoods(RelRecommendGoodsParams params) {

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_STYLE_RECOMMEND_GOODS,
				this.asStringArray("goodsId"),
				this.asObjectArray(params.getStyleId()));

		return buildPostRequest(NetUrls.GET_STYLE_RECOMMEND_GOODS, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getCurrentCategoryRelation(int categoryId) {
		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_CURRENT_CATEGORY_RELATION,
				this.asStringArray("catId"),
				this.asObjectArray(categoryId));

		return buildPostRequest(NetUrls.GET_CURRENT_CATEGORY_RELATION, paramsMap);
	}

	/**
	 * Overwrites any existing "listShowType", which is why every caller invokes it after its last
	 * merge of outside params.
	 */
	private void setListShowType(@NonNull HashMap<String, Object> params, int type) {
		params.put("listShowType", type);
	}

}
