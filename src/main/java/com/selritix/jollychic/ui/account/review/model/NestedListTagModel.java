/*
 * Records a pair of positions, one for a parent item and one for an item inside it, and carries
 * them across an Android Parcel. The two ints are written parent first, then self, and the Parcel
 * constructor reads them in that same order. Any new field must be added at the same place on both
 * sides.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The entity class of the nested list tag
 *
 */
public class NestedListTagModel extends BaseParcelableModel {

    private int parentPosition;

    private int selfPosition;

    public NestedListTagModel(int parentPosition, int selfPosition) {
        this.parentPosition = parentPosition;
        this.selfPosition = selfPosition;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getSelfPosition() {
        return selfPosition;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.parentPosition);
        dest.writeInt(this.selfPosition);
    }

    protected NestedListTagModel(Parcel in) {
        this.parentPosition = in.readInt();
        this.selfPosition = in.readInt();
    }

    public static final Parcelable.Creator<NestedListTagModel> CREATOR = new Parcelable.Creator<NestedListTagModel>() {
        @Override
        public NestedListTagModel createFromParcel(Parcel source) {
            return new NestedListTagModel(source);
        }

        @Override
        public NestedListTagModel[] newArray(int size) {
            return new NestedListTagModel[size];
        }
    };
}
