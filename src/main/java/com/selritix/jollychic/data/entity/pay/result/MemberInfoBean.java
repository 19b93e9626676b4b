/*
 * Groups a list of message strings, a url string and an int flag, and is parcelable so
 * OrderPayResultContainerBean can nest it via writeParcelable. The message list goes through the
 * string-list helpers, so it comes back as an ArrayList whatever List type was set before.
 */
package com.selritix.jollychic.data.entity.pay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * 会员提示信息
 *
 */

public class MemberInfoBean extends BaseParcelableBean {

    /**
     * 引导会员信息
     */
    private List<String> messageList;
    /**
     * 会员说明链接
     */
    private String url;
    /**
     * 是否为会员
     */
    private int isMember;

    public List<String> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<String> messageList) {
        this.messageList = messageList;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public MemberInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is string list, string, int, and the constructor below must read the same
        // sequence.
        dest.writeStringList(this.messageList);
        dest.writeString(this.url);
        dest.writeInt(this.isMember);
    }

    protected MemberInfoBean(Parcel in) {
        this.messageList = in.createStringArrayList();
        this.url = in.readString();
        // isMember is carried as an int rather than a boolean, so any int value set on the sending
        // side arrives unchanged, not just 0 or 1.
        this.isMember = in.readInt();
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
