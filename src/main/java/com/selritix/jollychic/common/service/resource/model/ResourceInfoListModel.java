/*
 * Holds one ResourceInfoModel as a Parcelable, on top of BaseRemoteModel's fields. writeToParcel
 * writes the base fields and then the resource info as a generic value. The Parcel constructor
 * reads them back in that same order, and CREATOR rebuilds instances and arrays for Android.
 */
package com.selritix.jollychic.common.service.resource.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The resource info list the app works with.
 */
public class ResourceInfoListModel extends BaseRemoteModel {

    private ResourceInfoModel resourceInfo;

    public ResourceInfoListModel() {
    }

    protected ResourceInfoListModel(Parcel in) {
        super(in);
        // This read must stay after super(in), mirroring the order in writeToParcel. Otherwise the
        // resource info would be read from the wrong place in the parcel.
        this.resourceInfo = (ResourceInfoModel) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.resourceInfo);
    }

    public ResourceInfoModel getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoModel resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public static final Creator<ResourceInfoListModel> CREATOR = new Creator<ResourceInfoListModel>() {
        @Override
        public ResourceInfoListModel createFromParcel(Parcel source) {
            return new ResourceInfoListModel(source);
        }

        @Override
        public ResourceInfoListModel[] newArray(int size) {
            return new ResourceInfoListModel[size];
        }
    };
}
