/*
 * Describes one time-slot tab through plain accessors: its time point, a selected flag, a started
 * flag and a countdown.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class TimeTabEntity extends BaseEntity {

    /** 时段点 */
    private long tabTime;
    /** 是否选中 */
    private int isSelect;
    /** 是否开始 */
    private int isStart;
    /** 倒计时 */
    private long countdown;

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public long getTabTime() {
        return tabTime;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
    }

}
