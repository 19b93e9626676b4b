/*
 * Builds Volley string requests for the return and refund flow of an order: fetching returnable
 * goods, submitting a return, reading its detail, cancelling it and reporting the goods sent back.
 * Every method turns its numbers into text, pairs a names array with a values array by position
 * into a map, and posts it as JSON. The three write calls read their fields from the matching use
 * case's RequestValues.
 */
package com.selritix.jollychic.data.net.volley.impl;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.api.OrderRemoteApi;
import com.selritix.jollychic.data.net.volley.RequestCreator;
import com.selritix.jollychic.data.net.volley.impl.base.RemoteApiBase;
import com.selritix.jollychic.domain.interactor.order.refund.CancelReturn;
import com.selritix.jollychic.domain.interactor.order.refund.SendBack;
import com.selritix.jollychic.domain.interactor.order.refund.SubmitReturnOrderGoods;

import java.util.HashMap;

public class OrderRemoteApiVolley extends RemoteApiBase implements OrderRemoteApi {

    public OrderRemoteApiVolley(@NonNull RequestCreator requestCreator) {
        super(requestCreator);
    }

    @Override
    public Request<String> getReturnOrderGoods(int orderId, int orderGoodsId) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_GET_RETURN_ORDER_GOODS,
                change2StringArray("orderId", "orderGoodsId"),
                change2StringArray(orderId + "", orderGoodsId + ""));
        return createRequest4SendJsonByPost(Urls.URL_ORDER_GET_RETURN_ORDER_GOODS, customParamsMap);
    }

    /**
     * Six names and six values must stay aligned. When ToolList reports the image list empty, the
     * "imageList" value is null; otherwise the list's own toString text is sent as one value. The
     * numeric fields are concatenated into text and the description is passed as it is.
     */
    @Override
    public Request<String> submitReturnOrderGoods(SubmitReturnOrderGoods.RequestValues requestValues) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_SUBMIT_RETURN_ORDER_GOODS,
                change2StringArray("orderId", "orderGoodsId",
                        "reasonId", "desc", "returnGoodsNum", "imageList"),
                change2StringArray(requestValues.getOrderId() + "", requestValues.getOrderGoodsId() + "",
                        requestValues.getReasonId() + "", requestValues.getDesc(), requestValues.getReturnGoodsNum() + "",
                        ToolList.isEmpty(requestValues.getImageList()) ? null : requestValues.getImageList().toString()));
        return createRequest4SendJsonByPost(Urls.URL_ORDER_SUBMIT_RETURN_ORDER_GOODS, customParamsMap);
    }

    /**
     * Takes the same two ids as getReturnOrderGoods but posts them to the return-info URL.
     */
    @Override
    public Request<String> getRefundDetail(int orderId, int orderGoodsId) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_GET_RETURN_INFO,
                change2StringArray("orderId", "orderGoodsId"),
                change2StringArray(orderId + "", orderGoodsId + ""));
        return createRequest4SendJsonByPost(Urls.URL_ORDER_GET_RETURN_INFO, customParamsMap);
    }

    /**
     * Like sendBack, this adds returnRecId to the order and goods ids. All three are numbers
     * turned into text in the same order as their names.
     */
    @Override
    public Request<String> cancelReturn(CancelReturn.RequestValues requestValues) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_CANCEL_RETURN,
                change2StringArray("orderId", "orderGoodsId", "returnRecId"),
                change2StringArray(requestValues.getOrderId() + "", requestValues.getOrderGoodsId() + "", requestValues.getReturnRecId() + ""));
        return createRequest4SendJsonByPost(Urls.URL_ORDER_CANCEL_RETURN, customParamsMap);
    }

    /**
     * trackNum and shippingName are passed as they are, while the three ids are concatenated into
     * text. Five names match five values by position.
     */
    @Override
    public Request<String> sendBack(SendBack.RequestValues requestValues) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_SEND_BACK,
                change2StringArray("orderId", "orderGoodsId", "returnRecId", "trackNum", "shippingName"),
                change2StringArray(requestValues.getOrderId() + "", requestValues.getOrderGoodsId() + "",
                        requestValues.getReturnRecId() + "", requestValues.getTrackNum(), requestValues.getShippingName()));
        return createRequest4SendJsonByPost(Urls.URL_ORDER_SEND_BACK, customParamsMap);
    }
}
