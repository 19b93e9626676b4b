/*
 * Holds the notice for one order: an order serial string, a shipping name, the notice text, a show
 * flag, and begin and end dates as longs. Each value is stored as given, and nothing here checks
 * that dateBegin comes before dateEnd or that text is present when show is true.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The delivery notice of an order (text and dates).
 */
public class ShippingNoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private long dateBegin;
    private long dateEnd;
    private String orderSn;
    private String shippingName;
    private boolean show;
    private String text;

    public long getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    /**
     * Named isShow rather than getShow, following the JavaBean rule for boolean getters, so
     * bean-based mappers see the property as show.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
