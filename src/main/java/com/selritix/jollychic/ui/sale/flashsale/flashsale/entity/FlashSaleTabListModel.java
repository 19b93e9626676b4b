/*
 * Parcelable model that holds the FlashSaleTabModel list built by FlashSaleTabListMapper and
 * writes that list after whatever BaseRemoteModel writes.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class FlashSaleTabListModel extends BaseRemoteModel {

    private List<FlashSaleTabModel> tabList;

    public static Parcelable.Creator<FlashSaleTabListModel> CREATOR = new Parcelable.Creator<FlashSaleTabListModel>() {
        @Override
        public FlashSaleTabListModel createFromParcel(Parcel source) {
            return new FlashSaleTabListModel(source);
        }

        @Override
        public FlashSaleTabListModel[] newArray(int size) {
            return new FlashSaleTabListModel[size];
        }
    };

    public FlashSaleTabListModel() {
    }

    public FlashSaleTabListModel(Parcel in) {
        super(in);
        // Must come after super(in) because writeToParcel writes the base fields before the list.
        // A list written as null is read back as null, not as an empty list.
        tabList = in.createTypedArrayList(FlashSaleTabModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tabList);
    }

    public List<FlashSaleTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashSaleTabModel> tabList) {
        this.tabList = tabList;
    }
}
