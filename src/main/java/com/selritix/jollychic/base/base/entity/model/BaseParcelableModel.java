package com.selritix.jollychic.base.base.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the business models that can travel in a Parcel. It holds no fields of its own:
 * subclasses write and read all their fields.
 */
public abstract class BaseParcelableModel implements Parcelable {

    public BaseParcelableModel() {
    }

    protected BaseParcelableModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
