package com.selritix.jollychic.ui.account.identity.entity;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The answer of getHighValueInfo.do: the page notices, the order and the identity saved for it.
 */
public class IdentityInfoBean extends BaseRemoteBean {

    private PageInfoBean pageInfo;
    private OrderInfoBean orderInfo;
    private HighValueInfoBean highValueInfo;  // null until the identity is filled in

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public HighValueInfoBean getHighValueInfo() {
        return highValueInfo;
    }

    public void setHighValueInfo(HighValueInfoBean highValueInfo) {
        this.highValueInfo = highValueInfo;
    }
}
