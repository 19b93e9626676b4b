/*
 * Wraps one ResourceInfoBean beside the base answer fields and writes it to a Parcel as a single
 * tagged value after those fields; the Parcel constructor reads it back in the same order.
 */
package com.selritix.jollychic.data.entity.other.config;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The resource info list as the server answers it.
 */
public class ResourceInfoListBean extends BaseRemoteBean {

    private ResourceInfoBean resourceInfo;

    public ResourceInfoListBean() {
    }

    protected ResourceInfoListBean(Parcel in) {
        super(in);
        // readValue is given this class's loader so it can find app classes when it rebuilds the
        // stored value; the cast expects exactly the value writeToParcel wrote.
        this.resourceInfo = (ResourceInfoBean) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.resourceInfo);
    }

    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public static final Creator<ResourceInfoListBean> CREATOR = new Creator<ResourceInfoListBean>() {
        @Override
        public ResourceInfoListBean createFromParcel(Parcel source) {
            return new ResourceInfoListBean(source);
        }

        @Override
        public ResourceInfoListBean[] newArray(int size) {
            return new ResourceInfoListBean[size];
        }
    };
}
