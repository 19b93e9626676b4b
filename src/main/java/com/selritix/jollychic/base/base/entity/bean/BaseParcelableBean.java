package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the beans parsed from the server that can travel in a Parcel. It holds no fields of
 * its own: subclasses write and read all their fields.
 */
public abstract class BaseParcelableBean implements Parcelable {

    public BaseParcelableBean() {
    }

    protected BaseParcelableBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
