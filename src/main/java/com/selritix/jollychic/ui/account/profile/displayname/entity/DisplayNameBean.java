/*
 * Holds the server's answer to a check for a repeated display name: a suggested alternative name
 * and a repeat text, on top of the BaseRemoteBean state. For parceling, writeToParcel and the
 * Parcel constructor use the same order: base state first, then recommendAlias, then repeatText.
 */
package com.selritix.jollychic.ui.account.profile.displayname.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 检查修改的Dispalyname是否重复的返回参数
 */
public class DisplayNameBean extends BaseRemoteBean {
    public static final Parcelable.Creator<DisplayNameBean> CREATOR = new Parcelable.Creator<DisplayNameBean>() {
        @Override
        public DisplayNameBean createFromParcel(Parcel source) {
            return new DisplayNameBean( source );
        }

        @Override
        public DisplayNameBean[] newArray(int size) {
            return new DisplayNameBean[size];
        }
    };
    private String recommendAlias;//  建议的新的名字
    private String repeatText;//  是否重复

    public String getRecommendAlias() {
        return recommendAlias;
    }

    public void setRecommendAlias( String recommendAlias ) {
        this.recommendAlias = recommendAlias;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Either string may be null, because writeString and readString carry null through
        // unchanged.
        dest.writeString( this.recommendAlias );
        dest.writeString( this.repeatText );
    }

    public DisplayNameBean() {
    }

    protected DisplayNameBean(Parcel in) {
        super(in);
        this.recommendAlias = in.readString();
        this.repeatText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
