package com.selritix.jollychic.base.base.entity.model;

import android.os.Parcel;

/**
 * The model of an app-server answer with no payload of its own: only the envelope fields.
 */
public class DefaultRemoteModel extends BaseRemoteModel {

    public DefaultRemoteModel() {
    }

    protected DefaultRemoteModel(Parcel in) {
        super(in);
    }

    public static final Creator<DefaultRemoteModel> CREATOR = new Creator<DefaultRemoteModel>() {
        @Override
        public DefaultRemoteModel createFromParcel(Parcel source) {
            return new DefaultRemoteModel(source);
        }

        @Override
        public DefaultRemoteModel[] newArray(int size) {
            return new DefaultRemoteModel[size];
        }
    };
}
