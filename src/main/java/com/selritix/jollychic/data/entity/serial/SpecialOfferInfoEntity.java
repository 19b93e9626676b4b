/*
 * Carries a limited-time offer's countdown, start time and severDownRecTimeSec as longs, with
 * plain accessors.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * 概念：限时特价信息
 */
public class SpecialOfferInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 剩余时间 */
    private long countDown;

    /** 开始时间 */
    private long startTime;

    /**
     * Zero until set, and this class computes nothing linking it to countDown or startTime.
     */
    private long severDownRecTimeSec;

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getSeverDownRecTimeSec() {
        return severDownRecTimeSec;
    }

    public void setSeverDownRecTimeSec(long severDownRecTimeSec) {
        this.severDownRecTimeSec = severDownRecTimeSec;
    }

}
