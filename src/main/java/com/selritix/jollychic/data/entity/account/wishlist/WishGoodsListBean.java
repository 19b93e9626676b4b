/*
 * One page of wish-list goods from a remote response, with paging data (page count, last-page
 * flag, total) and a flash-sale flag. Fastjson binds the JSON keys through the annotated
 * accessors, so the list arrives under the key "goods" rather than under the field name. When
 * parceling, the parent's fields come first, then the four ints, then the goods list; the
 * constructor reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.ArrayList;
import java.util.List;

public class WishGoodsListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<WishGoodsListBean> CREATOR = new Parcelable.Creator<WishGoodsListBean>() {
        @Override
        public WishGoodsListBean createFromParcel(Parcel in) {
            return new WishGoodsListBean(in);
        }

        @Override
        public WishGoodsListBean[] newArray(int size) {
            return new WishGoodsListBean[size];
        }
    };
    /**
     * Bound to the JSON key "goods" by the annotated getter and setter, not by this field's name.
     */
    private List<WishGoodsBean> wishGoodsList;
    private int pageCount;
    private int isLastPage;
    private int isFlashsale;//用户是否有saleGoodsId闪购活动 1：有
    private int total;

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

    public WishGoodsListBean() {
    }

    protected WishGoodsListBean(Parcel in) {
        super(in);
        // readList adds elements into a list it is given and cannot create one, so the list is
        // created before anything is read.
        this.wishGoodsList = new ArrayList<>();
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.isFlashsale = in.readInt();
        this.total = in.readInt();
        // The list is read last because writeToParcel writes it after the four ints; readList
        // reads each element's recorded class name and loads it with the given class loader.
        in.readList(this.wishGoodsList, GoodsGeneralBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.isFlashsale);
        dest.writeInt(this.total);
        // Unlike writeTypedList, writeList stores a type tag and class name with each element, so
        // elements come back as whatever Parcelable class was written.
        dest.writeList(this.wishGoodsList);
    }

}
