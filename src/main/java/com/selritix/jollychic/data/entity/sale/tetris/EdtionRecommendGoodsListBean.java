/*
 * Carries one page of recommended goods, a last-page flag and the position info for the
 * recommendation slot, and moves them across Parcels after the base bean's own fields.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralBean;

import java.util.List;

@AutoCurrency
public class EdtionRecommendGoodsListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<EdtionRecommendGoodsListBean> CREATOR = new Parcelable.Creator<EdtionRecommendGoodsListBean>() {
        @Override
        public EdtionRecommendGoodsListBean createFromParcel(Parcel source) {
            return new EdtionRecommendGoodsListBean(source);
        }

        @Override
        public EdtionRecommendGoodsListBean[] newArray(int size) {
            return new EdtionRecommendGoodsListBean[size];
        }
    };
    private int isLastPage;
    private List<HomeGoodsGeneralBean> goodsList;
    private RecommendPositionInfoBean recommendPositionInfo;

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<HomeGoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<HomeGoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    public RecommendPositionInfoBean getRecommendPositionInfo() {
        return recommendPositionInfo;
    }

    public void setRecommendPositionInfo(RecommendPositionInfoBean recommendPositionInfo) {
        this.recommendPositionInfo = recommendPositionInfo;
    }

    public EdtionRecommendGoodsListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodsList);
        // Unlike the typed list, writeParcelable also writes the object's class name, so the
        // reader needs a class loader rather than a CREATOR; a null value is written as a null
        // name and read back as null.
        dest.writeParcelable(this.recommendPositionInfo, flags);
    }

    protected EdtionRecommendGoodsListBean(Parcel in) {
        super(in);
        // The read order matches writeToParcel: base fields, then isLastPage, goodsList and
        // recommendPositionInfo.
        this.isLastPage = in.readInt();
        // HomeGoodsGeneralBean.CREATOR rebuilds each element because writeTypedList stored no
        // class names.
        this.goodsList = in.createTypedArrayList(HomeGoodsGeneralBean.CREATOR);
        // Passing RecommendPositionInfoBean's class loader lets the framework find the class whose
        // name writeParcelable stored.
        this.recommendPositionInfo = in.readParcelable(RecommendPositionInfoBean.class.getClassLoader());
    }
}
