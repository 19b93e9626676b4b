/*
 * Holds one help rule text returned by the server in content and carries it through an Android
 * Parcel after the base remote-bean fields.
 */
package com.selritix.jollychic.data.entity.account.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * A help rule text (e.g. the delivery-date service introduction) by its type.
 */
public class HelpRuleRemoteBean extends BaseRemoteBean {

    private String content;

    public HelpRuleRemoteBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    protected HelpRuleRemoteBean(Parcel in) {
        super(in);
        // content is the only own field and is written last, so it is read after super(in);
        // readString returns null if null was written.
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
    }

    /**
     * Android requires this field for Parcelable types; newArray gives an array of nulls.
     */
    public static final Parcelable.Creator<HelpRuleRemoteBean> CREATOR = new Parcelable.Creator<HelpRuleRemoteBean>() {
        @Override
        public HelpRuleRemoteBean createFromParcel(Parcel source) {
            return new HelpRuleRemoteBean(source);
        }

        @Override
        public HelpRuleRemoteBean[] newArray(int size) {
            return new HelpRuleRemoteBean[size];
        }
    };
}
