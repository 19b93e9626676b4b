/*
 * Carries a title and a desc string and moves them through a Parcel. writeToParcel writes the base
 * fields, then desc, then title, and the Parcel constructor reads them back in that same order.
 * The two lists must stay in step, or values land in the wrong field.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The cancel status the app works with.
 */
public class CancelStatusModel extends BaseParcelableModel {

    private String desc;
    private String title;

    public CancelStatusModel() {
    }

    protected CancelStatusModel(Parcel in) {
        super(in);
        this.desc = in.readString();
        this.title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.desc);
        dest.writeString(this.title);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected constructor,
     * and newArray to make arrays of them.
     */
    public static final Creator<CancelStatusModel> CREATOR = new Creator<CancelStatusModel>() {
        @Override
        public CancelStatusModel createFromParcel(Parcel source) {
            return new CancelStatusModel(source);
        }

        @Override
        public CancelStatusModel[] newArray(int size) {
            return new CancelStatusModel[size];
        }
    };
}
