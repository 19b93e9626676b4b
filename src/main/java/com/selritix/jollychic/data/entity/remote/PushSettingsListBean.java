/*
 * Holds the list of push-notification settings, keyed settingList in JSON by its accessors, and
 * parcels that list after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.PushSettingsBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class PushSettingsListBean extends BaseRemoteBean {
    private ArrayList<PushSettingsBean> settingList;

    public ArrayList<PushSettingsBean> getSettingList() {
        return settingList;
    }

    public void setSettingList(ArrayList<PushSettingsBean> settingList) {
        this.settingList = settingList;
    }

    public PushSettingsListBean() {
    }

    /**
     * The list exists before readList runs, so a null list written by writeList reads back as
     * empty. Its elements are resolved with the class loader of PushSettingsListBean.
     */
    protected PushSettingsListBean(Parcel in) {
        super(in);
        this.settingList = new ArrayList<>();
        in.readList(this.settingList, PushSettingsListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList records each element's type so readList can rebuild it; this call must stay
        // after super so the reads line up.
        dest.writeList(this.settingList);
    }

    public static final Parcelable.Creator<PushSettingsListBean> CREATOR = new Parcelable.Creator<PushSettingsListBean>() {
        @Override
        public PushSettingsListBean createFromParcel(Parcel source) {
            return new PushSettingsListBean(source);
        }

        @Override
        public PushSettingsListBean[] newArray(int size) {
            return new PushSettingsListBean[size];
        }
    };
}
