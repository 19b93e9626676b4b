package com.selritix.jollychic.ui.sale.message.notification.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.sale.message.entity.MessageUnReadBean;

public class NotificationListViewParams extends BaseViewParamsModel {

    private MessageUnReadBean messageUnReadBean;

    public MessageUnReadBean getMessageUnReadBean() {
        return messageUnReadBean;
    }

    public void setMessageUnReadBean(MessageUnReadBean messageUnReadBean) {
        this.messageUnReadBean = messageUnReadBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.messageUnReadBean, flags);
    }

    public NotificationListViewParams(MessageUnReadBean messageUnReadBean) {
        this.messageUnReadBean = messageUnReadBean;
    }

    protected NotificationListViewParams(Parcel in) {
        super(in);
        this.messageUnReadBean = in.readParcelable(MessageUnReadBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationListViewParams> CREATOR
            = new Parcelable.Creator<NotificationListViewParams>() {

        @Override
        public NotificationListViewParams createFromParcel(Parcel source) {
            return new NotificationListViewParams(source);
        }

        @Override
        public NotificationListViewParams[] newArray(int size) {
            return new NotificationListViewParams[size];
        }
    };
}
