/*
 * Maps the payment screen bean to OrderPaymentInfoModel as a BaseServerMapper subclass.
 * createModel supplies the empty model and transformSelf fills it. Plain fields are copied as they
 * come. Order info goes through OrderInfoMapper only when present, and the payment list always
 * goes through a PaymentMapper built with the model's currency.
 */
package com.selritix.jollychic.ui.pay.method.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.method.OrderPaymentInfoBean;

import java.util.List;

public class OrderPaymentInfoMapper extends BaseServerMapper<OrderPaymentInfoBean, OrderPaymentInfoModel> {

    @NonNull
    @Override
    protected OrderPaymentInfoModel createModel() {

        return new OrderPaymentInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull OrderPaymentInfoBean bean, @NonNull OrderPaymentInfoModel model) {

        model.setBalance(bean.getBalance());
        model.setEnabled(bean.getEnabled());
        model.setErrorType(bean.getErrorType());
        model.setIsMembership(bean.getIsMembership());
        model.setOrderAmount(bean.getOrderAmount());
        model.setShouldPayBalance(bean.getShouldPayBalance());
        model.setPayStyle(bean.getPayStyle());
        model.setBalanceTip(bean.getBalanceTip());
        model.setCodValidateTip(bean.getCodValidateTip());
        model.setFreeReturnTip(bean.getFreeReturnTip());
        model.setPayStatusQueryWaitSeconds(bean.getPayStatusQueryWaitSeconds());
        model.setShouldPayCod(bean.getShouldPayCod());
        model.setShowCurrency(bean.getShowCurrency());
        // Currency has to be set before the PaymentMapper is built below, because that mapper
        // reads it back from the model.
        model.setCurrency(bean.getCurrency());

        if (bean.getOrderInfo() != null) {

            OrderInfoMapper orderInfoMapper = new OrderInfoMapper();
            OrderInfoModel orderInfoModel = orderInfoMapper.transform(bean.getOrderInfo());
            model.setOrderInfo(orderInfoModel);
        }

        // model.getCurrency() returns the value just copied from the bean; moving setCurrency
        // after this line would give the mapper whatever the model held before.
        PaymentMapper paymentMapper = new PaymentMapper(model.getCurrency());
        List<PaymentModel> paymentModelList = paymentMapper.transform(bean.getPaymentList());
        model.setPaymentList(paymentModelList);
        model.setSecureImage(bean.getSecureImage());
        model.setSwitchCod(bean.getSwitchCod());
    }
}
