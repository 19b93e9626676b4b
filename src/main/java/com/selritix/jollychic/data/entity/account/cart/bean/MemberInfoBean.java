/*
 * Holds three strings for a membership prompt, a message, a link and a join price kept as text,
 * and passes them through a parcel as a Parcelable.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Describe:会员信息
 */
@SuppressWarnings("unused")
public class MemberInfoBean extends BaseParcelableModel {

    /**
     * 提示信息
     */
    private String message;
    /**
     * 链接地址
     */
    private String url;
    /**
     * 加入会员价格
     */
    private String joinMemberPrice;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The price is a String, so it is passed on as given, with no parsing or number formatting
     * here.
     */
    public String getJoinMemberPrice() {
        return joinMemberPrice;
    }

    public void setJoinMemberPrice(String joinMemberPrice) {
        this.joinMemberPrice = joinMemberPrice;
    }



    public MemberInfoBean() {
    }

    /**
     * Writes the three strings in order, and the Parcel constructor reads them back in that same
     * order. writeString takes null, and a null value is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.joinMemberPrice);
    }

    protected MemberInfoBean(Parcel in) {
        this.message = in.readString();
        this.url = in.readString();
        this.joinMemberPrice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MemberInfoBean> CREATOR = new Parcelable.Creator<MemberInfoBean>() {
        @Override
        public MemberInfoBean createFromParcel(Parcel source) {
            return new MemberInfoBean(source);
        }

        @Override
        public MemberInfoBean[] newArray(int size) {
            return new MemberInfoBean[size];
        }
    };
}
