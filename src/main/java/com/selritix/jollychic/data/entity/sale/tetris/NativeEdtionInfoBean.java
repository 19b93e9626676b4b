/*
 * Holds the settings for one operations channel or activity page block, such as its goods count
 * limit, ad slot code, background colour, page id and live-chat switch. It moves them across
 * Parcels as three ints and two strings in a fixed order.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Class Summary：运营频道或活动页信息
 */
public class NativeEdtionInfoBean extends BaseParcelableBean {

    public static final Parcelable.Creator<NativeEdtionInfoBean> CREATOR = new Parcelable.Creator<NativeEdtionInfoBean>() {
        @Override
        public NativeEdtionInfoBean createFromParcel(Parcel source) {
            return new NativeEdtionInfoBean(source);
        }

        @Override
        public NativeEdtionInfoBean[] newArray(int size) {
            return new NativeEdtionInfoBean[size];
        }
    };
    // 分组商品数量上限
    private int count;
    // 广告位编码
    private String adCode;
    // 块级背景颜色
    private String bgColor;
    //频道或活动页ID
    private int edtionId;
    //0:不显示在线客服 1:显示
    private int liveChatStatus;

    public NativeEdtionInfoBean() {
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores the limit as given; zero or negative values are not rejected here.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Stored as a raw string; nothing here parses or checks the colour.
     */
    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public int getLiveChatStatus() {
        return liveChatStatus;
    }

    /**
     * Per the field comment, 0 hides the live chat and 1 shows it; any other int is stored
     * unchanged.
     */
    public void setLiveChatStatus(int liveChatStatus) {
        this.liveChatStatus = liveChatStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int, string, string, int, int write order must match the protected constructor
        // exactly, since a Parcel stores values without names or types.
        dest.writeInt(this.count);
        dest.writeString(this.adCode);
        dest.writeString(this.bgColor);
        dest.writeInt(this.edtionId);
        dest.writeInt(this.liveChatStatus);
    }

    protected NativeEdtionInfoBean(Parcel in) {
        this.count = in.readInt();
        this.adCode = in.readString();
        this.bgColor = in.readString();
        this.edtionId = in.readInt();
        this.liveChatStatus = in.readInt();
    }
}
