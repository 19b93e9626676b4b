/*
 * Extends the flash-sale goods item with a list of category tabs, so a row of tags can sit in a
 * list typed for goods entries. It parcels the parent's fields first and the tag list after them,
 * and the Parcel constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;

import java.util.List;

public class FlashSaleTagBean extends GoodsFlashSaleBean {

    private List<FlashCategoryTabBean> tagList;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<FlashCategoryTabBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<FlashCategoryTabBean> tagList) {
        this.tagList = tagList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.tagList);
    }

    public FlashSaleTagBean() {}

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show up in this bean.
     */
    public FlashSaleTagBean(List<FlashCategoryTabBean> tagList) {
        this.tagList = tagList;
    }

    protected FlashSaleTagBean(Parcel in) {
        super(in);
        // A null tag list written earlier comes back as null here, not as an empty list.
        this.tagList = in.createTypedArrayList(FlashCategoryTabBean.CREATOR);
    }

    public static final Parcelable.Creator<FlashSaleTagBean> CREATOR = new Parcelable.Creator<FlashSaleTagBean>() {
        @Override
        public FlashSaleTagBean createFromParcel(Parcel source) {
            return new FlashSaleTagBean(source);
        }

        @Override
        public FlashSaleTagBean[] newArray(int size) {
            return new FlashSaleTagBean[size];
        }
    };

}
