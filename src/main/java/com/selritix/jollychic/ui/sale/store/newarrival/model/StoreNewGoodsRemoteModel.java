/*
 * Holds one response of a store's new goods, the days with their goods and an image show type. It
 * moves both through a Parcel after the BaseRemoteModel fields.
 */
package com.selritix.jollychic.ui.sale.store.newarrival.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import java.util.List;

/**
 * The store new goods remote the app works with.
 */
public class StoreNewGoodsRemoteModel extends BaseRemoteModel {

    private List<StoreNewDataModel> dataList;
    private int imgeShowType;

    public StoreNewGoodsRemoteModel() {
    }

    protected StoreNewGoodsRemoteModel(Parcel in) {
        super(in);
        // Mirrors writeValue below and rebuilds the list with this class's loader, which must be
        // able to load StoreNewDataModel; a list written as null reads back as null.
        this.dataList = (List<StoreNewDataModel>) in.readValue(getClass().getClassLoader());
        // Read after the list because writeToParcel writes it after the list; changing one order
        // without the other garbles both fields.
        this.imgeShowType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.dataList);
        dest.writeInt(this.imgeShowType);
    }

    public List<StoreNewDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<StoreNewDataModel> dataList) {
        this.dataList = dataList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public static final Creator<StoreNewGoodsRemoteModel> CREATOR = new Creator<StoreNewGoodsRemoteModel>() {
        @Override
        public StoreNewGoodsRemoteModel createFromParcel(Parcel source) {
            return new StoreNewGoodsRemoteModel(source);
        }

        @Override
        public StoreNewGoodsRemoteModel[] newArray(int size) {
            return new StoreNewGoodsRemoteModel[size];
        }
    };
}
