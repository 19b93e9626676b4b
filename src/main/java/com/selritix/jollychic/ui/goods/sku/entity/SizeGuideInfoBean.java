/*
 * Remote response that wraps a single SizeGuideRecommendBean. writeToParcel writes whatever
 * BaseRemoteBean writes first and the nested bean after it. The Parcel constructor reads them back
 * in that same order.
 */
package com.selritix.jollychic.ui.goods.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class SizeGuideInfoBean extends BaseRemoteBean {

    private SizeGuideRecommendBean newSizeGuide;

    public SizeGuideRecommendBean getNewSizeGuide() {
        return newSizeGuide;
    }

    public void setNewSizeGuide(SizeGuideRecommendBean newSizeGuide) {
        this.newSizeGuide = newSizeGuide;
    }

    public SizeGuideInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested bean is written with its class name, so readParcelable needs the
        // SizeGuideRecommendBean class loader. A null bean is written as null and read back as
        // null.
        dest.writeParcelable(this.newSizeGuide, flags);
    }

    protected SizeGuideInfoBean(Parcel in) {
        super(in);
        this.newSizeGuide = in.readParcelable(SizeGuideRecommendBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SizeGuideInfoBean> CREATOR = new Parcelable.Creator<SizeGuideInfoBean>() {
        @Override
        public SizeGuideInfoBean createFromParcel(Parcel source) {
            return new SizeGuideInfoBean(source);
        }

        @Override
        public SizeGuideInfoBean[] newArray(int size) {
            return new SizeGuideInfoBean[size];
        }
    };
}
