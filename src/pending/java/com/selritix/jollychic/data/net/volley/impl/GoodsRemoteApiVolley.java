/*
 * Builds Volley string requests for browsing history and recommended goods. Each method fills a
 * parameter map from a names array and a same-order values array, and the two list requests also
 * merge in the caller's exposure entries before posting as JSON.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.GoodsRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.util.HashMap;
import java.util.Map;

public class GoodsRemoteApiVolley extends RemoteApiBase implements GoodsRemoteApi {

    public GoodsRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    /**
     * putAll comes after the page entry, so exposure keys win on any clash with "pageNum".
     */
    @Override
    public Request<String> getHistoryGoods(int pageNum, @NonNull Map<String, String> exposureDataMap) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_HISTORY_GOODS,
                change2StringArray("pageNum"),
                change2ObjectArray(pageNum));
        customParamsMap.putAll(exposureDataMap);
        return createRequest4SendJsonByPost(Urls.URL_HISTORY_GOODS, customParamsMap);
    }

    /**
     * goodsIdBat is passed through as one value, and no exposure data is added.
     */
    @Override
    public Request<String> deleteHistory(String goodsIdBat) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_DELETE_HISTORY_GOODS,
                change2StringArray("goodsIdBat"),
                change2ObjectArray(goodsIdBat));
        return createRequest4SendJsonByPost(Urls.URL_DELETE_HISTORY_GOODS, customParamsMap);
    }

    /**
     * The names run fetchCount, pageNum, rowsPerpage, the reverse of the parameter order, so the
     * values array is written in that same reversed order to keep each name on its value. Exposure
     * entries are merged last and override any clashing key.
     */
    @Override
    public Request<String> getRecommendGoods(int rowsPerpage, int pageNum, int fetchCount, @NonNull Map<String, String> exposureDataMap) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_RECOMMEND_GLOBAL_GOODS_LIST,
                change2StringArray("fetchCount", "pageNum", "rowsPerpage"),
                change2ObjectArray(fetchCount, pageNum, rowsPerpage));
        customParamsMap.putAll(exposureDataMap);
        return createRequest4SendJsonByPost(Urls.URL_RECOMMEND_GLOBAL_GOODS_LIST, customParamsMap);
    }
}
