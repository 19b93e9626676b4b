/*
 * Holds one page of recommended goods plus a flag saying whether it is the last page. fastjson
 * sees the list under the key goods, through getGoods and setGoods, and the flag under isLastPage.
 * When parcelled, the flag comes before the list, after the base bean's fields.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.GoodsGeneralBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class RecommendGoodListBean extends BaseRemoteBean {
    /**
     * isLastPage (1是最后一页，0还没到最后一页）
     * goods
     */
    private int isLastPage;
    private ArrayList<GoodsGeneralBean> recommendGoodsList;

    /**
     * 1 means this is the last page and 0 means more pages follow, the reverse of
     * GoodsFlashSaleListBean.
     */
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<GoodsGeneralBean> getGoods() {
        return recommendGoodsList;
    }

    public void setGoods(ArrayList<GoodsGeneralBean> recommendGoodsList) {
        this.recommendGoodsList = recommendGoodsList;
    }

    public RecommendGoodListBean() {
    }

    /**
     * Reads isLastPage before the list, matching writeToParcel; the list is created first, so a
     * list parcelled as null reads back empty.
     */
    protected RecommendGoodListBean(Parcel in) {
        super(in);
        this.recommendGoodsList = new ArrayList<>();
        this.isLastPage = in.readInt();
        // Elements are resolved with RecommendGoodListBean's class loader.
        in.readList(this.recommendGoodsList, RecommendGoodListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeList(this.recommendGoodsList);
    }

    public static final Parcelable.Creator<RecommendGoodListBean> CREATOR = new Parcelable.Creator<RecommendGoodListBean>() {
        @Override
        public RecommendGoodListBean createFromParcel(Parcel source) {
            return new RecommendGoodListBean(source);
        }

        @Override
        public RecommendGoodListBean[] newArray(int size) {
            return new RecommendGoodListBean[size];
        }
    };
}
