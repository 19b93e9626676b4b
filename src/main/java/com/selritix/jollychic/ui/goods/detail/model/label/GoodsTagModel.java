/*
 * Holds a single tag value, with a getter but no setter, and moves it through a Parcel after the
 * base class data.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The goods tag the app works with.
 */
public class GoodsTagModel extends BaseParcelableModel {

    private String value;

    public GoodsTagModel() {
    }

    /**
     * This constructor is the only code in the class that assigns value.
     */
    protected GoodsTagModel(Parcel in) {
        super(in);
        this.value = in.readString();
    }

    public String getValue() {
        return value;
    }

    /**
     * Writes value after the base data, the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.value);
    }

    public static final Creator<GoodsTagModel> CREATOR = new Creator<GoodsTagModel>() {
        @Override
        public GoodsTagModel createFromParcel(Parcel source) {
            return new GoodsTagModel(source);
        }

        @Override
        public GoodsTagModel[] newArray(int size) {
            return new GoodsTagModel[size];
        }
    };
}
