/*
 * Wraps the category tab list returned by the server and lets it travel through a Parcel. The base
 * class writes and reads its fields first and the tab list follows, so writeToParcel and the
 * Parcel constructor must keep the same order.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class FlashCategoryTabListBean extends BaseRemoteBean {

    private List<FlashCategoryTabBean> tabList;

    /**
     * Returns 0 because nothing here holds file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<FlashCategoryTabBean> getTabList() {
        return tabList;
    }

    public void setTabList(List<FlashCategoryTabBean> tabList) {
        this.tabList = tabList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tabList);
    }

    public FlashCategoryTabListBean() {}

    protected FlashCategoryTabListBean(Parcel in) {
        super(in);
        // A list written as null is read back as null, so callers of getTabList must handle both
        // null and empty.
        this.tabList = in.createTypedArrayList(FlashCategoryTabBean.CREATOR);
    }

    public static final Parcelable.Creator<FlashCategoryTabListBean> CREATOR =
            new Parcelable.Creator<FlashCategoryTabListBean>() {
                @Override
                public FlashCategoryTabListBean createFromParcel(Parcel source) {
                    return new FlashCategoryTabListBean(source);
                }

                @Override
                public FlashCategoryTabListBean[] newArray(int size) {
                    return new FlashCategoryTabListBean[size];
                }
            };

}
