/*
 * Parcelable update information: two int flags, the note text, the store URL and a package name.
 * The dialog treats isUpgradeForced equal to 1 as forced and shows upgradeNote, with null shown as
 * empty. It opens appUpdateUrl from either update button. writeToParcel and the Parcel constructor
 * handle only these five fields, in a fixed order that both must keep.
 */
package com.selritix.jollychic.ui.sale.home.dialog.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : App最新升级信息
 * </pre>
 */
public class AppUpdateInfoModel extends BaseParcelableModel {

    /*是否更新*/
    private int isUpgrade;
    /*是否强制升级*/
    private int isUpgradeForced;
    /*升级提示*/
    private String upgradeNote;
    /*升级链接*/
    private String appUpdateUrl;
    /**
     * Kept and parceled, but not read by the update dialog.
     */
    private String packName;

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public int getIsUpgradeForced() {
        return isUpgradeForced;
    }

    public void setIsUpgradeForced(int isUpgradeForced) {
        this.isUpgradeForced = isUpgradeForced;
    }

    public String getUpgradeNote() {
        return upgradeNote;
    }

    public void setUpgradeNote(String upgradeNote) {
        this.upgradeNote = upgradeNote;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }

    public void setAppUpdateUrl(String appUpdateUrl) {
        this.appUpdateUrl = appUpdateUrl;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor exactly: isUpgrade, isUpgradeForced,
        // upgradeNote, appUpdateUrl, packName; a new field has to be added at the same position in
        // both.
        dest.writeInt(this.isUpgrade);
        dest.writeInt(this.isUpgradeForced);
        // writeString accepts null, and readString returns it as null.
        dest.writeString(this.upgradeNote);
        dest.writeString(this.appUpdateUrl);
        dest.writeString(this.packName);
    }

    public AppUpdateInfoModel() {
    }

    protected AppUpdateInfoModel(Parcel in) {
        this.isUpgrade = in.readInt();
        this.isUpgradeForced = in.readInt();
        this.upgradeNote = in.readString();
        this.appUpdateUrl = in.readString();
        this.packName = in.readString();
    }

    public static final Parcelable.Creator<AppUpdateInfoModel> CREATOR = new Parcelable.Creator<AppUpdateInfoModel>() {
        @Override
        public AppUpdateInfoModel createFromParcel(Parcel source) {
            return new AppUpdateInfoModel(source);
        }

        @Override
        public AppUpdateInfoModel[] newArray(int size) {
            return new AppUpdateInfoModel[size];
        }
    };
}
