/*
 * Bundles a goods list, a live-status flag and a room id for passing as a Parcelable, on top of
 * BaseViewParamsModel's own fields. writeToParcel and the Parcel constructor must stay in
 * lockstep: base fields first, then the typed list, then one byte for the flag, then the room id.
 */
package com.selritix.jollychic.ui.account.live.room.entity.viewparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

public class LiveGoodsListViewParams extends BaseViewParamsModel{

    private List<GoodsGeneralBean> goodsList;
    private boolean isLivingStatus;
    private int roomId;

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isLivingStatus() {
        return isLivingStatus;
    }

    public void setLivingStatus(boolean livingStatus) {
        isLivingStatus = livingStatus;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public LiveGoodsListViewParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each GoodsGeneralBean through its own writeToParcel, so the read
        // side rebuilds the list with GoodsGeneralBean.CREATOR.
        dest.writeTypedList(this.goodsList);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isLivingStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roomId);
    }

    protected LiveGoodsListViewParams(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        // Any nonzero byte reads back as true, so 1 gives true and 0 gives false.
        this.isLivingStatus = in.readByte() != 0;
        this.roomId = in.readInt();
    }

    public static final Parcelable.Creator<LiveGoodsListViewParams> CREATOR = new Parcelable.Creator<LiveGoodsListViewParams>() {
        @Override
        public LiveGoodsListViewParams createFromParcel(Parcel source) {
            return new LiveGoodsListViewParams(source);
        }

        @Override
        public LiveGoodsListViewParams[] newArray(int size) {
            return new LiveGoodsListViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
