/*
 * Builds the order-related server requests: submitting an order, payment info and paying from the
 * balance, the order list and detail, cancelling, receiver contact info, sending and verifying the
 * cash-on-delivery SMS code, the payment result and confirming receipt. Each static method
 * collects its parameters as key and value arrays in matching positions and turns them into a map
 * for its URL through the inherited helpers. It then hands that map, the listener pair and a reply
 * entity class to a send helper, which returns the Volley Request to the caller. Every call is a
 * JSON POST except cancellation, which uses the GET helper. Order submission also flattens its
 * shipping list into a JSON array text first.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.data.entity.server.CodSmsCode4SendEntity;
import com.selritix.jollychic.data.entity.server.CodSmsCode4VerifyEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailContainerEntity;
import com.selritix.jollychic.data.entity.server.OrderListContainerEntity;
import com.selritix.jollychic.data.entity.server.OrderPayResultContainerEntity;
import com.selritix.jollychic.data.entity.server.OrderTelInfoContainerEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.entity.server.SubmitOrderEntity;
import com.selritix.jollychic.data.entity.server.UserBalanceEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.presentation.model.normal.SubmitOrderShippingModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolOrder extends ProtocolBase {

    /** 跟购物车相关的接口，checkout参数是1表示部分下单，0表示全部下单 **/
    public static final int CHECKOUT_ALL = 0;
    /** 不使用部分下单 **/
    @Deprecated
    public static final int CHECKOUT_PART = 1;
    public static final int USE_BALANCE = 1;

    /** 待付款 **/
    public static final String ORDER_UNPAID = "0";
    /** 待发货 **/
    public static final String ORDER_UNSHIPPED = "1";
    /** 已发货 **/
    public static final String ORDER_SHIPPED = "2";
    /** 全部订单 **/
    public static final String ORDER_ALL = "6";


    /**
     * 生成订单，最终提交
     * @param submitOrder order related parameters
     * @param responseListener request response listener
     * @param errorListener error listener
     */
    public static Request<String> getRequestSubmitOrder(SubmitOrderParamModel submitOrder,
                                                        Response.JListener<String> responseListener,
                                                        Response.ErrorListener errorListener) {
        //唯一码
        String unique = "Android_" + ToolApp.getUniqueCode();

        // Keys and values are matched by position, so the six names here must stay in the same
        // order as the six values. shippingMethod carries the shipping list as JSON array text
        // from getShippingListJsonStr, and unique is "Android_" followed by the code from
        // ToolApp.getUniqueCode.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_SUBMIT,
                getParamsKeyArr("addressId", "bonusId", "promoteSn", "shippingMethod", "cartIds", "unique"),
                getParamsValueArr(submitOrder.getAddressId(), submitOrder.getBonusId(), submitOrder.getPromoteSn(), getShippingListJsonStr(submitOrder.getShippingList()), submitOrder.getCartIds(), unique));
        // The same URL goes to the map builder and to the send helper, and the reply is parsed as
        // SubmitOrderEntity.
        return sendJsonByPost4FastJson(Urls.URL_ORDER_SUBMIT, responseListener, errorListener,
                SubmitOrderEntity.class, customParamsMap);
    }



    /**
     * 根据订单号，获取支付链接
     */
    public static Request<String> requestPayInfo(int orderId, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // The map stays null unless the order id is positive.
        HashMap<String, String> customParamsMap = null;
        // For example, orderId -1 or 0 skips this branch, and the request is sent with a null
        // custom map instead of a bad id.
        if (orderId > 0) {
            customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_PAY_INFO, getParamsKeyArr("orderId"), getParamsValueArr(orderId));
        }

        return sendJsonByPost4FastJson(Urls.URL_ORDER_PAY_INFO, listener, errorListener, PayInfoEntity.class, customParamsMap);
    }


    /**
     * 获取用户余额
     */
    public static Request<String> requestUserBalance(Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // This call has no parameters of its own, so null is passed as the custom map.
        return sendJsonByPost4FastJson(Urls.URL_ORDER_GETUSERBALANCE, responseListener, errorListener,
                UserBalanceEntity.class, null);
    }

    /**
     * 使用余额支付
     */
    public static Request<String> requestPayUseBalance(int orderId, String orderSn, Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // The parameter map is built inline from orderId and orderSn. The reply is parsed as the
        // base ServerResponseEntity rather than an order-specific type.
        return sendJsonByPost4FastJson(Urls.URL_ORDER_PAYBALANCE, responseListener, errorListener,
                ServerResponseEntity.class, changeCustomParamsArr2Map(Urls.URL_ORDER_PAYBALANCE, getParamsKeyArr("orderId", "orderSn"), getParamsValueArr(orderId, orderSn)));
    }


    /**
     * 获取订单列表
     */
    public static Request<String> requestOrderList(String orderType, int pageNum, int seq,
                                               Response.JListener<String> responseListener, Response.ErrorListener errorListener) {

        // pageNum is turned into a String here while seq goes in as an int, so getParamsValueArr
        // takes values of mixed types. orderType is one of the ORDER_* codes above, for example
        // ORDER_UNPAID "0" or ORDER_ALL "6".
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_LIST,
                getParamsKeyArr("orderType", "pageNum", "seq"),
                getParamsValueArr(orderType, String.valueOf(pageNum), seq));
        // The finished map is passed to BusinessCommon.addExposureParamsMap before it is sent, so
        // whatever that call puts into it travels with the request.
        BusinessCommon.addExposureParamsMap(customParamsMap);

        return sendJsonByPost4FastJson(Urls.URL_ORDER_LIST, responseListener, errorListener,
                OrderListContainerEntity.class, customParamsMap);
    }


    /**
     * 获取订单详情
     */
    public static Request<String> requestOrderDetail(int orderId,
                                                     Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_DETAIL_NEW,
                getParamsKeyArr("orderId"), getParamsValueArr(orderId));
        // This is the same step as in requestOrderList and must come after the map is built, so
        // its entries reach the server along with orderId.
        BusinessCommon.addExposureParamsMap(customParamsMap);

        return sendJsonByPost4FastJson(Urls.URL_ORDER_DETAIL_NEW, responseListener, errorListener,
                OrderDetailContainerEntity.class, customParamsMap);
    }

    /**
     * 取消订单
     */
    public static Request<String> requestCancelOrder(String orderId, int cancelReason,
                                                    Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // Here orderId arrives as a String, while the other order calls take an int. The same
        // value is supplied both as orderId and as seq.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_CANCEL,
                getParamsKeyArr("orderId", "cancelReason", "seq"),
                getParamsValueArr(orderId, cancelReason, orderId));

        // This is the only call in the class that goes through the GET helper instead of the JSON
        // POST one.
        return sendUrlByGet4FastJson(Urls.URL_ORDER_CANCEL, responseListener, errorListener,
                ServerResponseEntity.class, customParamsMap);
    }


    /**
     * 获取订单收货人信息
     */
    public static Request<String> requestOrderTelInfo(int orderId, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_TEL_INFO,
                getParamsKeyArr("orderId"), getParamsValueArr(orderId));

        return sendJsonByPost4FastJson(Urls.URL_ORDER_TEL_INFO, listener, errorListener,
                OrderTelInfoContainerEntity.class, customParamsMap);
    }

    /**
     * 发送cod验证码
     * @param orderId 订单号
     * @param telNum 手机号码
     */
    public static Request<String> sendCodSmsCode(int orderId, String telNum,
                                                 Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Sends the phone number together with the order id, and the reply is parsed as
        // CodSmsCode4SendEntity. verifyCodSmsCode below then submits the code the user received.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_SEND_COD_SMS_CODE,
                getParamsKeyArr("orderId", "telNum"), getParamsValueArr(orderId, telNum));

        return sendJsonByPost4FastJson(Urls.URL_ORDER_SEND_COD_SMS_CODE, listener, errorListener,
                CodSmsCode4SendEntity.class, customParamsMap);
    }

    /**
     * 验证cod验证码
     * @param orderId: 订单号
     * @param verifyCode: 验证码
     */
    public static Request<String> verifyCodSmsCode(int orderId, String verifyCode,
                                                 Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_VERIFY_COD_SMS_CODE,
                getParamsKeyArr("orderId", "verifyCode"), getParamsValueArr(orderId, verifyCode));

        return sendJsonByPost4FastJson(Urls.URL_ORDER_VERIFY_COD_SMS_CODE, listener, errorListener,
                CodSmsCode4VerifyEntity.class, customParamsMap);
    }


    /**
     * Asks for the payment result of one order, parsed as OrderPayResultContainerEntity. Unlike
     * requestPayInfo, it sends orderId even when it is 0 or below.
     */
    public static Request<String> getOrderPayResult(int orderId, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_PAY_RESULT,
                getParamsKeyArr("orderId"), getParamsValueArr(orderId));

        return sendJsonByPost4FastJson(Urls.URL_ORDER_PAY_RESULT, listener, errorListener,
                OrderPayResultContainerEntity.class, customParamsMap);
    }


    /**
     * 确认收货，手动签收订单
     */
    public static Request<String> requestConfirmOrder(int orderId, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Sends only the order id, and the reply is read as the base ServerResponseEntity.
        HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_ORDER_CONFIRM_ORDER,
                getParamsKeyArr("orderId"), getParamsValueArr(orderId));

        return sendJsonByPost4FastJson(Urls.URL_ORDER_CONFIRM_ORDER, listener, errorListener,
                ServerResponseEntity.class, customParamsMap);
    }

    /**
     * Serializes the shipping choices into JSON array text, with one object per item holding popId
     * and shippingId. popId is always written as a String, so an item with popId 12 and shippingId
     * 3 gives an object with "popId":"12" and shippingId as returned by getShippingId. An empty
     * list gives "[]". A JSONException is logged and the empty string returned, so submission then
     * carries an empty shippingMethod.
     */
    private static String getShippingListJsonStr(List<SubmitOrderShippingModel> shippingList) {

        JSONArray jsonArr = new JSONArray();
        try{
            JSONObject jsonObj;
            for(SubmitOrderShippingModel item : shippingList) {
                // A fresh object is made on each pass, so no two array entries share an instance.
                jsonObj = new JSONObject();
                jsonObj.put("popId", String.valueOf(item.getPopId()));
                jsonObj.put("shippingId", item.getShippingId());

                jsonArr.put(jsonObj);
            }
            return JSONArrayInstrumentation.toString(jsonArr);

        }catch(JSONException e){
            ToolException.printStackTrace(ProtocolOrder.class, e);
            return "";
        }
    }



}
