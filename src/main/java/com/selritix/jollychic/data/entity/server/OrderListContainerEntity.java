/*
 * Holds one page of the order list response: a list of OrderDetailListEntity rows, a page count
 * and a notice string shown with the list. No JSON key renaming is applied, so the keys must match
 * the accessor names.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class OrderListContainerEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<OrderDetailListEntity> orderList;
    /**
     * pageCount is a plain int and defaults to 0 when it is absent. Nothing here checks it against
     * the number of rows in orderList.
     */
    private int pageCount;
    private String orderListNotice;


    public ArrayList<OrderDetailListEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderDetailListEntity> orderList) {
        this.orderList = orderList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getOrderListNotice() {
        return orderListNotice;
    }

    public void setOrderListNotice(String orderListNotice) {
        this.orderListNotice = orderListNotice;
    }
}
