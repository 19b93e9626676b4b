/*
 * Wraps a server response listing seckill time slots, parcelled after the base class's fields as
 * one typed list and read back in that order.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class SecKillTimeRemoteModel extends BaseRemoteModel {

    public static final Parcelable.Creator<SecKillTimeRemoteModel> CREATOR = new Parcelable.Creator<SecKillTimeRemoteModel>() {
        public SecKillTimeRemoteModel createFromParcel(Parcel source) {return new SecKillTimeRemoteModel(source);}

        public SecKillTimeRemoteModel[] newArray(int size) {return new SecKillTimeRemoteModel[size];}
    };
    private ArrayList<SecKillTabModel> list;

    public ArrayList<SecKillTabModel> getList() {
        return list;
    }

    public void setList(ArrayList<SecKillTabModel> list) {
        this.list = list;
    }

    public SecKillTimeRemoteModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each slot goes through SecKillTabModel's own writeToParcel; a null list round-trips as
        // null.
        dest.writeTypedList(this.list);
    }

    protected SecKillTimeRemoteModel(Parcel in) {
        super(in);
        // SecKillTabModel.CREATOR rebuilds each slot, so that class's read order must match its
        // write order.
        this.list = in.createTypedArrayList(SecKillTabModel.CREATOR);
    }

}
