/*
 * Carries a single tab id as the parameter for a flash-category view, parcelled after the base
 * model's fields and restored in the same order.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class FlashCategoryViewParams extends BaseViewParamsModel {

    /**
     * Starts as an empty string so getTabId is non-null after the no-argument constructor.
     * setTabId or the String constructor can still store null, and after a round trip readString
     * then returns null.
     */
    private String tabId = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.tabId);
    }

    public FlashCategoryViewParams() {}

    public FlashCategoryViewParams(String tabId) {
        this.tabId = tabId;
    }

    protected FlashCategoryViewParams(Parcel in) {
        super(in);
        // The read must stay after super(in) because the base fields were written first.
        this.tabId = in.readString();
    }

    public static final Parcelable.Creator<FlashCategoryViewParams> CREATOR = new Parcelable.Creator<FlashCategoryViewParams>() {
        @Override
        public FlashCategoryViewParams createFromParcel(Parcel source) {
            return new FlashCategoryViewParams(source);
        }

        @Override
        public FlashCategoryViewParams[] newArray(int size) {
            return new FlashCategoryViewParams[size];
        }
    };

}
