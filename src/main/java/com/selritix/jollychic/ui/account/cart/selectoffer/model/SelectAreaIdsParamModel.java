/*
 * Carries a pop id and a list of integer area ids as a Parcelable, so they can be passed between
 * Android components in a Bundle or Intent. The constructor that takes a Parcel must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaIdsParamModel extends BaseParcelableModel {
    private int popId;
    /**
     * Starts as an empty list, so a model made with the no-argument constructor returns an empty
     * list rather than null, unless setSelectAreaIds replaces it.
     */
    private List<Integer> selectAreaIds = new ArrayList<>();

    public SelectAreaIdsParamModel() {}

    protected SelectAreaIdsParamModel(Parcel in) {
        this.popId = in.readInt();
        this.selectAreaIds = new ArrayList<>();
        // Reads the int before the list, matching the order in writeToParcel; if either side
        // changes its order, the values are read back wrongly.
        in.readList(this.selectAreaIds, Integer.class.getClassLoader());
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public List<Integer> getSelectAreaIds() {
        return selectAreaIds;
    }

    public void setSelectAreaIds(List<Integer> selectAreaIds) {
        this.selectAreaIds = selectAreaIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.popId);
        // writeList stores each element with a type tag, so readList can rebuild the Integer
        // values.
        dest.writeList(this.selectAreaIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and it must have exactly this name
     * and be public.
     */
    public static final Parcelable.Creator<SelectAreaIdsParamModel> CREATOR = new Parcelable.Creator<SelectAreaIdsParamModel>() {
        @Override
        public SelectAreaIdsParamModel createFromParcel(Parcel source) {
            return new SelectAreaIdsParamModel(source);
        }

        @Override
        public SelectAreaIdsParamModel[] newArray(int size) {
            return new SelectAreaIdsParamModel[size];
        }
    };
}
