/*
 * Describes one seckill time slot: its code, start and end times, countdown, whether it is the
 * chosen tab, and a numeric status. The three is* checks read that status. The Parcel methods
 * carry exactly these six fields, with no base-class data written or read, in one fixed order that
 * both sides must keep.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Description : 第二杀时间信息对象
 */
public class SecKillTabModel extends BaseParcelableModel {

    public static final Parcelable.Creator<SecKillTabModel> CREATOR = new Parcelable.Creator<SecKillTabModel>() {
        public SecKillTabModel createFromParcel(Parcel source) {return new SecKillTabModel(source);}

        public SecKillTabModel[] newArray(int size) {return new SecKillTabModel[size];}
    };
    private String code;/* 秒杀时间标识 */
    private long startTime;/* 开始时间 */
    private long endTime;/* 结束时间 */
    private long countDownTime;/* 倒计时 */
    private boolean selected;
    private int rudeStatus;/*0:未开抢 1:抢购中 2: 已结束*/

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRudeStatus() {
        return rudeStatus;
    }

    public void setRudeStatus(int rudeStatus) {
        this.rudeStatus = rudeStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Each of the three checks matches one status value; a status outside 0, 1 and 2, say 3, makes
     * isGoing, isEnded and isUnStart all false.
     */
    public boolean isGoing() {
        return rudeStatus == 1;
    }

    public boolean isEnded() {
        return rudeStatus == 2;
    }

    public boolean isUnStart() {
        return rudeStatus == 0;
    }

    /**
     * The empty constructor leaves status at 0, so a new slot counts as not started until a status
     * is set.
     */
    public SecKillTabModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code may be null; writeString and readString keep a null as null.
        dest.writeString(this.code);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.countDownTime);
        // selected is stored as one byte, and any nonzero byte reads back as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rudeStatus);
    }

    protected SecKillTabModel(Parcel in) {
        this.code = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.countDownTime = in.readLong();
        this.selected = in.readByte() != 0;
        this.rudeStatus = in.readInt();
    }

}
