/*
 * Copies the seven shipping notice fields from the bean into a new ShippingNoticeModel, including
 * the show flag and the date values. It returns null when there is no bean, and
 * OrderDetailListMapper stores that null directly.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.ShippingNoticeBean;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;

public class ShippingNoticeMapper {

    public ShippingNoticeModel transform(ShippingNoticeBean bean){
        if(bean == null){
            return null;
        }

        ShippingNoticeModel model = new ShippingNoticeModel();
        model.setDateBegin(bean.getDateBegin());
        model.setDateEnd(bean.getDateEnd());
        model.setOrderSn(bean.getOrderSn());
        model.setShippingName(bean.getShippingName());
        model.setShow(bean.isShow());
        model.setText(bean.getText());
        model.setCddArrivalDate(bean.getCddArrivalDate());
        return model;
    }

}
