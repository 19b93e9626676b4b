/*
 * Static helpers for the credit card pay flow. They look up a payment method by name, build the
 * order summary model for the pay result, and wire a text change on the card fields to the
 * CreditCardInputHelper steps in a fixed order. They also split the MM/YY expiry into month and
 * year for the edit params.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.method.model.OrderInfoModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class CreditPayUtils {


    /**
     * The match ignores case and the loop does not stop early, so when names repeat the last match
     * is returned. Null is returned when nothing matches or when orderPaymentInfo is null.
     */
    public static PaymentModel getPaymentByName(String payName, OrderPaymentInfoModel orderPaymentInfo) {
        PaymentModel paymentModel = null;
        for (int i = 0; orderPaymentInfo != null && i < CollectionUtil.getSize(orderPaymentInfo.getPaymentList()); i++) {
            PaymentModel payModel = orderPaymentInfo.getPaymentList().get(i);
            if (payName.equalsIgnoreCase(payModel.getPayName())) {
                paymentModel = payModel;
            }
        }
        return paymentModel;
    }

    /**
     * Returns null when there is no payment info. When order info is missing, the order serial is
     * set to "" and the user, goods and result URL are left unset.
     */
    public static OrderPayModel buildOrderPayModel(String mOrderId, int mOrderPayState, OrderPaymentInfoModel mOrderPaymentInfo) {
        OrderPayModel orderPayModel = new OrderPayModel();
        if (mOrderPaymentInfo == null) {
            return null;
        }
        orderPayModel.setOrderId(mOrderId);
        OrderInfoModel orderInfo = mOrderPaymentInfo.getOrderInfo();
        orderPayModel.setOrderAmount(mOrderPaymentInfo.getOrderAmount());
        orderPayModel.setPayStatus(mOrderPayState);
        orderPayModel.setCurrency(mOrderPaymentInfo.getCurrency());
        if (orderInfo != null) {
            orderPayModel.setOrderSn(orderInfo.getOrderSn());
            orderPayModel.setOrderUserInfoModel(orderInfo.getOrderUserInfo());
            orderPayModel.setOrderGoodsList(orderInfo.getOrderGoodsList());
            orderPayModel.setPayResultUrl(orderInfo.getPayResultUrl());
        } else {
            orderPayModel.setOrderSn("");
        }
        return orderPayModel;
    }

    public static void setupCardInputs(Context mCtx, CharSequence s, int start,
                                CreditCardInputHelper mInputHelper, CustomEditInputBox etCardNumber,
                                CustomEditInputBox etCardValidDate, CustomEditInputBox etCvv) {
        // Order matters: length filters are set from the card type as it is now before
        // formatCardNumber truncates to the same limit. The CVV filter becomes 4 for Amex and 3
        // otherwise.
        mInputHelper.applyFocusedTextColor(mCtx, etCardNumber, etCvv, etCardValidDate);
        //左侧卡类型样式
        mInputHelper.setCardIcon(etCardNumber);
        //年月日格式处理
        mInputHelper.formatExpiryInput(s, start, etCardValidDate);
        //设置CVV最大长度
        etCvv.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInputHelper.getCvvMaxLength(etCardNumber))});
        //设置cardNumber最大长度
        etCardNumber.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(mInputHelper.getCardNumberMaxLength(mInputHelper, etCardNumber))});
        //卡号格式
        mInputHelper.formatCardNumber(s, etCardNumber);
    }

    public static void moveFocusOnInput(Context mCtx, CreditCardInputHelper mInputHelper, CustomEditInputBox etCardNumber,
                                 CustomEditInputBox etCardValidDate, CustomEditInputBox etCvv, View mClRoot) {

        mInputHelper.moveFocusOnInput(mCtx, mInputHelper, etCardNumber, etCardValidDate, etCvv, mClRoot);
    }

    /**
     * "12/30" gives month "12" and year "30"; text without a slash, or with nothing after it,
     * leaves the params unchanged.
     */
    public static void setCardValidDate(CreditCardPayEditParamsModel inputParams, CustomEditInputBox etCardValidDate) {
        if (etCardValidDate.getText().contains("/")) {
            String[] dateArray = etCardValidDate.getText().split("/");
            if (dateArray.length > 1) {
                inputParams.setCardValidMouth(String.valueOf(dateArray[0]));
                inputParams.setCardValidYear(String.valueOf(dateArray[1]));
            }
        }
    }

}
