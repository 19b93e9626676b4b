/*
 * Holds one page of flash-sale goods returned for a category, plus an int flag for whether it is
 * the last page, and carries both across a Parcel. The base class's fields go first. The list and
 * flag follow, and the protected constructor that CREATOR calls reads them back in that same
 * order.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean;

import java.util.List;

public class FlashCategoryGoodsListBean extends BaseRemoteBean {

    private List<GoodsFlashSaleBean> goodsList;
    private int isLastPage;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<GoodsFlashSaleBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsFlashSaleBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list distinctly, so createTypedArrayList below gives back
        // null rather than an empty list in that case.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
    }

    public FlashCategoryGoodsListBean() {}

    protected FlashCategoryGoodsListBean(Parcel in) {
        super(in);
        // Items are rebuilt with GoodsFlashSaleBean's creator, so each comes back as exactly that
        // type.
        this.goodsList = in.createTypedArrayList(GoodsFlashSaleBean.CREATOR);
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<FlashCategoryGoodsListBean> CREATOR =
            new Parcelable.Creator<FlashCategoryGoodsListBean>() {
                @Override
                public FlashCategoryGoodsListBean createFromParcel(Parcel source) {
                    return new FlashCategoryGoodsListBean(source);
                }

                @Override
                public FlashCategoryGoodsListBean[] newArray(int size) {
                    return new FlashCategoryGoodsListBean[size];
                }
            };

}
