/*
 * Holds one page of wish-list goods plus paging counters, read from JSON through fastjson and also
 * passed through an Android Parcel. The JSONField names bind each getter and setter pair to a JSON
 * key, so the goods list is read from the key "goods" rather than its field name. writeToParcel
 * and the Parcel constructor must stay in step: base fields first, then the four ints, then the
 * list, in the same order.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.parce.WishGoodsBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地商品列表实体类
 */
public class WishGoodsListBean extends BaseRemoteBean {

    private int pageCount;
    /**
     * isLastPage and isFlashsale are held as ints exactly as they are set; this class never turns
     * them into booleans.
     */
    private int isLastPage;
    private int isFlashsale;
    private int total;
    private List<WishGoodsBean> wishGoodsList;

    public WishGoodsListBean() {
    }

    protected WishGoodsListBean(Parcel in) {
        super(in);
        // readList only appends to an existing list, so one is created first. A list written as
        // null (count -1) therefore comes back as an empty list, not null.
        this.wishGoodsList = new ArrayList<>();
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.isFlashsale = in.readInt();
        this.total = in.readInt();
        // The WishGoodsBean class loader is passed so the list elements can be rebuilt from the
        // parcel.
        in.readList(wishGoodsList, WishGoodsBean.class.getClassLoader());
    }

    @JSONField(name = "goods")
    public List<WishGoodsBean> getWishGoodsList() {
        return wishGoodsList;
    }

    @JSONField(name = "goods")
    public void setWishGoodsList(List<WishGoodsBean> wishGoodsList) {
        this.wishGoodsList = wishGoodsList;
    }

    @JSONField(name = "total")
    public int getTotal() {
        return total;
    }

    @JSONField(name = "total")
    public void setTotal(int total) {
        this.total = total;
    }

    @JSONField(name = "pageCount")
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @JSONField(name = "pageCount")
    public int getPageCount() {
        return pageCount;
    }

    @JSONField(name = "isLastPage")
    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @JSONField(name = "isLastPage")
    public int getIsLastPage() {
        return isLastPage;
    }

    @JSONField(name = "isFlashsale")
    public void setIsFlashsale(int isFlashsale) {
        this.isFlashsale = isFlashsale;
    }

    @JSONField(name = "isFlashsale")
    public int getIsFlashsale() {
        return isFlashsale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.isFlashsale);
        dest.writeInt(this.total);
        dest.writeList(this.wishGoodsList);
    }

    public static final Parcelable.Creator<WishGoodsListBean> CREATOR = new Parcelable.Creator<WishGoodsListBean>() {
        @Override
        public WishGoodsListBean createFromParcel(Parcel source) {
            return new WishGoodsListBean(source);
        }

        @Override
        public WishGoodsListBean[] newArray(int size) {
            return new WishGoodsListBean[size];
        }
    };
}
