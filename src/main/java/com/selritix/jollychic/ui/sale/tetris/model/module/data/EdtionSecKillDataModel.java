/*
 * Holds one tab of a timed goods group: a long time value, a group id, a landing title and a list
 * of EdtionSecKillGoodsDataModel items, on top of the currency data kept by BaseCurrencyModel. It
 * is Parcelable. The base class is written and read first, and this class's own fields follow in
 * one shared order.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

import java.util.List;

public class EdtionSecKillDataModel extends BaseCurrencyModel {

    private long tabTime;
    private int groupId;
    private List<EdtionSecKillGoodsDataModel> goodsList;
    private String landTitle;

    public long getTabTime() {
        return tabTime;
    }

    public void setTabTime(long tabTime) {
        this.tabTime = tabTime;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<EdtionSecKillGoodsDataModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<EdtionSecKillGoodsDataModel> goodsList) {
        this.goodsList = goodsList;
    }

    public String getLandTitle() {
        return landTitle;
    }

    public void setLandTitle(String landTitle) {
        this.landTitle = landTitle;
    }

    public EdtionSecKillDataModel() {}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The base class must go first because the Parcel constructor calls super(parcel) before
        // it reads tabTime. The order then runs long, int, string, list, which is not the field
        // declaration order.
        super.writeToParcel(parcel, i);
        parcel.writeLong(tabTime);
        parcel.writeInt(groupId);
        parcel.writeString(landTitle);
        parcel.writeTypedList(goodsList);
    }

    protected EdtionSecKillDataModel(Parcel parcel) {
        super(parcel);
        tabTime = parcel.readLong();
        groupId = parcel.readInt();
        landTitle = parcel.readString();
        // Returns null when a null list was written, so goodsList may be null after unparceling.
        goodsList = parcel.createTypedArrayList(EdtionSecKillGoodsDataModel.CREATOR);
    }

    public static final Parcelable.Creator<EdtionSecKillDataModel> CREATOR = new Parcelable.Creator<EdtionSecKillDataModel>() {

        @Override
        public EdtionSecKillDataModel createFromParcel(Parcel source) {
            return new EdtionSecKillDataModel(source);
        }

        @Override
        public EdtionSecKillDataModel[] newArray(int size) {
            return new EdtionSecKillDataModel[size];
        }

    };

}
