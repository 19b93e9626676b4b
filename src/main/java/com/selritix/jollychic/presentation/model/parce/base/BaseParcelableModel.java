/*
 * Abstract Parcelable base that reports no special parcel contents and leaves writing and reading
 * to its subclasses.
 */
package com.selritix.jollychic.presentation.model.parce.base;

import android.os.Parcelable;

/**
 * 功能描述: 可Parcel的model基类
 */
public abstract class BaseParcelableModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
