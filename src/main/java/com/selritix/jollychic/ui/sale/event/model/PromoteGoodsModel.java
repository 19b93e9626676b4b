/*
 * Extends the general goods model with a list of depot coverage area ids and carries that list
 * through a Parcel, after the superclass fields.
 */
package com.selritix.jollychic.ui.sale.event.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class PromoteGoodsModel extends GoodsGeneralModel {

    private List<Integer> depotCoverageAreaIds;

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element with its type, so readList can restore Integer values with
        // the Integer class loader.
        dest.writeList(this.depotCoverageAreaIds);
    }

    public PromoteGoodsModel() {
    }

    protected PromoteGoodsModel(Parcel in) {
        super(in);
        // A new list is created first because readList fills an existing list rather than
        // returning one.
        this.depotCoverageAreaIds = new ArrayList<Integer>();
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PromoteGoodsModel> CREATOR = new Parcelable.Creator<PromoteGoodsModel>() {
        @Override
        public PromoteGoodsModel createFromParcel(Parcel source) {
            return new PromoteGoodsModel(source);
        }

        @Override
        public PromoteGoodsModel[] newArray(int size) {
            return new PromoteGoodsModel[size];
        }
    };
}
