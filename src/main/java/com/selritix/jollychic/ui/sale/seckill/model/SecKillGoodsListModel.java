/*
 * Holds one page of seckill goods from a server response together with a last-page flag, and moves
 * both through a Parcel after the base class's fields. Write order and read order must stay
 * identical: base fields, then the flag as an int, then the typed list.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class SecKillGoodsListModel extends BaseRemoteModel {

    public static final Parcelable.Creator<SecKillGoodsListModel> CREATOR = new Parcelable.Creator<SecKillGoodsListModel>() {
        public SecKillGoodsListModel createFromParcel(Parcel source) {return new SecKillGoodsListModel(source);}

        public SecKillGoodsListModel[] newArray(int size) {return new SecKillGoodsListModel[size];}
    };
    /**
     * Stays 1 unless something sets it, so a freshly built instance reports itself as the last
     * page.
     */
    private int isLastPage = 1;
    private ArrayList<SecKillGoodsModel> list;

    public SecKillGoodsListModel() {
    }

    protected SecKillGoodsListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // Relies on SecKillGoodsModel.CREATOR to build each element.
        this.list = in.createTypedArrayList(SecKillGoodsModel.CREATOR);
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<SecKillGoodsModel> getList() {
        return list;
    }

    public void setList(ArrayList<SecKillGoodsModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.list);
    }

}
