/*
 * Abstract Parcelable base whose describeContents reports no special contents, such as file
 * descriptors.
 */
package com.selritix.jollychic.data.entity.parce.base;

import android.os.Parcelable;

/**
 * 说明：parce 基类
 */
public abstract class BaseParcelableBean implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

}
