/*
 * Builds Volley string requests for the flash-sale goods lists. Each method pairs a names array
 * with a values array by position, merges the caller's exposure entries into the resulting map and
 * posts it as JSON.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.FlashSaleRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;
import com.selritix.jollychic.domain.interactor.flashsale.GetFlashSaleGoodsList;

import java.util.HashMap;
import java.util.Map;

public class FlashSaleRemoteApiVolley extends RemoteApiBase implements FlashSaleRemoteApi {

    public FlashSaleRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    /**
     * pageNum is turned into text by concatenation, so page 2 becomes "2". putAll runs after the
     * map is built, so an exposure entry with the key "pageNum" would replace the page value.
     */
    @Override
    public Request<String> getFollowGoodsList(int pageNum, @NonNull Map<String, String> exposureDataMap) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_REMIND_LIST,
                change2StringArray("pageNum"),
                change2StringArray(pageNum + ""));
        customParamsMap.putAll(exposureDataMap);
        return createRequest4SendJsonByPost(Urls.URL_REMIND_LIST, customParamsMap);
    }

    /**
     * tabTime is sent twice, under "tabTime" and "seq", so a tab time of 10 yields "10" for both.
     * The four names and four values must stay in the same order.
     */
    @Override
    public Request<String> getFlashSaleGoodsList(GetFlashSaleGoodsList.RequestValues requestValues) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_FLASH_GOODS_LIST,
                change2StringArray("twoCatId", "pageNum", "tabTime", "seq"),
                change2StringArray(requestValues.getTwoCatId(), requestValues.getPageNum() + "",
                        requestValues.getTabTime() + "", requestValues.getTabTime() + ""));
        customParamsMap.putAll(requestValues.getExposureDataMap());
        return createRequest4SendJsonByPost(Urls.URL_FLASH_GOODS_LIST, customParamsMap);
    }
}
