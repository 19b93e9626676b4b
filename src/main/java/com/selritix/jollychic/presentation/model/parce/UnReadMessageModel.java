package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * The unread count of a message type.
 */
public class UnReadMessageModel extends BaseParcelableModel {

    private int countNum;

    public UnReadMessageModel() {
    }

    /** The unread messages of the type (the home page's message dot shows while one is above 0). */
    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countNum);
    }

    protected UnReadMessageModel(Parcel in) {
        this.countNum = in.readInt();
    }

    public static final Parcelable.Creator<UnReadMessageModel> CREATOR = new Parcelable.Creator<UnReadMessageModel>() {
        @Override
        public UnReadMessageModel createFromParcel(Parcel source) {
            return new UnReadMessageModel(source);
        }

        @Override
        public UnReadMessageModel[] newArray(int size) {
            return new UnReadMessageModel[size];
        }
    };
}
