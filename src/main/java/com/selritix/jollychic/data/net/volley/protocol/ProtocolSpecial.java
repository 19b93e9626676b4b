/*
 * Builds the request for one page of the special-offer list of a given type, parsed into
 * SpecialOfferContainerEntity.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.server.SpecialOfferContainerEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.util.HashMap;

/**
 * 特价相关
 */
public class ProtocolSpecial extends ProtocolBase{
    //获取特价列表
    public static Request<String> getSpecialOfferList(int offerType, int pageIndex, int pageSize,
                                                      Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // pageIndex is sent twice, as pageNum and as seq, and pageSize goes out as rowsPerpage.
        // For example, type 2, page 3 and size 20 send type=2, pageNum=3, rowsPerpage=20 and
        // seq=3.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_GET_SPECIAL_OFFER_LIST,
                getParamsKeyArr("type", "pageNum", "rowsPerpage", "seq"),  getParamsValueArr(offerType, pageIndex, pageSize, pageIndex));
        return sendJsonByPost4FastJson(Urls.URL_GET_SPECIAL_OFFER_LIST, listener, errorListener, SpecialOfferContainerEntity.class, hashMapParams);
    }
}
