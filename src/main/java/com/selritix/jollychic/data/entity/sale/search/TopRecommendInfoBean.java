/*
 * Describes one recommended tab above a search result (data id, count, image URL, name, sort and
 * type) and implements Parcelable directly. writeToParcel and the Parcel constructor move the six
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor. The
 * accessors store and return values without checks.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: a recommended tab above the search result (category, seckill, banner...) (顶部推荐数据)
 */

public class TopRecommendInfoBean implements Parcelable {
    private int dataId;
    private int count;
    private String imgUrl;
    private String recommendName;
    /**
     * sort is only stored and returned; nothing in this class orders a collection by it.
     */
    private int sort;
    private int type;

    public TopRecommendInfoBean() {
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRecommendName() {
        return recommendName;
    }

    public void setRecommendName(String recommendName) {
        this.recommendName = recommendName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 0 declares that the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dataId);
        dest.writeInt(this.count);
        dest.writeString(this.imgUrl);
        dest.writeString(this.recommendName);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
    }

    /**
     * The stream layout is int, int, string, string, int, int. Because reads are positional,
     * swapping imgUrl and recommendName on only one side would silently exchange their values
     * instead of failing.
     */
    protected TopRecommendInfoBean(Parcel in) {
        this.dataId = in.readInt();
        this.count = in.readInt();
        this.imgUrl = in.readString();
        this.recommendName = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
    }

    /**
     * CREATOR must stay public, static and final so that Android can find it when unparcelling
     * this type or an array of it.
     */
    public static final Parcelable.Creator<TopRecommendInfoBean> CREATOR = new Parcelable.Creator<TopRecommendInfoBean>() {
        @Override
        public TopRecommendInfoBean createFromParcel(Parcel source) {
            return new TopRecommendInfoBean(source);
        }

        @Override
        public TopRecommendInfoBean[] newArray(int size) {
            return new TopRecommendInfoBean[size];
        }
    };
}
