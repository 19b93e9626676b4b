/*
 * Builds Volley string requests for the flash-sale screens: tab list, tab info, top banner,
 * seckill list, flash goods list, and the followed-goods list. Calls without inputs use
 * buildSimpleRequest. The rest build a map through arraysToParamMap and post it to the URL that
 * the map was built for. The two goods-list methods merge a caller's exposure map into the
 * parameters as their final step.
 */
package com.selritix.jollychic.data.net.remote.impl;

import java.util.Map;
import com.selritix.jollychic.data.net.Urls;
import androidx.annotation.NonNull;

import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.data.net.api.FlashSaleRemoteApi;
import com.selritix.jollychic.domain.flashsale.FlashSecKillListUseCase.FlashSecKillRequest;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase.FlashTopBannerRequest;

import java.util.HashMap;

/**
 * Description：限时抢购接口
 */
public class FlashSaleRemote extends ApiRequestBase implements FlashSaleRemoteApi {

	public FlashSaleRemote(@NonNull RequestFactory requestFactory) {
		super(requestFactory);
	}

	@Override
	public com.android.volley.request.base.Request<String> getTabList() {
		return buildSimpleRequest(NetUrls.GET_FLASH_SALE_TAB_LIST);
	}

	@Override
	public com.android.volley.request.base.Request<String> getFlashTopBanner(FlashTopBannerRequest flashTopBannerRequest) {
		return buildSimpleRequest(NetUrls.GET_FLASH_TOP_BANNER);
	}

	@Override
	public com.android.volley.request.base.Request<String> getFlashSaleTabInfo() {
		return buildSimpleRequest(NetUrls.GET_FLASH_SALE_TAB_INFO);
	}

	@Override
	public com.android.volley.request.base.Request<String> getFlashSecKillList(FlashSecKillRequest flashSecKillRequest) {

		// The keys and the values are listed in the same order and must stay in step.
		String[] paramsKeys = asStringArray("groupIds", "seq");
		Object[] paramsValues = asObjectArray(flashSecKillRequest.getSessionKey(), flashSecKillRequest.getPage());

		HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_FLASH_SEC_KILL_LIST, paramsKeys, paramsValues);

		return buildPostRequest(NetUrls.GET_FLASH_SEC_KILL_LIST, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getFlashSaleGoodsList(String twoCatId, int pageNum, long tabTime,
																				Map<String, String> exposureDataMap) {
		// tabTime goes twice, as "tabTime" and as "seq"; exposure entries win on shared keys.
		HashMap<String, Object> paramsMap = arraysToParamMap(Urls.URL_FLASH_GOODS_LIST,
				asStringArray("twoCatId", "pageNum", "tabTime", "seq"),
				asObjectArray(twoCatId, pageNum + "", tabTime + "", tabTime + ""));
		// HashMap.putAll throws NullPointerException on a null map, so callers must pass an empty
		// map when they have no exposure data.
		paramsMap.putAll(exposureDataMap);
		return buildPostRequest(Urls.URL_FLASH_GOODS_LIST, paramsMap);
	}

	@Override
	public com.android.volley.request.base.Request<String> getFollowGoodsList(int pageNum, Map<String, String> exposureDataMap) {
		// The page number is sent as text, so page 1 goes out as "1".
		HashMap<String, Object> paramsMap = arraysToParamMap(Urls.URL_REMIND_LIST,
				asStringArray("pageNum"), asObjectArray(pageNum + ""));
		// Merged last, as in getFlashSaleGoodsList, so an exposure entry named "pageNum" replaces
		// the page given; a null map throws NullPointerException.
		paramsMap.putAll(exposureDataMap);
		return buildPostRequest(Urls.URL_REMIND_LIST, paramsMap);
	}

}
