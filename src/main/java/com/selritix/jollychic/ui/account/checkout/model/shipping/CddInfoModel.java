/*
 * Holds the delivery-date options for checkout: an int flag, payment deadline text, a list of
 * selectable dates (each with its own time slots) and a description text. Two client-side fields
 * record the current choice. The model is Parcelable. writeToParcel and the Parcel constructor
 * handle superclass state first and then the same six fields in the same order, because a Parcel
 * is read back by position.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * description：送达信息
 */
public class CddInfoModel extends BaseRemoteModel {
    //是否开启CDD
    private int isCdd;
    //支付截止时间
    private String payTime;
    //可选时间范围
    private List<DateRangeModel> dateRange;
    //文案
    private String dateRangeDesc;
    //在下标为 selectedPosition datarange中 作为默认

    /** ↓ 扩展字段 */
    private int selectedPosition;
    //用户选择的开始时间
    private int startTime;

    /**
     * Index into dateRange that marks the default entry. Nothing here checks it against the list
     * size, so a caller that indexes dateRange with it must make sure the list is non-null and
     * long enough.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getIsCdd() {
        return isCdd;
    }

    public void setIsCdd(int isCdd) {
        this.isCdd = isCdd;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public List<DateRangeModel> getDateRange() {
        return dateRange;
    }

    public void setDateRange(List<DateRangeModel> dateRange) {
        this.dateRange = dateRange;
    }

    public String getDateRangeDesc() {
        return dateRangeDesc;
    }

    public void setDateRangeDesc(String dateRangeDesc) {
        this.dateRangeDesc = dateRangeDesc;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }


    public CddInfoModel() {}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isCdd);
        dest.writeString(this.payTime);
        // writeTypedList stores a -1 length for a null list, and createTypedArrayList returns null
        // for it, so a null dateRange comes back null rather than empty.
        dest.writeTypedList(this.dateRange);
        dest.writeString(this.dateRangeDesc);
        // The two extension fields are parcelled as well, so a selection made before the model is
        // passed on is kept.
        dest.writeInt(this.selectedPosition);
        dest.writeInt(this.startTime);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a new field must be added at the same
     * position in both methods.
     */
    protected CddInfoModel(Parcel in) {
        super(in);
        this.isCdd = in.readInt();
        this.payTime = in.readString();
        this.dateRange = in.createTypedArrayList(DateRangeModel.CREATOR);
        this.dateRangeDesc = in.readString();
        this.selectedPosition = in.readInt();
        this.startTime = in.readInt();
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CddInfoModel> CREATOR = new Parcelable.Creator<CddInfoModel>() {
        @Override
        public CddInfoModel createFromParcel(Parcel source) {
            return new CddInfoModel(source);
        }

        @Override
        public CddInfoModel[] newArray(int size) {
            return new CddInfoModel[size];
        }
    };
}
