/*
 * Parcelable model for one settings option, made of a short id and a display name. Only these two
 * fields are written and read, in the same order, so the creator can rebuild a copy from a Parcel.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 我的页 设置选项数据模型
 */

public class SettingsModel extends BaseParcelableModel {
    /**
     * 切面ID
     */
    private short slideId;

    /**
     * 切面名称
     */
    private String settingsName;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no short writer, so the id is widened to int here and narrowed back in the
        // Parcel constructor.
        dest.writeInt(this.slideId);
        dest.writeString(this.settingsName);
    }

    public SettingsModel() {
    }

    protected SettingsModel(Parcel in) {
        // Reads must follow the write order, id first and then name. The cast loses nothing
        // because only short values were written: -2 is written as int -2 and cast back to -2.
        this.slideId = (short) in.readInt();
        this.settingsName = in.readString();
    }

    public static final Parcelable.Creator<SettingsModel> CREATOR = new Parcelable.Creator<SettingsModel>() {
        @Override
        public SettingsModel createFromParcel(Parcel source) {
            return new SettingsModel(source);
        }

        @Override
        public SettingsModel[] newArray(int size) {
            return new SettingsModel[size];
        }
    };

    public short getSlideId() {
        return slideId;
    }

    public void setSlideId(short slideId) {
        this.slideId = slideId;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public void setSettingsName(String settingsName) {
        this.settingsName = settingsName;
    }
}
