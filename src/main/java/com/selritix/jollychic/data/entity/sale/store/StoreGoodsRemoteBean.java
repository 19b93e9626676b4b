/*
 * Carries one page of a store goods listing: the goods, a last-page flag, the available sort
 * options and an image display type. It moves across Parcels with the base bean's fields first and
 * then these four fields. The Parcel constructor must read them back in the same order and with
 * matching types, because a Parcel holds no field names.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

import java.util.List;

public class StoreGoodsRemoteBean extends BaseRemoteBean {

    public static final Parcelable.Creator<StoreGoodsRemoteBean> CREATOR = new Parcelable.Creator<StoreGoodsRemoteBean>() {
        @Override
        public StoreGoodsRemoteBean createFromParcel(Parcel source) {
            return new StoreGoodsRemoteBean(source);
        }

        @Override
        public StoreGoodsRemoteBean[] newArray(int size) {
            return new StoreGoodsRemoteBean[size];
        }
    };
    private List<GoodsGeneralBean> goodsList;
    private int isLastPage;
    private List<StoreSortModel> sortTypeList;
    // 商品图片展示类型：2：不展示穿搭图，1：展示穿搭图
    private int imgeShowType;

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<StoreSortModel> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<StoreSortModel> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public StoreGoodsRemoteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores only element data, without class names, so reading needs each
        // element type's CREATOR: GoodsGeneralBean.CREATOR here and StoreSortModel.CREATOR for the
        // sort list.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.sortTypeList);
        dest.writeInt(this.imgeShowType);
    }

    protected StoreGoodsRemoteBean(Parcel in) {
        super(in);
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        // This int is read between the two lists to mirror the write order; moving it would
        // misalign every later read.
        this.isLastPage = in.readInt();
        this.sortTypeList = in.createTypedArrayList(StoreSortModel.CREATOR);
        this.imgeShowType = in.readInt();
    }
}
