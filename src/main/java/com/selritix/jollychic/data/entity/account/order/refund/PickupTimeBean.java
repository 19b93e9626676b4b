package com.selritix.jollychic.data.entity.account.order.refund;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 可用的取货时段: date -> time slots, in the order the server sends them.
 */
public class PickupTimeBean extends BaseRemoteBean {

    private LinkedHashMap<String, List<String>> pickupTime;

    public LinkedHashMap<String, List<String>> getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(LinkedHashMap<String, List<String>> pickupTime) {
        this.pickupTime = pickupTime;
    }
}
