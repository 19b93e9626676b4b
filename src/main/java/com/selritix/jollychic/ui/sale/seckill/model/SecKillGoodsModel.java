/*
 * Extends the general goods model with seckill fields: follow state, remaining count, the time
 * slot model it is grouped under, and an id. requestFollowType turns the current follow state into
 * the value for the opposite action. The Parcel methods append these four fields after the
 * parent's in one fixed order.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

/**
 * Description : 第二杀
 */
public class SecKillGoodsModel extends GoodsGeneralModel {

    public static final Parcelable.Creator<SecKillGoodsModel> CREATOR = new Parcelable.Creator<SecKillGoodsModel>() {
        public SecKillGoodsModel createFromParcel(Parcel source) {return new SecKillGoodsModel(source);}

        public SecKillGoodsModel[] newArray(int size) {return new SecKillGoodsModel[size];}
    };
    private boolean followed;
    private int remainNum;
    private SecKillTabModel group;
    private int id;

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public SecKillTabModel getGroup() {
        return group;
    }

    public void setGroup(SecKillTabModel group) {
        this.group = group;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SecKillGoodsModel() {
    }

    /* 1: follow, 0: cancel follow */
    public int requestFollowType() {
        return !isFollowed() ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean travels as one byte, read back as true for any nonzero value.
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.remainNum);
        dest.writeParcelable(this.group, flags);
        dest.writeInt(this.id);
    }

    protected SecKillGoodsModel(Parcel in) {
        super(in);
        this.followed = in.readByte() != 0;
        this.remainNum = in.readInt();
        // The class loader lets the nested slot model be found on read; a null group written above
        // comes back as null.
        this.group = in.readParcelable(SecKillTabModel.class.getClassLoader());
        this.id = in.readInt();
    }

}
