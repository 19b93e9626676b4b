/*
 * Builds the flash-sale network requests. Each static method fills a string-to-string parameter
 * map, or passes none, and hands it to the inherited sendJsonByPost4FastJson together with an
 * endpoint from Urls, the caller's success and error listeners, and the entity class the reply is
 * read into. It returns the Request that call produces. Three maps go through
 * BusinessCommon.addExposureParamsMap just before sending: the goods list, the home intro and the
 * reminded list.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.server.FlashSaleTabEntity;
import com.selritix.jollychic.data.entity.server.HomeFlashSaleIntroEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.business.BusinessCommon;

import java.util.HashMap;

/**
 * flash sale 相关请求
 */
public class ProtocolFlashSale extends ProtocolBase{

    /**
     * get flash tab time.
     */
    public static Request<String> getFlashSaleTabList(Response.JListener<String> listener,
                                                      Response.ErrorListener errorListener) {
        // No parameters are needed, so null is passed in place of a map, and the reply is read as
        // FlashSaleTabEntity.
        return sendJsonByPost4FastJson(Urls.URL_FLASH_TAB, listener, errorListener,
                FlashSaleTabEntity.class, null);
    }

    /**
     * get flash goods list
     */
    public static Request<String> getFlashGoodsListNew(String strTwoCatId, int pageNum,
                                                       long tabStartTime, Response.JListener<String> listener,
                                                       Response.ErrorListener errorListener) {
        // The same tabStartTime value fills both "tabTime" and "seq". Keys and values are listed
        // in matching order, so a new key needs its value at the same position.
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_FLASH_GOODS_LIST,
                                            getParamsKeyArr("twoCatId", "pageNum", "tabTime", "seq"),
                                            getParamsValueArr(strTwoCatId, pageNum, tabStartTime, tabStartTime));

        // Called after the map is complete, so the exposure step sees every list parameter before
        // the request is sent.
        BusinessCommon.addExposureParamsMap(customMap);

        return sendJsonByPost4FastJson(Urls.URL_FLASH_GOODS_LIST, listener, errorListener,
                RecommendGoodsContainerEntity.class, customMap);
    }

    /**
     * get flash sale home.
     */
    public static Request<String> getFlashGoodsHome(Response.JListener<String> listener,
                                                    Response.ErrorListener errorListener) {
        HashMap<String, String> map = new HashMap<>();
        BusinessCommon.addExposureParamsMap(map);
        return sendJsonByPost4FastJson(Urls.URL_FLASH_HOME, listener,
                errorListener, HomeFlashSaleIntroEntity.class, map);
    }

    /**
     * set 'reminder me' or 'reminded'
     */
    public static Request<String> flashGoodsFollowNew(int flashId, int type, Response.JListener<String> listener,
                                                      Response.ErrorListener errorListener){
        // type and flashId become decimal text by string concatenation, e.g. flashId 37 gives
        // "37". No exposure step is applied here, and only the generic ServerResponseEntity is
        // expected back.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        map.put("flashSaleId", "" + flashId);
        return sendJsonByPost4FastJson(Urls.URL_GOODS_FOLLOW, listener, errorListener,
                ServerResponseEntity.class, map);
    }

    /**
     * Get all you have already been reminded flash goods list
     */
    public static Request<String> flashGoodFollowEndedListNew(int pageNum,
                                                              Response.JListener<String> listener,
                                                              Response.ErrorListener errorListener){

        HashMap<String,String> map = new HashMap<>();
        map.put("pageNum", "" + pageNum);

        // Only pageNum is set before this call, so the exposure step sees just the page number.
        BusinessCommon.addExposureParamsMap(map);

        return sendJsonByPost4FastJson(Urls.URL_REMINDENDED_LIST, listener, errorListener,
                RecommendGoodsContainerEntity.class, map);
    }
}
