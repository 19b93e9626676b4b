/*
 * Carries a single message string through an Android Parcel after the base model's own data; the
 * Parcel constructor reads exactly what writeToParcel writes, in that order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The notice info the app works with.
 */
public class NoticeInfoModel extends BaseParcelableModel {

    private String message;

    public NoticeInfoModel() {
    }

    protected NoticeInfoModel(Parcel in) {
        super(in);
        // The message is read after super(in) has consumed the base data; it comes back null if it
        // was null when written, since writeString accepts null.
        this.message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final Creator<NoticeInfoModel> CREATOR = new Creator<NoticeInfoModel>() {
        @Override
        public NoticeInfoModel createFromParcel(Parcel source) {
            return new NoticeInfoModel(source);
        }

        @Override
        public NoticeInfoModel[] newArray(int size) {
            return new NoticeInfoModel[size];
        }
    };
}
