/*
 * Carries a server response whose payload is a list of SecKillIconModel entries, and lets it move
 * between Android components as a Parcelable. The base class's fields are written first, then the
 * list, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class SecKillBottomRemoteModel extends BaseRemoteModel {

    public static final Parcelable.Creator<SecKillBottomRemoteModel> CREATOR = new Parcelable.Creator<SecKillBottomRemoteModel>() {
        public SecKillBottomRemoteModel createFromParcel(Parcel source) {return new SecKillBottomRemoteModel(source);}

        public SecKillBottomRemoteModel[] newArray(int size) {return new SecKillBottomRemoteModel[size];}
    };
    private ArrayList<SecKillIconModel> list;

    public ArrayList<SecKillIconModel> getList() {
        return list;
    }

    public void setList(ArrayList<SecKillIconModel> list) {
        this.list = list;
    }

    public SecKillBottomRemoteModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and comes back as null, so getList can return null on
        // either side.
        dest.writeTypedList(this.list);
    }

    protected SecKillBottomRemoteModel(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(SecKillIconModel.CREATOR);
    }

}
