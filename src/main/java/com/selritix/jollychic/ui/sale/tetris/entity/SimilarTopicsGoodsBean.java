/*
 * Carries one goods entry with its image link, topic id and topic names, and moves it through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the five fields in the same
 * order. Parcel uses CREATOR to rebuild single instances and arrays.
 */
package com.selritix.jollychic.ui.sale.tetris.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

public class SimilarTopicsGoodsBean extends BaseParcelableBean {

    private int goodsId;
    private String wholeImgLink;
    private int topicId;
    private List<String> topicNames;
    private int originGoodsId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public List<String> getTopicNames() {
        return topicNames;
    }

    public void setTopicNames(List<String> topicNames) {
        this.topicNames = topicNames;
    }

    public int getOriginGoodsId() {
        return originGoodsId;
    }

    public void setOriginGoodsId(int originGoodsId) {
        this.originGoodsId = originGoodsId;
    }

    public SimilarTopicsGoodsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is goodsId, wholeImgLink, topicId, topicNames, originGoodsId, and the
        // reading constructor below must follow it exactly, or the later fields receive shifted
        // values.
        dest.writeInt(this.goodsId);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.topicId);
        // A null topic list is written as a null marker and comes back null from
        // createStringArrayList; an empty list comes back empty.
        dest.writeStringList(this.topicNames);
        dest.writeInt(this.originGoodsId);
    }

    protected SimilarTopicsGoodsBean(Parcel in) {
        this.goodsId = in.readInt();
        this.wholeImgLink = in.readString();
        this.topicId = in.readInt();
        this.topicNames = in.createStringArrayList();
        this.originGoodsId = in.readInt();
    }

    /**
     * newArray only allocates the array; its slots stay null.
     */
    public static final Parcelable.Creator<SimilarTopicsGoodsBean> CREATOR = new Parcelable.Creator<SimilarTopicsGoodsBean>() {
        @Override
        public SimilarTopicsGoodsBean createFromParcel(Parcel source) {
            return new SimilarTopicsGoodsBean(source);
        }

        @Override
        public SimilarTopicsGoodsBean[] newArray(int size) {
            return new SimilarTopicsGoodsBean[size];
        }
    };
}
