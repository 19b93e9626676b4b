/*
 * Holds one paging flag from a remote response and parcels it as a single int. Neither
 * writeToParcel nor the Parcel constructor calls super, so only isLastPage travels, and both sides
 * stay symmetric.
 */
package com.selritix.jollychic.ui.account.profile.allowance.model;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 每页对应对其他信息
 */
@Keep
public class PageInfoModel extends BaseParcelableModel {

    /**
     * Kept as an int, not a boolean; which values mean a last page is left to the code that reads
     * it.
     */
    private int isLastPage;

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public PageInfoModel(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isLastPage);
    }

    protected PageInfoModel(Parcel in) {
        this.isLastPage = in.readInt();
    }

    public static final Creator<PageInfoModel> CREATOR = new Creator<PageInfoModel>() {
        @Override
        public PageInfoModel createFromParcel(Parcel source) {
            return new PageInfoModel(source);
        }

        @Override
        public PageInfoModel[] newArray(int size) {
            return new PageInfoModel[size];
        }
    };
}
