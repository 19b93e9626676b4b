package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcel;

/**
 * An app-server answer with no payload of its own: only the envelope fields.
 */
public class DefaultRemoteBean extends BaseRemoteBean {

    public DefaultRemoteBean() {
    }

    protected DefaultRemoteBean(Parcel in) {
        super(in);
    }

    public static final Creator<DefaultRemoteBean> CREATOR = new Creator<DefaultRemoteBean>() {
        @Override
        public DefaultRemoteBean createFromParcel(Parcel source) {
            return new DefaultRemoteBean(source);
        }

        @Override
        public DefaultRemoteBean[] newArray(int size) {
            return new DefaultRemoteBean[size];
        }
    };
}
