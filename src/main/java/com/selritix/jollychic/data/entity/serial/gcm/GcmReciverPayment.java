/*
 * Push payload that opens the payment screen for an order. doPushTaskThing first runs isDataOk,
 * which requires a positive order id, a non-empty order number, a positive amount, and a push user
 * id that matches the locally stored one. Only then does it build an OrderPaymentEntity and jump
 * to the fragment that BusinessPayment returns.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.OrderPaymentEntity;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * Desc: 接收推送消息至进入支付页
 * <p>
 *
 */
public class GcmReciverPayment extends BaseGcmReciverEntity {

    private int orderId;
    private String orderSn;
    private double orderTotal;
    private double paymentAmount;

    @Override
    public void doPushTaskThing(Context context, BaseFragment currentFragment) {

        if (!isDataOk()) {
            return;
        }

        // paymentAmount, not orderTotal, is the amount passed to the payment entity.
        OrderPaymentEntity orderTotalEntity = new OrderPaymentEntity(orderId, orderSn, paymentAmount, true);
        BaseFragment fragment2Go = BusinessPayment.getPayFragment(orderTotalEntity);
        BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
    }

    /**
     * Check data is ok?
     * @return true, yes, otherwise, no.
     */
    private boolean isDataOk() {

        // The user check compares strings: a push userId of 42 becomes "42" and must equal the id
        // from SettingsManager, so a null or different stored id fails. The amount test uses
        // ToolsMath.lessEquals against 0.0, so 0.0 or any negative amount fails.
        boolean isDataOk = orderId > 0 && !TextUtils.isEmpty(orderSn) &&
                !ToolsMath.lessEquals(paymentAmount, 0.0) && getUserId() > 0 &&
                TextUtils.equals("" + getUserId(), SettingsManager.getSettingsManager(ApplicationMain.instance).getUserId());
        if (!isDataOk) {
            // The message records both the push and the local user ids so a mismatch can be
            // traced; isDataOk is still returned if this call comes back.
            ToolException.throwIllegalStateExceptionError(GcmReciverPayment.class.getSimpleName(),
                    "验证不通过!, orderId:" + orderId + ", orderSn:" + orderSn + ", payAmount:" +
                            paymentAmount + ", pushUserId:" + getUserId() + ", localUserId:" +
                            SettingsManager.getSettingsManager(ApplicationMain.instance).getUserId());
        }
        return isDataOk;
    }

    //Getter、Setter
    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    public String getOrderSn() {
        return orderSn;
    }
    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
    public double getOrderTotal() {
        return orderTotal;
    }
    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }
    public double getPaymentAmount() {
        return paymentAmount;
    }
    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
