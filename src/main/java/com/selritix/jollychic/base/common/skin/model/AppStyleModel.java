/*
 * Holds one server-sent style entry: a style id and the start and end of its active period, in
 * seconds. JSON is mapped to it through the annotated setters using snake_case keys. It passes
 * through Parcels by writing and reading its three fields in one fixed order, so the parcel
 * constructor and writeToParcel must change together.
 */
package com.selritix.jollychic.base.common.skin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 服务端下发的皮肤配置，时间单位为秒。
 */
public class AppStyleModel extends BaseParcelableModel {

    /**
     * Rebuilds instances from a Parcel through the protected constructor and creates typed arrays
     * for Parcelable arrays.
     */
    public static final Parcelable.Creator<AppStyleModel> CREATOR = new Parcelable.Creator<AppStyleModel>() {
        @Override
        public AppStyleModel createFromParcel(Parcel source) {
            return new AppStyleModel(source);
        }

        @Override
        public AppStyleModel[] newArray(int size) {
            return new AppStyleModel[size];
        }
    };

    private int styleId;
    private long startTime;
    private long endTime;

    public AppStyleModel() {
    }

    /**
     * Reads styleId, startTime and endTime in exactly the order writeToParcel writes them; a
     * mismatch would shift values between fields.
     */
    protected AppStyleModel(Parcel in) {
        this.styleId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public int getStyleId() {
        return styleId;
    }

    @JSONField(name = "style_id")
    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public long getStartTime() {
        return startTime;
    }

    @JSONField(name = "start_time")
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @JSONField(name = "end_time")
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.styleId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }
}
