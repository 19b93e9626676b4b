/*
 * Describes one page of a promotion's gift goods: the page count, a last-page flag and the lists
 * of promotion steps and goods. It can be passed as an Android Parcel, where the base fields come
 * first and the two ints follow in the same order on write and read.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;

import java.util.List;

/**
 * One page of the gift goods of a promotion as the server answers it, with the promotion's steps.
 */
public class PromoteGiftListBean extends BaseRemoteBean {

    private int pageCount;
    /**
     * Kept as the int the server sends. No helper here turns it into a boolean, so callers compare
     * the value themselves.
     */
    private int isLastPage;
    private List<StepInfoBean> promoteList;
    private List<CartGoodBean> goodsList;

    public PromoteGiftListBean() {
    }

    protected PromoteGiftListBean(Parcel in) {
        super(in);
        // Reads pageCount and then isLastPage, matching the order writeToParcel uses; swapping
        // either side would exchange the two values.
        pageCount = in.readInt();
        isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageCount);
        dest.writeInt(isLastPage);
    }

    public static final Creator<PromoteGiftListBean> CREATOR = new Creator<PromoteGiftListBean>() {
        @Override
        public PromoteGiftListBean createFromParcel(Parcel source) {
            return new PromoteGiftListBean(source);
        }

        @Override
        public PromoteGiftListBean[] newArray(int size) {
            return new PromoteGiftListBean[size];
        }
    };

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<StepInfoBean> getPromoteList() {
        return promoteList;
    }

    public void setPromoteList(List<StepInfoBean> promoteList) {
        this.promoteList = promoteList;
    }

    public List<CartGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodBean> goodsList) {
        this.goodsList = goodsList;
    }
}
