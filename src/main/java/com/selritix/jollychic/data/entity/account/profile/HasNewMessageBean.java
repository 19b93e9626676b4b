/*
 * Wraps the single int hasNewMessage, which is written and read after the parent class's data in
 * the Parcel.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class HasNewMessageBean extends BaseRemoteBean {

    public static final Parcelable.Creator<HasNewMessageBean> CREATOR =
            new Parcelable.Creator<HasNewMessageBean>() {
                @Override
                public HasNewMessageBean createFromParcel(Parcel in) {
                    return new HasNewMessageBean(in);
                }

                @Override
                public HasNewMessageBean[] newArray(int size) {
                    return new HasNewMessageBean[size];
                }
            };

    //是否有新消息 0无新消息, 1有新消息
    private int hasNewMessage;

    /**
     * Returns the raw int. The setter does no range check, so a value other than 0 or 1 passes
     * through unchanged, and callers decide how to treat it.
     */
    public int getHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(int hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hasNewMessage);
    }

    public HasNewMessageBean() {
    }

    /**
     * super(in) must run first, because writeToParcel wrote the parent's data before
     * hasNewMessage.
     */
    protected HasNewMessageBean(Parcel in) {
        super(in);
        this.hasNewMessage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
