/*
 * Builds Volley string requests for server-driven page layouts ("edtion") and their parts: the
 * layout itself, its flash sale, recommended goods, followed and recommended stores, and coupons.
 * Most methods pair a key array with a value array through arraysToParamMap and post the map with
 * buildPostRequest. getNativeEdtion also replaces the retry policy on the request it builds.
 * Sub-warehouse support reaches the server in two ways: as a listed value read from
 * ServerConfigPrefs in getNativeEdtion, and through BusinessUtils.putSubWarehouseFlag in
 * getEdtionRecommendGoods.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.NativeEdtionRemoteApi;
import com.selritix.jollychic.domain.nativeedition.EdtionCouponUseCase.CouponRequestValues;
import com.selritix.jollychic.domain.nativeedition.EdtionRecommendGoodsUseCase.RecommendGoodsRequestValues;
import com.selritix.jollychic.domain.usecase.store.FollowingStoreUseCase.FollowingStoreRequest;
import com.selritix.jollychic.domain.usecase.store.RecommendStoreUseCase.RecommendStoreRequest;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.HashMap;

public class NativeEdtionRemote extends ApiRequestBase implements NativeEdtionRemoteApi {

	public NativeEdtionRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> getNativeEdtion(int home_or_menu, int edtionVType) {

		String[] paramsKeys = this.asStringArray("edtionId", "edtionVType", "isSupportSubWarehouse");

		// The sub-warehouse setting is read from ServerConfigPrefs each time a request is built,
		// so a change there affects the next request.
		Object[] paramsValues = this.asObjectArray(
				home_or_menu, edtionVType, ServerConfigPrefs.getInstance().getSubWarehouseSupport());

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_NATIVE_EDTION, paramsKeys, paramsValues);
		// Only -1 adds "isNewHome" with value 0; any other value leaves that key out. Either way,
		// the value is also sent as "edtionId".
		if (home_or_menu == -1) {
			paramsMap.put("isNewHome", 0);
		}

		// The request is kept in a local so its policy can be changed before it is returned.
		com.android.volley.request.base.Request<String> request = buildPostRequest(NetUrls.GET_NATIVE_EDTION, paramsMap);
		//单独设置超时与重试策略
		request.setRetryPolicy(new com.android.volley.retry.DefaultRetryPolicy(20000, 1, 1.0f));

		return request;
	}

	@Override
	public com.android.volley.request.base.Request<String> getEdtionFlashSale() {

		// Takes no inputs, so no parameter map is built.
		return buildSimpleRequest(NetUrls.GET_EDTION_FLASH_SALE);
	}

	@Override
	public com.android.volley.request.base.Request<String> getEdtionRecommendGoods(RecommendGoodsRequestValues requestValues) {

		String[] paramsKeys = this.asStringArray("pageNum", "pageSize", "sortType", "seq");

		Object[] paramsValues = this.asObjectArray(
				requestValues.getPage(), requestValues.getPageSize(), requestValues.getSortType(), requestValues.getSeq());

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_EDTION_RECOMMEND_GOODS, paramsKeys, paramsValues);

		// These five keys are added after the map is built, so each replaces a same-named key from
		// the arrays above.
		paramsMap.put("uri", requestValues.getUri());
		paramsMap.put("tabCode", requestValues.getTabCode());
		paramsMap.put("moduleId", requestValues.getModuleId());
		paramsMap.put("edtionVType", requestValues.getEdtionVType());
		paramsMap.put("showGoodsStarInfo", requestValues.getShowGoodsStarInfo());

		// Called after all other puts, so the flag's entries are the last written into the map.
		BusinessUtils.putSubWarehouseFlag(paramsMap);

		return buildPostRequest(NetUrls.GET_EDTION_RECOMMEND_GOODS, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getFollowingStore(FollowingStoreRequest request) {
		// Same paging keys as getRecommendStore below; the two methods differ only in their
		// endpoint.
		String[] paramsKeys = this.asStringArray("pageNum", "pageSize");

		Object[] paramsValues = this.asObjectArray(request.getPageNum(), request.getPageSize());

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_FOLLOWING_STORE, paramsKeys, paramsValues);
		return buildPostRequest(NetUrls.GET_FOLLOWING_STORE, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getRecommendStore(RecommendStoreRequest request) {
		String[] paramsKeys = this.asStringArray("pageNum", "pageSize");

		Object[] paramsValues = this.asObjectArray(request.getPageNum(), request.getPageSize());

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_RECOMMEND_STORE, paramsKeys, paramsValues);
		return buildPostRequest(NetUrls.GET_RECOMMEND_STORE, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getEdtionCoupon(CouponRequestValues requestValues) {

		String[] paramsKeys = this.asStringArray("couponCode", "type", "count");

		Object[] paramsValues = this.asObjectArray(
				requestValues.getCouponCode(), requestValues.getType(), requestValues.getCount());

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_RECOMMEND_STORE, paramsKeys, paramsValues);

		return buildPostRequest(NetUrls.GET_EDTION_COUPON, paramsMap);
	}

}
