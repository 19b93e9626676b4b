/*
 * Describes one promotion returned with search data: promotion and discount type, bonus number and
 * value, minimum goods amount, start and end times, a message and a list of suggested filters. It
 * is filled by setters and parcelled after its remote base section, with reads mirroring writes
 * field by field. The two public constants hold the values 1 and 2.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;

/**
 * Promote Info Model
 */
public class PromoteInfoModel extends BaseRemoteModel {

    public static final int TYPE_GOODS = 1;
    public static final int TYPE_ORDER = 2;

    public static final Parcelable.Creator<PromoteInfoModel> CREATOR =
            new Parcelable.Creator<PromoteInfoModel>() {
                @Override
                public PromoteInfoModel createFromParcel(Parcel source) {
                    return new PromoteInfoModel(source);
                }

                @Override
                public PromoteInfoModel[] newArray(int size) {
                    return new PromoteInfoModel[size];
                }
            };
    /**
     * promoteType and discountType are plain ints. The model applies no range check, so any value
     * that is set or parcelled is kept as it is.
     */
    private int promoteType;
    private int discountType;
    private String bonusNum;
    /**
     * Held as an int, so this amount cannot carry a fractional part, unlike bonusValue, which is
     * kept as a string.
     */
    private int minGoodsAmount;
    /**
     * The times are longs and are parcelled with writeLong and readLong. Using writeInt on either
     * side would drop the upper bits and shift every read after it by four bytes.
     */
    private long startTime;
    private long endTime;
    private String bonusValue;
    private String promoteMsg;
    private ArrayList<SuggestFilterInfoModel> suggestInfoList;

    public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public int getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(int minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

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

    public String getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(String bonusValue) {
        this.bonusValue = bonusValue;
    }

    public String getPromoteMsg() {
        return promoteMsg;
    }

    public void setPromoteMsg(String promoteMsg) {
        this.promoteMsg = promoteMsg;
    }

    public ArrayList<SuggestFilterInfoModel> getSuggestInfoList() {
        return suggestInfoList;
    }

    public void setSuggestInfoList(ArrayList<SuggestFilterInfoModel> suggestInfoList) {
        this.suggestInfoList = suggestInfoList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: base section, the two type ints, bonusNum, minGoodsAmount, both times,
        // bonusValue, promoteMsg, then the suggestion list. The Parcel constructor must read in
        // exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.promoteType);
        dest.writeInt(this.discountType);
        dest.writeString(this.bonusNum);
        dest.writeInt(this.minGoodsAmount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.bonusValue);
        dest.writeString(this.promoteMsg);
        // A null suggestion list is written as a marker and read back as null, not as an empty
        // list.
        dest.writeTypedList(this.suggestInfoList);
    }

    public PromoteInfoModel() {
    }

    protected PromoteInfoModel(Parcel in) {
        super(in);
        this.promoteType = in.readInt();
        this.discountType = in.readInt();
        this.bonusNum = in.readString();
        this.minGoodsAmount = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.bonusValue = in.readString();
        this.promoteMsg = in.readString();
        // Suggestion entries are rebuilt with SuggestFilterInfoModel.CREATOR, so each one comes
        // back as that exact class.
        this.suggestInfoList = in.createTypedArrayList(SuggestFilterInfoModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
