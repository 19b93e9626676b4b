/*
 * Builds the Volley requests for order detail, listing, cancellation, confirmation, return and
 * refund endpoints. Each method packs its arguments into a parameter map, mostly through
 * arraysToParamMap with name and value arrays matched by position. Optional keys are added only
 * when set, and the request comes from a build helper inherited from ApiRequestBase. Endpoints
 * come from NetUrls, except in the last five methods, which use Urls and turn numeric ids into
 * strings. The class declares no fields; cancelOrder alone goes through buildRequest instead of
 * buildPostRequest.
 */
package com.selritix.jollychic.data.net.remote.impl;

import java.util.List;
import com.selritix.jollychic.data.net.Urls;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.api.OrderRemoteApi;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.pay.result.GetCodAuditResultUseCase;
import com.selritix.jollychic.domain.order.CancelOrderUseCase;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase;
import com.selritix.jollychic.domain.order.GetOrderListUseCase;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.BatchSubmitReturnGoodsUseCase;
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ExtraRefundParamsModel;

import java.util.HashMap;

public class OrderRemoteApiImpl extends ApiRequestBase implements OrderRemoteApi {


    /**
     * The factory is handed to ApiRequestBase, which supplies the build helpers used below.
     */
    public OrderRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }


    @Override
    public Request<String> getOrderReviewGoodsList(String orderId) {
        String[] paramName = asStringArray("orderId");
        Object[] paramValue = asObjectArray(orderId);
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_ORDER_REVIEW_GOODS, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_ORDER_REVIEW_GOODS, param);
    }

    @Override
    public Request<String> getOrderDetail(String orderId) {
        String[] paramName = asStringArray("orderId");
        Object[] paramValue = asObjectArray(orderId);
        // Same single-key form as getOrderReviewGoodsList; only the endpoint differs.
        HashMap<String, Object> params = arraysToParamMap(NetUrls.URL_ORDER_DETAIL, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_ORDER_DETAIL, params);
    }

    @Override
    public Request<String> cancelOrder(CancelOrderUseCase.CancelOrderValues params) {
        // The order id is sent twice, as orderId and as seq.
        String orderId = params.getOrderId();
        String[] paramName = asStringArray("orderId", "cancelReason", "seq");
        Object[] paramValue = asObjectArray(orderId, params.getReasonId(), orderId);
        HashMap<String, Object> postParams = arraysToParamMap(NetUrls.URL_CANCEL_ORDER, paramName, paramValue);
        // The remark is added as enterReason only when non-empty.
        if (!TextUtils.isEmpty(params.getRemark())) {
            postParams.put("enterReason", params.getRemark());
        }
        // Built with buildRequest rather than buildPostRequest, unlike every other method in this
        // class.
        return buildRequest(NetUrls.URL_CANCEL_ORDER, postParams);
    }

    @Override
    public Request<String> confirmOrder(String orderId) {
        String[] paramName = asStringArray("orderId", "seq");
        // seq repeats the order id, as in cancelOrder.
        Object[] paramValue = asObjectArray(orderId, orderId);
        HashMap<String, Object> params = arraysToParamMap(NetUrls.URL_CONFIRM_ORDER, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_CONFIRM_ORDER, params);
    }

    @Override
    public Request<String> getOrderList(GetOrderListUseCase.OrderListValues params) {
        String[] paramName = asStringArray("orderType", "pageNum", "callBack");
        // Values map by position: pageSize goes out as orderType, pageIndex as pageNum and status
        // as callBack.
        Object[] paramValue = asObjectArray(params.getPageSize(), params.getPageIndex(), params.getStatus());
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_ORDER_LIST, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_ORDER_LIST, param);
    }

    @Override
    public Request<String> getOrderCancelReason(GetOrderCancelReasonUseCase.OrderCancelReasonValues params) {
        String[] paramName = asStringArray("isCodOrder", "seq");
        // getFlag fills isCodOrder and getReason fills seq.
        Object[] paramValue = asObjectArray(params.getFlag(), params.getReason());
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_ORDER_CANCEL_REASON, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_ORDER_CANCEL_REASON, param);
    }

    @Override
    public Request<String> getReturnOrderInfo(ReturnOrderInfoUseCase.Params params) {
        String[] paramName = asStringArray("orderId");
        // The order sn is sent under the key orderId.
        Object[] paramValue = asObjectArray(params.getOrderSn());
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_RETURN_ORDER_INFO, paramName, paramValue);
        // returnRecId is added only for a non-zero return order id.
        if (params.getReturnOrderId() != 0) {
            param.put("returnRecId", params.getReturnOrderId());
        }
        return buildPostRequest(NetUrls.URL_RETURN_ORDER_INFO, param);
    }

    @Override
    public Request<String> batchSubmitReturnOrderGoods(BatchSubmitReturnGoodsUseCase.SubmitParams params) {
        String[] paramName = asStringArray("orderId",
                "orderGoodsList",
                "addProofImg");
        // The goods list travels as a JSON array: a form field holds its value's text.
        Object[] paramValue = asObjectArray(params.getOrderSn(),
                com.alibaba.fastjson.JSON.toJSONString(params.getReturnGoodsList()),
                params.getCount());
        // getCount fills addProofImg, the third key in the name array.
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_BATCH_SUBMIT_RETURN_GOODS, paramName, paramValue);

        // A non-zero return type goes out as returnRecId; 0 leaves the key out.
        if (params.getReturnType() != 0) {
            param.put("returnRecId", params.getReturnType());
        }

        ExtraRefundParamsModel extraParams = params.getExtraParams();
        // Without extra params, no return-method keys are sent. With them, isPickUp is always
        // sent, and the address fields follow only for method 1.
        if (extraParams != null) {
            int selectReturnMethod = extraParams.getSelectReturnMethod();

            param.put("isPickUp", selectReturnMethod);
            // 1 means the goods are picked up at the given address
            if (selectReturnMethod == 1) {
                // districtId is sent only when positive, and districtName only when non-empty.
                if (extraParams.getDistrictId() > 0) {
                    param.put("districtId", extraParams.getDistrictId());
                }

                if (StringUtils.isNotEmpty(extraParams.getDistrictName())) {
                    param.put("districtName", extraParams.getDistrictName());
                }

                // address and unitNumber fall back to an empty string, so both keys are present
                // for a pick-up even when unset. pickUpDate is put as is.
                param.put("address", extraParams.getAddress() == null ? "" : extraParams.getAddress());
                param.put("unitNumber", extraParams.getUnitNumber() == null ? "" : extraParams.getUnitNumber());
                param.put("pickUpDate", extraParams.getPickUpDate());
            }
        }

        return buildPostRequest(NetUrls.URL_BATCH_SUBMIT_RETURN_GOODS, param);
    }

    @Override
    public Request<String> getAvailablePickupTime(int cityId) {
        String[] paramName = asStringArray("cityId");
        Object[] paramValue = asObjectArray(cityId);
        // The city id is the only parameter.
        HashMap<String, Object> params = arraysToParamMap(NetUrls.URL_AVAILABLE_PICKUP_TIME, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_AVAILABLE_PICKUP_TIME, params);
    }

    @Override
    public Request<String> getOrderRecommendGoods(OrderRecommendGoodsUseCase.Params params) {
        String[] paramName = asStringArray("orderId");
        // getGoodsIds fills the orderId key.
        Object[] paramValue = asObjectArray(params.getGoodsIds());
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_ORDER_RECOMMEND_GOODS, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_ORDER_RECOMMEND_GOODS, param);
    }

    @Override
    public Request<String> getCodOrderSysAuditResult(GetCodAuditResultUseCase.CodAuditRequestValues params) {
        String[] paramName = asStringArray("orderId");
        Object[] paramValue = asObjectArray(params.getOrderId());
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_COD_ORDER_AUDIT_RESULT, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_COD_ORDER_AUDIT_RESULT, param);
    }

    @Override
    public Request<String> getInvoiceFlag(GetInvoiceFlagUseCase.InvoiceFlagValues params) {
        String[] paramName = asStringArray("orderId", "orderType");
        // orderType is fixed at the string "1".
        Object[] paramValue = asObjectArray(params.getOrderId(), String.valueOf(1));
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_INVOICE_FLAG, paramName, paramValue);

        return buildPostRequest(NetUrls.URL_INVOICE_FLAG, param);
    }

    @Override
    public Request<String> getRefundDetail(int orderId, int orderGoodsId) {
        // Ids are turned into decimal strings by concatenation, e.g. orderId 1025 becomes "1025".
        HashMap<String, Object> param = arraysToParamMap(Urls.URL_ORDER_GET_RETURN_INFO,
                asStringArray("orderId", "orderGoodsId"), asObjectArray(orderId + "", orderGoodsId + ""));
        return buildPostRequest(Urls.URL_ORDER_GET_RETURN_INFO, param);
    }

    @Override
    public Request<String> getReturnOrderGoods(int orderId, int orderGoodsId) {
        HashMap<String, Object> param = arraysToParamMap(Urls.URL_ORDER_GET_RETURN_ORDER_GOODS,
                asStringArray("orderId", "orderGoodsId"), asObjectArray(orderId + "", orderGoodsId + ""));
        return buildPostRequest(Urls.URL_ORDER_GET_RETURN_ORDER_GOODS, param);
    }

    @Override
    public Request<String> cancelReturn(int orderId, int orderGoodsId, int returnRecId) {
        // All three ids go out as decimal strings, built the same way as in getRefundDetail.
        HashMap<String, Object> param = arraysToParamMap(Urls.URL_ORDER_CANCEL_RETURN,
                asStringArray("orderId", "orderGoodsId", "returnRecId"),
                asObjectArray(orderId + "", orderGoodsId + "", returnRecId + ""));
        return buildPostRequest(Urls.URL_ORDER_CANCEL_RETURN, param);
    }

    @Override
    public Request<String> sendBack(int orderId, int orderGoodsId, int returnRecId, String trackNum, String shippingName) {
        // The three ids become strings, while trackNum and shippingName are passed through
        // unchanged.
        HashMap<String, Object> param = arraysToParamMap(Urls.URL_ORDER_SEND_BACK,
                asStringArray("orderId", "orderGoodsId", "returnRecId", "trackNum", "shippingName"),
                asObjectArray(orderId + "", orderGoodsId + "", returnRecId + "", trackNum, shippingName));
        return buildPostRequest(Urls.URL_ORDER_SEND_BACK, param);
    }

    /**
     * Numeric arguments, returnGoodsNum included, are sent as decimal strings. A non-empty
     * imageList is sent as the text of List.toString(), e.g. [a.jpg, b.jpg] with comma and space
     * separators, not as JSON.
     */
    @Override
    public Request<String> submitReturnOrderGoods(int orderId, int orderGoodsId, int reasonId, String desc,
                                                  int returnGoodsNum, List<String> imageList) {
        // Without images the "imageList" key is left out.
        HashMap<String, Object> param = arraysToParamMap(Urls.URL_ORDER_SUBMIT_RETURN_ORDER_GOODS,
                asStringArray("orderId", "orderGoodsId", "reasonId", "desc", "returnGoodsNum", "imageList"),
                asObjectArray(orderId + "", orderGoodsId + "", reasonId + "", desc, returnGoodsNum + "",
                        imageList == null || imageList.isEmpty() ? null : imageList.toString()));
        return buildPostRequest(Urls.URL_ORDER_SUBMIT_RETURN_ORDER_GOODS, param);
    }

}
