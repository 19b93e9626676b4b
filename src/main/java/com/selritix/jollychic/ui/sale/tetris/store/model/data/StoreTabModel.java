/*
 * Holds a shop's custom tab as a name and a code, and flattens both strings to a Parcel in that
 * order.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 店铺自定义标签模型
 */
public class StoreTabModel extends BaseParcelableModel {

    private String tabName;
    private String tabCode;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these two strings; the Parcel constructor must read them back in the same
        // order, name then code.
        dest.writeString(this.tabName);
        dest.writeString(this.tabCode);
    }

    public StoreTabModel() {}

    /**
     * Mirrors writeToParcel by reading tabName and then tabCode; neither side touches base-class
     * state, so the two methods must change together.
     */
    protected StoreTabModel(Parcel in) {
        this.tabName = in.readString();
        this.tabCode = in.readString();
    }

    /**
     * Used by Android to rebuild tabs from a Parcel.
     */
    public static final Parcelable.Creator<StoreTabModel> CREATOR = new Parcelable.Creator<StoreTabModel>() {
        @Override
        public StoreTabModel createFromParcel(Parcel source) {
            return new StoreTabModel(source);
        }

        @Override
        public StoreTabModel[] newArray(int size) {
            return new StoreTabModel[size];
        }
    };
}
