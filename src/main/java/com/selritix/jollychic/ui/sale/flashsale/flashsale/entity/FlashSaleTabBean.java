/*
 * Parcelable time-slot tab holding a tab timestamp, selected and started flags, a countdown and a
 * group id.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * tab bean
 */
public class FlashSaleTabBean extends BaseParcelableBean {

    /** unix时间戳 type bigInt*/
    private long tabTime;
    /** 是否选中 */
    private int isSelect;
    /** 是否已开场 */
    private int isStart;
    /** 倒计时 */
    private long countdown;
    /** 组id */
    private int groupId;

    public long getTabTime() {
        return tabTime;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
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

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }


    /**
     * Writes no base-class fields; the order long, int, int, long, int must match the Parcel
     * constructor exactly, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tabTime is a long and needs writeLong, since writeInt would drop a timestamp's high
        // bits.
        dest.writeLong(this.tabTime);
        dest.writeInt(this.isSelect);
        dest.writeInt(this.isStart);
        dest.writeLong(this.countdown);
        dest.writeInt(this.groupId);
    }

    public FlashSaleTabBean() {
    }

    /**
     * Reads the fields in write order and, like writeToParcel, does no parcel work for the base
     * class.
     */
    public FlashSaleTabBean(Parcel in) {
        this.tabTime = in.readLong();
        this.isSelect = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readLong();
        this.groupId = in.readInt();
    }

    public static Parcelable.Creator<FlashSaleTabBean> CREATOR = new Parcelable.Creator<FlashSaleTabBean>() {
        @Override
        public FlashSaleTabBean createFromParcel(Parcel source) {
            return new FlashSaleTabBean(source);
        }

        @Override
        public FlashSaleTabBean[] newArray(int size) {
            return new FlashSaleTabBean[size];
        }
    };
}
