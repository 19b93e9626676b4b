package com.selritix.jollychic.ui.sale.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class MessageUnReadBean extends BaseParcelableBean {

    private int countNum;
    private int mainType;
    private int isLoginFlag;
    private String pageName;
    private String recentMessageTitle;
    private String typeName;
    private String imgUrl;

    public boolean isNeedLogin() {
        return getIsLoginFlag() == 1;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getMainType() {
        return mainType;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public String getRecentMessageTitle() {
        return recentMessageTitle;
    }

    public void setRecentMessageTitle(String recentMessageTitle) {
        this.recentMessageTitle = recentMessageTitle;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsLoginFlag() {
        return isLoginFlag;
    }

    public void setIsLoginFlag(int isLoginFlag) {
        this.isLoginFlag = isLoginFlag;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countNum);
        dest.writeInt(this.mainType);
        dest.writeString(this.recentMessageTitle);
        dest.writeString(this.typeName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isLoginFlag);
        dest.writeString(this.pageName);
    }

    public MessageUnReadBean() {
    }

    protected MessageUnReadBean(Parcel in) {
        this.countNum = in.readInt();
        this.mainType = in.readInt();
        this.recentMessageTitle = in.readString();
        this.typeName = in.readString();
        this.imgUrl = in.readString();
        this.isLoginFlag = in.readInt();
        this.pageName = in.readString();
    }

    public static final Parcelable.Creator<MessageUnReadBean> CREATOR
            = new Parcelable.Creator<MessageUnReadBean>() {

        @Override
        public MessageUnReadBean createFromParcel(Parcel source) {
            return new MessageUnReadBean(source);
        }

        @Override
        public MessageUnReadBean[] newArray(int size) {
            return new MessageUnReadBean[size];
        }
    };
}
