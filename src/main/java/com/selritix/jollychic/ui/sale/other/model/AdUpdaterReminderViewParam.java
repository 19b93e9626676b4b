/*
 * View parameters for the ad-update reminder screen, holding one ad code string on top of the base
 * view params. The string travels after the base fields in the Parcel form.
 */
package com.selritix.jollychic.ui.sale.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class AdUpdaterReminderViewParam extends BaseViewParamsModel {

    private String adCode;

    /**
     * The only public constructor takes the code. There is no no-arg form, so the Parcel
     * constructor is the only other way to build one.
     */
    public AdUpdaterReminderViewParam(String adCode) {
        this.adCode = adCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, and readString in the Parcel constructor returns it as null.
        // This keeps the write and read orders in step after the base fields.
        dest.writeString(this.adCode);
    }

    protected AdUpdaterReminderViewParam(Parcel in) {
        super(in);
        this.adCode = in.readString();
    }

    public static final Parcelable.Creator<AdUpdaterReminderViewParam> CREATOR = new Parcelable.Creator<AdUpdaterReminderViewParam>() {
        @Override
        public AdUpdaterReminderViewParam createFromParcel(Parcel source) {
            return new AdUpdaterReminderViewParam(source);
        }

        @Override
        public AdUpdaterReminderViewParam[] newArray(int size) {
            return new AdUpdaterReminderViewParam[size];
        }
    };
}
