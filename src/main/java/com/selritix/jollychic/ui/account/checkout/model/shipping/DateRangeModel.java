/*
 * Describes one selectable delivery day: its date and weekday text plus the time slots offered on
 * it. It is parcelled as superclass state followed by date, week and the slot list. The two date
 * checks pass the raw date string to ToolDateExt with a dd/MM pattern, so the string is expected
 * to give only day and month, for example 05/03.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.tool.ToolDateExt;

import java.util.List;

/**
 * description：可选时间范围
 */
public class DateRangeModel extends BaseRemoteModel {
    //日期
    private String date;
    //星期x
    private String week;
    //时间段
    private List<TimeRangeModel> timeRangeList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<TimeRangeModel> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRangeModel> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    /**
     * The result comes entirely from ToolDateExt. The pattern carries no year, so only day and
     * month are available to it.
     */
    public boolean isDateTomorrow(){
        return ToolDateExt.isDateTomorrow("dd/MM", date);
    }

    public boolean isDateToday(){
        return ToolDateExt.isDateToday("dd/MM", date);
    }

    public DateRangeModel() {}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.date);
        dest.writeString(this.week);
        // Slots are read back with TimeRangeModel.CREATOR, so each element is rebuilt through
        // TimeRangeModel's own Parcel constructor.
        dest.writeTypedList(this.timeRangeList);
    }

    /**
     * Mirrors writeToParcel: superclass, then date, week, slots.
     */
    protected DateRangeModel(Parcel in) {
        super(in);
        this.date = in.readString();
        this.week = in.readString();
        this.timeRangeList = in.createTypedArrayList(TimeRangeModel.CREATOR);
    }

    public static final Parcelable.Creator<DateRangeModel> CREATOR = new Parcelable.Creator<DateRangeModel>() {
        @Override
        public DateRangeModel createFromParcel(Parcel source) {
            return new DateRangeModel(source);
        }

        @Override
        public DateRangeModel[] newArray(int size) {
            return new DateRangeModel[size];
        }
    };
}
