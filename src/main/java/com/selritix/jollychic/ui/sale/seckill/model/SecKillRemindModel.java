/*
 * Holds a remind response for one seckill item, its id and whether a reminder is set, and parcels
 * them after the base class's fields. The Parcel constructor must read the id and then the flag,
 * matching writeToParcel's order.
 */
package com.selritix.jollychic.ui.sale.seckill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class SecKillRemindModel extends BaseRemoteModel {

    public static final Parcelable.Creator<SecKillRemindModel> CREATOR = new Parcelable.Creator<SecKillRemindModel>() {
        public SecKillRemindModel createFromParcel(Parcel source) {return new SecKillRemindModel(source);}

        public SecKillRemindModel[] newArray(int size) {return new SecKillRemindModel[size];}
    };
    private int id;
    private boolean isRemind;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public SecKillRemindModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        // Written as a single byte; any nonzero byte reads back as true.
        dest.writeByte(this.isRemind ? (byte) 1 : (byte) 0);
    }

    protected SecKillRemindModel(Parcel in) {
        super(in);
        // Reads the int before the byte, mirroring writeToParcel, otherwise every later value
        // would be misaligned.
        this.id = in.readInt();
        this.isRemind = in.readByte() != 0;
    }

}
