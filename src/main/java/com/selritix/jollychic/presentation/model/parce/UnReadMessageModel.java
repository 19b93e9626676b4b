package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * The unread count of a message type.
 */
public class UnReadMessageModel extends BaseParcelableModel {


    public UnReadMessageModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected UnReadMessageModel(Parcel in) {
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
