/*
 * Parcelable arguments for the app-update dialog, holding base view params plus one
 * AppUpdateInfoModel that the dialog reads in initVariable. Parceling writes the base fields and
 * then the model. The Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.home.dialog.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * <pre>
 *     desc   : App升级更新-弹框
 * </pre>
 */
public class AppUpdateDialogViewParams extends BaseViewParamsModel {

    /**
     * May be null; the dialog then dismisses itself without showing content.
     */
    private AppUpdateInfoModel appUpdateInfoModel;

    public AppUpdateInfoModel getAppUpdateInfoModel() {
        return appUpdateInfoModel;
    }

    public void setAppUpdateInfoModel(AppUpdateInfoModel appUpdateInfoModel) {
        this.appUpdateInfoModel = appUpdateInfoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records null as well, so a null model comes back null on read.
        dest.writeParcelable(this.appUpdateInfoModel, flags);
    }

    public AppUpdateDialogViewParams() {
    }

    public AppUpdateDialogViewParams(ViewTraceModel viewTraceModel, AppUpdateInfoModel appUpdateInfoModel) {
        super(viewTraceModel);
        this.appUpdateInfoModel = appUpdateInfoModel;
    }

    protected AppUpdateDialogViewParams(Parcel in) {
        super(in);
        // Must follow super(in) to match the write order; the model's class loader is passed so
        // its CREATOR can be found.
        this.appUpdateInfoModel = in.readParcelable(AppUpdateInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AppUpdateDialogViewParams> CREATOR = new Parcelable.Creator<AppUpdateDialogViewParams>() {
        @Override
        public AppUpdateDialogViewParams createFromParcel(Parcel source) {
            return new AppUpdateDialogViewParams(source);
        }

        @Override
        public AppUpdateDialogViewParams[] newArray(int size) {
            return new AppUpdateDialogViewParams[size];
        }
    };
}
