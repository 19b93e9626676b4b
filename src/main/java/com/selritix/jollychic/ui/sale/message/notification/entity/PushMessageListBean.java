package com.selritix.jollychic.ui.sale.message.notification.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class PushMessageListBean extends BaseRemoteBean {

    private ArrayList<PushMessageBean> notificationList;
    private int isLastPage;

    public PushMessageListBean() {
    }

    public ArrayList<PushMessageBean> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(ArrayList<PushMessageBean> notificationList) {
        this.notificationList = notificationList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.notificationList);
        dest.writeInt(this.isLastPage);
    }

    protected PushMessageListBean(Parcel in) {
        super(in);
        this.notificationList = in.createTypedArrayList(PushMessageBean.CREATOR);
        this.isLastPage = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PushMessageListBean> CREATOR
            = new Parcelable.Creator<PushMessageListBean>() {

        @Override
        public PushMessageListBean createFromParcel(Parcel source) {
            return new PushMessageListBean(source);
        }

        @Override
        public PushMessageListBean[] newArray(int size) {
            return new PushMessageListBean[size];
        }
    };
}
