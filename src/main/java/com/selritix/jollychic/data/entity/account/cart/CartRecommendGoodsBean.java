/*
 * Holds a list of goods plus two integer display flags and flattens them into an Android Parcel.
 * writeToParcel and the protected Parcel constructor must handle the same fields in the same
 * order, with the superclass part first, so that CREATOR can rebuild the bean from what
 * writeToParcel wrote.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

/**
 * 推荐的商品实体
 */

public class CartRecommendGoodsBean extends BaseRemoteBean {

    //数据列表
    private List<GoodsGeneralBean> goods;
    //是否显示心愿单
    private int defaultCartWishlistShow;
    //图片展示类型
    private int imgeShowType;

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public List<GoodsGeneralBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsGeneralBean> goods) {
        this.goods = goods;
    }

    public CartRecommendGoodsBean() {
    }

    public int getDefaultCartWishlistShow() {
        return defaultCartWishlistShow;
    }

    public void setDefaultCartWishlistShow(int defaultCartWishlistShow) {
        this.defaultCartWishlistShow = defaultCartWishlistShow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data is written before this class's fields to match the super(in) call in the
        // Parcel constructor; moving it would shift every later read.
        super.writeToParcel(dest, flags);
        // A null goods list is written as a length of -1, and createTypedArrayList reads that back
        // as null rather than as an empty list.
        dest.writeTypedList(this.goods);
        dest.writeInt(this.defaultCartWishlistShow);
        dest.writeInt(this.imgeShowType);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    protected CartRecommendGoodsBean(Parcel in) {
        super(in);
        // Reads follow the write order exactly: goods, then the wishlist flag, then the image show
        // type.
        this.goods = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.defaultCartWishlistShow = in.readInt();
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<CartRecommendGoodsBean> CREATOR = new Parcelable.Creator<CartRecommendGoodsBean>() {
        @Override
        public CartRecommendGoodsBean createFromParcel(Parcel source) {
            return new CartRecommendGoodsBean(source);
        }

        @Override
        public CartRecommendGoodsBean[] newArray(int size) {
            return new CartRecommendGoodsBean[size];
        }
    };
}
