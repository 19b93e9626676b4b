/*
 * Describes one review option: a key id and name, the list of values a reviewer can pick from and
 * a display type code. It carries these across an Android Parcel, writing only its own four fields
 * in the order keyId, keyName, valueList, showType. The Parcel constructor reads them back in that
 * same order.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * The commentary option field entity class
 *
 */
public class ReviewOptionModel extends BaseParcelableModel {

    private int keyId;

    private String keyName;

    private List<ReviewValueModel> valueList;
    //显示类型
    private int showType;

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public List<ReviewValueModel> getValueList() {
        return valueList;
    }

    public void setValueList(List<ReviewValueModel> valueList) {
        this.valueList = valueList;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.keyId);
        dest.writeString(this.keyName);
        // The value list is written as typed Parcelables and rebuilt with
        // ReviewValueModel.CREATOR, so each ReviewValueModel must also write and read its own
        // fields in matching order.
        dest.writeTypedList(this.valueList);
        dest.writeInt(this.showType);
    }

    /**
     * Leaves all fields at their defaults for the caller to fill through the setters.
     */
    public ReviewOptionModel() {
    }

    protected ReviewOptionModel(Parcel in) {
        this.keyId = in.readInt();
        this.keyName = in.readString();
        this.valueList = in.createTypedArrayList(ReviewValueModel.CREATOR);
        this.showType = in.readInt();
    }

    public static final Parcelable.Creator<ReviewOptionModel> CREATOR = new Parcelable.Creator<ReviewOptionModel>() {
        @Override
        public ReviewOptionModel createFromParcel(Parcel source) {
            return new ReviewOptionModel(source);
        }

        @Override
        public ReviewOptionModel[] newArray(int size) {
            return new ReviewOptionModel[size];
        }
    };
}
