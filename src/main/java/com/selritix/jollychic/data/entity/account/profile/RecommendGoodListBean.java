/*
 * Holds one page of GoodsGeneralBean items with an isLastPage flag and an int image display type.
 * It is marked with AutoCurrency and moves its fields through a Parcel after the parent class's
 * data. The goods list is written as a typed list and rebuilt with GoodsGeneralBean.CREATOR, so
 * the element type must stay a Parcelable with a CREATOR.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.ArrayList;

@AutoCurrency
public class RecommendGoodListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<RecommendGoodListBean> CREATOR =
            new Parcelable.Creator<RecommendGoodListBean>() {
                @Override
                public RecommendGoodListBean createFromParcel(Parcel in) {
                    return new RecommendGoodListBean(in);
                }

                @Override
                public RecommendGoodListBean[] newArray(int size) {
                    return new RecommendGoodListBean[size];
                }
            };

    //是否是最后一页,0不是，1是
    private int isLastPage;

    //商品列表
    private ArrayList<GoodsGeneralBean> goods;

    //图片展示类型
    private int imgeShowType;

    /** 是否是最后一页,0不是，1是*/
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /** 商品列表 */
    public ArrayList<GoodsGeneralBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsGeneralBean> goods) {
        this.goods = goods;
    }

    /** 图片展示类型*/
    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public RecommendGoodListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        // Written between the two ints. A null goods list comes back as null from
        // createTypedArrayList, not as an empty list, so callers of getGoods must handle null.
        dest.writeTypedList(this.goods);
        dest.writeInt(this.imgeShowType);
    }

    /**
     * Reads the parent, then isLastPage, goods and imgeShowType, in the same order they were
     * written.
     */
    protected RecommendGoodListBean(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        this.goods = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.imgeShowType = in.readInt();
    }
}
