/*
 * Converts payment-result beans from the backend into view models, copying each field one to one
 * and stamping every model with the currency given to the constructor. The list overload walks the
 * input in order and hands each element to the single-bean overload, so both paths fill models the
 * same way.
 */
package com.selritix.jollychic.ui.pay.result.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功/失败时，后台返回的数据对象与视图数据对象转换的工具类
 */
public class OrderPayResultMapper {
    /**
     * Set once in the constructor and applied to every model this instance produces, so each
     * currency needs its own mapper.
     */
    private String mCurrency;

    public OrderPayResultMapper(String currency) {
        mCurrency = currency;
    }

    @NonNull
    public ArrayList<OrderPayResultModel> transform(List<OrderPayResultBean> beanList) {
        // An empty input yields an empty list rather than null, keeping the @NonNull promise to
        // callers.
        if (CollectionUtil.isEmpty(beanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        // Presized to the input; output order matches input order, e.g. three beans give three
        // models at the same positions.
        ArrayList<OrderPayResultModel> modelList = new ArrayList<>(beanList.size());
        for (OrderPayResultBean bean : beanList) {
            modelList.add(transform(bean));
        }
        return modelList;
    }

    @NonNull
    public OrderPayResultModel transform(@NonNull OrderPayResultBean bean) {
        OrderPayResultModel model = new OrderPayResultModel();

        model.setAreaName(bean.getAreaName());
        model.setDateEnd(bean.getDateEnd());
        model.setDateBegin(bean.getDateBegin());
        model.setGoodsNumber(bean.getGoodsNumber());
        model.setOrderId(bean.getOrderId());
        model.setOrderSn(bean.getOrderSn());
        model.setOrderTotal(bean.getOrderTotal());
        model.setPopId(bean.getPopId());
        model.setSellerName(bean.getSellerName());
        model.setPaymentAmount(bean.getPaymentAmount());
        model.setCodStatus(bean.getCodStatus());
        model.setCddArrivalDate(bean.getCddArrivalDate());
        model.setText(bean.getText());
        model.setShow(bean.isShow());

        // The currency comes from the mapper, not the bean, so every model from one mapper shares
        // it.
        model.setCurrency(mCurrency);
        return model;
    }
}
