/*
 * Wraps the list of similar-topic goods in a remote response bean and parcels it after the base
 * fields.
 */
package com.selritix.jollychic.ui.sale.tetris.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class SimilarTopicsGoodsListBean extends BaseRemoteBean {

    private List<SimilarTopicsGoodsBean> similarTopics;

    public List<SimilarTopicsGoodsBean> getSimilarTopics() {
        return similarTopics;
    }

    public void setSimilarTopics(List<SimilarTopicsGoodsBean> similarTopics) {
        this.similarTopics = similarTopics;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before it reads the
        // list, so both sides use the same order.
        super.writeToParcel(dest, flags);
        // Each element is written through its own writeToParcel and rebuilt with
        // SimilarTopicsGoodsBean.CREATOR; a null list stays null after the round trip.
        dest.writeTypedList(this.similarTopics);
    }

    public SimilarTopicsGoodsListBean() {
        super();
    }

    protected SimilarTopicsGoodsListBean(Parcel in) {
        super(in);
        this.similarTopics = in.createTypedArrayList(SimilarTopicsGoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<SimilarTopicsGoodsListBean> CREATOR = new Parcelable.Creator<SimilarTopicsGoodsListBean>() {
        @Override
        public SimilarTopicsGoodsListBean createFromParcel(Parcel source) {
            return new SimilarTopicsGoodsListBean(source);
        }

        @Override
        public SimilarTopicsGoodsListBean[] newArray(int size) {
            return new SimilarTopicsGoodsListBean[size];
        }
    };
}
