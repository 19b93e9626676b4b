/*
 * Remote response holding one AppUpdateInfoModel under upgradeInfo, parceled after the base remote
 * fields.
 */
package com.selritix.jollychic.ui.sale.home.dialog.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * <pre>
 *     desc   : App最新版升级信息实体
 * </pre>
 */
public class AppUpdateModel extends BaseRemoteModel {

    /**
     * A null value survives parceling as null, and the dialog dismisses itself if given one.
     */
    private AppUpdateInfoModel upgradeInfo;

    public AppUpdateInfoModel getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(AppUpdateInfoModel upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields first, then the nested model; the Parcel constructor reads in the same
        // order.
        dest.writeParcelable(this.upgradeInfo, flags);
    }

    public AppUpdateModel() {
    }

    protected AppUpdateModel(Parcel in) {
        super(in);
        // Uses the model's class loader so readParcelable can resolve its CREATOR.
        this.upgradeInfo = in.readParcelable(AppUpdateInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppUpdateModel> CREATOR = new Parcelable.Creator<AppUpdateModel>() {
        @Override
        public AppUpdateModel createFromParcel(Parcel source) {
            return new AppUpdateModel(source);
        }

        @Override
        public AppUpdateModel[] newArray(int size) {
            return new AppUpdateModel[size];
        }
    };
}
