/*
 * Holds one page of allowance results from a remote call, namely a total, the page's items and a
 * page-info record, and carries them across Parcel boundaries. Writing and reading follow the same
 * order: base fields first, then the total, the typed list and the page info. The two must stay in
 * step.
 */
package com.selritix.jollychic.ui.account.profile.allowance.model;

import android.os.Parcel;

import androidx.annotation.Keep;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 津贴列表数据模型
 */
@Keep
public class AllowanceContainerModel extends BaseRemoteModel {

    /**
     * Parcelled as a raw double; no rounding or currency handling happens here.
     */
    private double totalAllowance;
    private List<AllowanceModel> allowanceList;

    private PageInfoModel pageInfo;

    public double getTotalAllowance() {
        return totalAllowance;
    }

    public void setTotalAllowance(double totalAllowance) {
        this.totalAllowance = totalAllowance;
    }

    public List<AllowanceModel> getAllowanceList() {
        return allowanceList;
    }

    public void setAllowanceList(List<AllowanceModel> allowanceList) {
        this.allowanceList = allowanceList;
    }

    public PageInfoModel getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoModel pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first, because the Parcel constructor calls super(in) before
        // reading the total.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.totalAllowance);
        dest.writeTypedList(this.allowanceList);
        dest.writeParcelable(this.pageInfo, flags);
    }

    public AllowanceContainerModel() {
    }

    protected AllowanceContainerModel(Parcel in) {
        super(in);
        this.totalAllowance = in.readDouble();
        // Pairs with writeTypedList. A null list is written as a -1 count and comes back null here
        // rather than empty.
        this.allowanceList = in.createTypedArrayList(AllowanceModel.CREATOR);
        // PageInfoModel's class loader lets the nested parcelable class be found; a null pageInfo
        // is written and read back as null.
        this.pageInfo = in.readParcelable(PageInfoModel.class.getClassLoader());
    }

    public static final Creator<AllowanceContainerModel> CREATOR = new Creator<AllowanceContainerModel>() {
        @Override
        public AllowanceContainerModel createFromParcel(Parcel source) {
            return new AllowanceContainerModel(source);
        }

        @Override
        public AllowanceContainerModel[] newArray(int size) {
            return new AllowanceContainerModel[size];
        }
    };
}
