/*
 * Builds wishlist requests for saved goods, recommended goods and followed shops. Fixed fields are
 * set first through arraysToParamMap. Where the caller supplies an extra map, it is merged in last
 * with putAll, so caller entries replace fixed ones that have the same key.
 */
package com.selritix.jollychic.data.net.remote.impl;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.api.WishListRemoteApi;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishListRemoteApiImpl extends ApiRequestBase implements WishListRemoteApi {

    public WishListRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public com.android.volley.request.base.Request<String> getGoodsCollect(int pageNum, @NonNull Map<String, String> map) {
        String[] paramsKeys = asStringArray("pageNum", "flashSale");
        // flashSale is sent as the byte value 0, not an int.
        Object[] paramsValue = asObjectArray(pageNum, (byte) 0);
        HashMap<String, Object> paramsMap = arraysToParamMap(NetUrls.GET_GOODS_COLLECT, paramsKeys, paramsValue);
        // This merge must run after arraysToParamMap; HashMap.putAll replaces existing keys, so a
        // caller pageNum of "3" overrides the int argument.
        paramsMap.putAll(map);
        return buildPostRequest(NetUrls.GET_GOODS_COLLECT, paramsMap);
    }

    @Override
    public com.android.volley.request.base.Request<String> getRecommendGoods(String ids, @NonNull Map<String, String> paramsMap) {
        String[] paramsKeys = asStringArray("recomendsGoodsIds", "flashSaleType", "appVersion");
        // flashSaleType is the byte value 1, and appVersion is the installed version name read
        // from the app context on each call.
        Object[] paramsValue = asObjectArray(ids, (byte) 1, AppUtils.getVersionName(ToolAppExt.getAppContext()));

        HashMap<String, Object> map = arraysToParamMap(NetUrls.RECOMMEND_GOODS, paramsKeys, paramsValue);
        map.putAll(paramsMap);
        // This request goes through buildRequest rather than buildPostRequest.
        return buildRequest(NetUrls.RECOMMEND_GOODS, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> addGoodsCollect(List<WishGoodsCollectParamModel> list) {
        String[] paramsKey = asStringArray("goodsList");
        // The whole list is sent as a single goodsList value, a JSON array.
        Object[] paramsValue = asObjectArray(com.alibaba.fastjson.JSON.toJSONString(list));

        HashMap<String, Object> map = arraysToParamMap(NetUrls.ADD_GOODS_COLLECT, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.ADD_GOODS_COLLECT, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> getShopsCollect(int pageNum) {
        String[] paramsKey = asStringArray("pageNum");
        Object[] paramsValue = asObjectArray(pageNum);

        // Only the page number is sent; paging starts from whatever value the caller passes.
        HashMap<String, Object> map = arraysToParamMap(NetUrls.GET_SHOPS_COLLECT, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.GET_SHOPS_COLLECT, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> cancelOrAddShopsCollect(int type, String storeId) {
        String[] paramsKey = asStringArray("storeIdStr", "optType", "seq");
        Object[] paramsValue = asObjectArray(storeId, type, type);

        HashMap<String, Object> map = arraysToParamMap(NetUrls.CANCEL_OR_ADD_SHOPS_COLLECT, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.CANCEL_OR_ADD_SHOPS_COLLECT, map);
    }

}
