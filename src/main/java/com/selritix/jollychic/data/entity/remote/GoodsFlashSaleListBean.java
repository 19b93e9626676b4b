/*
 * Describes one page of flash-sale goods together with the sale's state: whether it is overdue,
 * whether it is about to start, a countdown, and whether this is the last page. When parcelled,
 * the four ints come before the goods list, and all of them follow the base bean's fields. No
 * annotation renames anything, so fastjson takes the list from the key goodsList through
 * getGoodsList and setGoodsList.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.GoodsFlashSaleBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪购商品列表
 */
public class GoodsFlashSaleListBean extends BaseRemoteBean {
    /**
     * goodsList:商品列表
     */
    private List<GoodsFlashSaleBean> goodsFlashSaleBeanList;
    /**
     * overdue:0 活动过期 1活动未过期
     * isStart:0 不在活动中或活动结束 1活动开始前半小时
     * countdown:countdown
     * isLastPage:0活动最后一页 1不是最后一页
     */
    private int overdue;
    private int isStart;
    private int countdown;
    /**
     * Note the sense here: 0 marks the last page and 1 means more pages follow, the reverse of
     * RecommendGoodListBean.
     */
    private int isLastPage;

    public GoodsFlashSaleListBean() {
    }

    /**
     * The list is allocated before reading so readTypedList has a target; a list written as null
     * by writeTypedList therefore reads back empty.
     */
    public GoodsFlashSaleListBean(Parcel in) {
        super(in);
        this.goodsFlashSaleBeanList = new ArrayList<>();
        this.overdue = in.readInt();
        this.isStart = in.readInt();
        this.countdown = in.readInt();
        this.isLastPage = in.readInt();
        // Read last because writeToParcel writes it after the four ints; moving either call shifts
        // every value read after it.
        in.readTypedList(this.goodsFlashSaleBeanList, GoodsFlashSaleBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.overdue);
        dest.writeInt(this.isStart);
        dest.writeInt(this.countdown);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodsFlashSaleBeanList);
    }

    /**
     * The accessor name, not the field name, sets the JSON key goodsList for this list.
     */
    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsFlashSaleBeanList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsFlashSaleBeanList) {
        this.goodsFlashSaleBeanList = goodsFlashSaleBeanList;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getIsStart() {
        return isStart;
    }

    public void setIsStart(int isStart) {
        this.isStart = isStart;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public static final Parcelable.Creator<GoodsFlashSaleListBean> CREATOR = new Parcelable.Creator<GoodsFlashSaleListBean>() {
        @Override
        public GoodsFlashSaleListBean createFromParcel(Parcel source) {
            return new GoodsFlashSaleListBean(source);
        }

        @Override
        public GoodsFlashSaleListBean[] newArray(int size) {
            return new GoodsFlashSaleListBean[size];
        }
    };

}
