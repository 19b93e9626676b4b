package com.selritix.jollychic.ui.sale.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class HeadMessageListBean extends BaseRemoteBean {

    private ArrayList<MessageUnReadBean> messageList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.messageList);
    }

    public HeadMessageListBean() {
    }

    protected HeadMessageListBean(Parcel in) {
        super(in);
        this.messageList = in.createTypedArrayList(MessageUnReadBean.CREATOR);
    }

    public ArrayList<MessageUnReadBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<MessageUnReadBean> messageList) {
        this.messageList = messageList;
    }

    public static final Parcelable.Creator<HeadMessageListBean> CREATOR
            = new Parcelable.Creator<HeadMessageListBean>() {

        @Override
        public HeadMessageListBean createFromParcel(Parcel source) {
            return new HeadMessageListBean(source);
        }

        @Override
        public HeadMessageListBean[] newArray(int size) {
            return new HeadMessageListBean[size];
        }
    };
}
