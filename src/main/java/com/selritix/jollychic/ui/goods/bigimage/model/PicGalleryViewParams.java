/*
 * Carries a list of picture strings and a zero-based starting item index as a Parcelable
 * view-params object. Its own two fields are written after whatever the base params class writes,
 * and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.goods.bigimage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.ArrayList;

/**
 * The constructor stores the given list reference as is; the setters replace either value
 * afterwards.
 */
public class PicGalleryViewParams extends BaseViewParamsModel {
    /**
     * 普通图片集合
     */
    private ArrayList<String> picList;
    /**
     * 图片item下标,0开始
     */
    private int itemPosition;

    public PicGalleryViewParams(ArrayList<String> picList, int itemPosition) {
        this.picList = picList;
        this.itemPosition = itemPosition;
    }

    public ArrayList<String> getPicList() {
        return picList;
    }

    public void setPicList(ArrayList<String> picList) {
        this.picList = picList;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class state goes first, so the Parcel constructor must call super(in) before
        // reading these two fields in the same order.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.picList);
        dest.writeInt(this.itemPosition);
    }

    protected PicGalleryViewParams(Parcel in) {
        super(in);
        this.picList = in.createStringArrayList();
        this.itemPosition = in.readInt();
    }

    /**
     * Android uses this creator to rebuild instances and typed arrays when unparcelling.
     */
    public static final Parcelable.Creator<PicGalleryViewParams> CREATOR = new Parcelable.Creator<PicGalleryViewParams>() {
        @Override
        public PicGalleryViewParams createFromParcel(Parcel source) {
            return new PicGalleryViewParams(source);
        }

        @Override
        public PicGalleryViewParams[] newArray(int size) {
            return new PicGalleryViewParams[size];
        }
    };
}
