/*
 * Holds one page of a store list: the stores plus a last-page flag kept as an int. Both are
 * parcelled after the superclass state, in the same order they are read.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * This class is the remote model of store list container
 * 小站列表
 */

public class StoreListContainerModel extends BaseRemoteModel {

    /**
     * Int flag where only the value 1 means last page.
     */
    private int isLastPage;
    private List<CommonStoreModel> storeList;

    /**
     * Converts the int flag to a boolean by comparing with 1. A value of 1 gives true, while 0, 2
     * or -1 all give false, so any value other than 1 counts as not the last page.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<CommonStoreModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<CommonStoreModel> storeList) {
        this.storeList = storeList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.storeList);
    }

    public StoreListContainerModel() {
    }

    protected StoreListContainerModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // createTypedArrayList returns null when a null list was written, so storeList can still
        // be null after unparcelling.
        this.storeList = in.createTypedArrayList(CommonStoreModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StoreListContainerModel> CREATOR = new Parcelable.Creator<StoreListContainerModel>() {
        @Override
        public StoreListContainerModel createFromParcel(Parcel source) {
            return new StoreListContainerModel(source);
        }

        @Override
        public StoreListContainerModel[] newArray(int size) {
            return new StoreListContainerModel[size];
        }
    };
}
