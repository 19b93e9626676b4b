/*
 * Builds Volley string requests for the wish list: a paged collect list, recommendations for given
 * goods and a sync of added goods. Each fills a map from paired name and value arrays, and the two
 * read calls also merge exposure entries.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.WishListRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;

import java.util.HashMap;
import java.util.Map;

public class WishListRemoteApiVolley extends RemoteApiBase implements WishListRemoteApi {

    public WishListRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    /**
     * flashSale is always "0". putAll runs last, so an exposure key "pageNum" or "flashSale" would
     * override the value set here.
     */
    @Override
    public Request<String> getGoodsCollect(int pageNum, @NonNull Map<String, String> exposureDataMap) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_GET_GOODS_COLLECT_LIST,
                change2StringArray("pageNum", "flashSale"),
                change2StringArray(pageNum + "", "0"));
        customParamsMap.putAll(exposureDataMap);
        return createRequest4SendJsonByPost(Urls.URL_GET_GOODS_COLLECT_LIST, customParamsMap);
    }

    /**
     * This is the only request here sent as a GET, with the map handed to the URL helper.
     * flashSaleType is always "1", the key is spelled "recomendsGoodsIds", and a null goodsIds
     * becomes the text "null" through concatenation.
     */
    @Override
    public Request<String> getRecommendGoods(String goodsIds, @NonNull Map<String, String> exposureDataMap) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_RECOMMEND_GOODS_INFO,
                change2StringArray("recomendsGoodsIds", "flashSaleType"),
                change2StringArray(goodsIds + "", "1"));
        customParamsMap.putAll(exposureDataMap);
        return createRequest4SendUrlByGet(Urls.URL_RECOMMEND_GOODS_INFO, customParamsMap);
    }

    /**
     * The JSON text of goods ids is sent unchanged as the single "goodsList" value.
     */
    @Override
    public Request<String> addGoodsCollect(String goodsIdsJsonStr) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_WL_SYNCLIST,
                change2StringArray("goodsList"),
                change2StringArray(goodsIdsJsonStr));
        return createRequest4SendJsonByPost(Urls.URL_WL_SYNCLIST, customParamsMap);
    }
}
