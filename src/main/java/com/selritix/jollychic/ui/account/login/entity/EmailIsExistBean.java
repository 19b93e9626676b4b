/*
 * Holds the server's answer on whether an email exists, as an int flag, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the superclass data and then the flag,
 * and the Parcel constructor must read them back in that same order.
 */
package com.selritix.jollychic.ui.account.login.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class EmailIsExistBean extends BaseRemoteBean {
    /**0-不存在，1-存在*/
    private int isExists;

    public int getIsExists() {
        return isExists;
    }

    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isExists);
    }

    public EmailIsExistBean() {
    }

    protected EmailIsExistBean(Parcel in) {
        super(in);
        this.isExists = in.readInt();
    }

    public static final Parcelable.Creator<EmailIsExistBean> CREATOR = new Parcelable.Creator<EmailIsExistBean>() {
        @Override
        public EmailIsExistBean createFromParcel(Parcel source) {
            // Android calls this CREATOR to rebuild the bean, and it routes through the protected
            // Parcel constructor.
            return new EmailIsExistBean(source);
        }

        @Override
        public EmailIsExistBean[] newArray(int size) {
            return new EmailIsExistBean[size];
        }
    };
}
