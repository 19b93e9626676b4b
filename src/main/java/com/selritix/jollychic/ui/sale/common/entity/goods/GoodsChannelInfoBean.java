/*
 * Holds one channel entry: a type code, a name, a link, an image link and a link kind. It moves
 * these five values through an Android Parcel. writeToParcel writes them in a fixed order, and the
 * protected constructor reads them back in that same order. CREATOR is the hook Android uses to
 * recreate instances.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * <b>Description</b>  商品频道信息数据<br>
 */

public class GoodsChannelInfoBean extends BaseParcelableBean {

    /**
     * Parcelled first, ahead of the strings, so the write and read sequences must both begin with
     * it.
     */
    private int channelType;
    private String channelName;
    private String channelUrl;
    private String channelImgUrl;
    /**
     * 0：内链，1：外链
     */
    private int channelUrlType;

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelImgUrl() {
        return channelImgUrl;
    }

    public void setChannelImgUrl(String channelImgUrl) {
        this.channelImgUrl = channelImgUrl;
    }

    public int getChannelUrlType() {
        return channelUrlType;
    }

    public void setChannelUrlType(int channelUrlType) {
        this.channelUrlType = channelUrlType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing for the superclass, so the constructor does not call super(in). Both
        // sides must still move these five values in this exact order.
        dest.writeInt(this.channelType);
        dest.writeString(this.channelName);
        dest.writeString(this.channelUrl);
        dest.writeString(this.channelImgUrl);
        dest.writeInt(this.channelUrlType);
    }

    public GoodsChannelInfoBean() {
    }

    protected GoodsChannelInfoBean(Parcel in) {
        // Reads the values in the same int, String, String, String, int sequence written above. A
        // null String comes back as null.
        this.channelType = in.readInt();
        this.channelName = in.readString();
        this.channelUrl = in.readString();
        this.channelImgUrl = in.readString();
        this.channelUrlType = in.readInt();
    }

    /**
     * Android finds this public static CREATOR field by reflection when unparcelling, and it
     * always builds instances through the protected constructor.
     */
    public static final Parcelable.Creator<GoodsChannelInfoBean> CREATOR = new Parcelable.Creator<GoodsChannelInfoBean>() {
        @Override
        public GoodsChannelInfoBean createFromParcel(Parcel source) {
            return new GoodsChannelInfoBean(source);
        }

        @Override
        public GoodsChannelInfoBean[] newArray(int size) {
            return new GoodsChannelInfoBean[size];
        }
    };
}
