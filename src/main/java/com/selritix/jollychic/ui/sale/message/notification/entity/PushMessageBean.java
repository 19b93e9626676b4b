package com.selritix.jollychic.ui.sale.message.notification.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class PushMessageBean extends BaseParcelableBean {

    private String id;
    private String title;
    private String deepLink;
    private String blaze;
    private String content;
    private String titleColor;

    private int status;
    private int addTime;
    private int mainType;
    private int subType;
    private int userId;
    private int messageStyle;
    private int checkUser;

    private ArrayList<String> imgUrls;

    private OrderNotificationBean notificationOrder;
    private AdvertiseNotificationBean notificationAdvertise;
    private MessageNotificationBean notificationMessage;

    public PushMessageBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBlaze() {
        return blaze;
    }

    public void setBlaze(String blaze) {
        this.blaze = blaze;
    }

    public int getMessageStyle() {
        return messageStyle;
    }

    public void setMessageStyle(int messageStyle) {
        this.messageStyle = messageStyle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(ArrayList<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public int getCheckUser() {
        return checkUser;
    }

    public void setCheckUser(int checkUser) {
        this.checkUser = checkUser;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public OrderNotificationBean getNotificationOrder() {
        return notificationOrder;
    }

    public void setNotificationOrder(OrderNotificationBean notificationOrder) {
        this.notificationOrder = notificationOrder;
    }

    public AdvertiseNotificationBean getNotificationAdvertise() {
        return notificationAdvertise;
    }

    public void setNotificationAdvertise(AdvertiseNotificationBean notificationAdvertise) {
        this.notificationAdvertise = notificationAdvertise;
    }

    public MessageNotificationBean getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(MessageNotificationBean notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.status);
        dest.writeInt(this.addTime);
        dest.writeInt(this.mainType);
        dest.writeInt(this.subType);
        dest.writeString(this.deepLink);
        dest.writeInt(this.userId);
        dest.writeString(this.blaze);
        dest.writeInt(this.messageStyle);
        dest.writeString(this.content);
        dest.writeStringList(this.imgUrls);
        dest.writeInt(this.checkUser);
        dest.writeString(this.titleColor);
        dest.writeParcelable(this.notificationOrder, flags);
        dest.writeParcelable(this.notificationAdvertise, flags);
        dest.writeParcelable(this.notificationMessage, flags);
    }

    protected PushMessageBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.status = in.readInt();
        this.addTime = in.readInt();
        this.mainType = in.readInt();
        this.subType = in.readInt();
        this.deepLink = in.readString();
        this.userId = in.readInt();
        this.blaze = in.readString();
        this.messageStyle = in.readInt();
        this.content = in.readString();
        this.imgUrls = in.createStringArrayList();
        this.checkUser = in.readInt();
        this.titleColor = in.readString();
        this.notificationOrder = in.readParcelable(OrderNotificationBean.class.getClassLoader());
        this.notificationAdvertise = in.readParcelable(AdvertiseNotificationBean.class.getClassLoader());
        this.notificationMessage = in.readParcelable(MessageNotificationBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PushMessageBean> CREATOR
            = new Parcelable.Creator<PushMessageBean>() {

        @Override
        public PushMessageBean createFromParcel(Parcel source) {
            return new PushMessageBean(source);
        }

        @Override
        public PushMessageBean[] newArray(int size) {
            return new PushMessageBean[size];
        }
    };
}
