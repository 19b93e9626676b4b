/*
 * Wraps a recommended brand bean together with an image display type, and parcels both after the
 * superclass data. Reading reverses writing step for step: super(in) first, then the nested brand,
 * then the int. The order of these three steps must stay the same in both methods.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 品牌推荐远程实体
 * */
public class GoodsBrandRecommendRemoteBean extends BaseRemoteBean {
    /**
     * 品牌
     * */
    private GoodsBrandRecommendBean recommendBrandGoods;
    /**
     * 图片显示类型
     * */
    private int imgeShowType;

    public GoodsBrandRecommendRemoteBean() {
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    public GoodsBrandRecommendBean getRecommendBrandGoods() {
        return recommendBrandGoods;
    }

    public void setRecommendBrandGoods(GoodsBrandRecommendBean recommendBrandGoods) {
        this.recommendBrandGoods = recommendBrandGoods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before it
        // reads anything else.
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the object, so a null brand is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.recommendBrandGoods, flags);
        dest.writeInt(this.imgeShowType);
    }

    protected GoodsBrandRecommendRemoteBean(Parcel in) {
        super(in);
        // The class loader lets readParcelable resolve the stored class name to
        // GoodsBrandRecommendBean and then use its CREATOR.
        this.recommendBrandGoods = in.readParcelable(GoodsBrandRecommendBean.class.getClassLoader());
        this.imgeShowType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsBrandRecommendRemoteBean> CREATOR = new Parcelable.Creator<GoodsBrandRecommendRemoteBean>() {
        @Override
        public GoodsBrandRecommendRemoteBean createFromParcel(Parcel source) {
            return new GoodsBrandRecommendRemoteBean(source);
        }

        @Override
        public GoodsBrandRecommendRemoteBean[] newArray(int size) {
            return new GoodsBrandRecommendRemoteBean[size];
        }
    };
}
