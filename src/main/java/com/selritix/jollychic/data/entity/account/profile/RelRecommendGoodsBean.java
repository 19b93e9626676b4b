/*
 * Describes goods grouped under one tag: an int tagId, a tagName, a list of GoodsGeneralBean, an
 * isLastPage flag and an int image display type. It differs from RecommendGoodListBean by the tag
 * fields and by declaring goods as a List rather than an ArrayList. After unparceling, the list is
 * whatever createTypedArrayList returns. Parcel order is parent data, tagId, tagName, goods,
 * isLastPage, imgeShowType, and the protected constructor reads in that same order.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

public class RelRecommendGoodsBean extends BaseRemoteBean {

    public static final Parcelable.Creator<RelRecommendGoodsBean> CREATOR =
            new Parcelable.Creator<RelRecommendGoodsBean>() {
                @Override
                public RelRecommendGoodsBean createFromParcel(Parcel source) {
                    return new RelRecommendGoodsBean(source);
                }

                @Override
                public RelRecommendGoodsBean[] newArray(int size) {
                    return new RelRecommendGoodsBean[size];
                }
            };

    //标签id
    private int tagId;

    //标签名称
    private String tagName;

    //商品列表
    private List<GoodsGeneralBean> goods;

    //是否是最后一页,0不是，1是
    private int isLastPage;

    //图片展示类型
    private int imgeShowType;

    public RelRecommendGoodsBean() {
    }

    /**
     * 标签id
     */
    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * 标签名称
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * 是否是最后一页,0不是，1是
     */
    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * 商品列表
     */
    public List<GoodsGeneralBean> getGoods() {
        return goods;
    }

    /**
     * Stores the caller's list as given, without copying it. Later changes the caller makes to
     * that list show up in this bean and in what writeToParcel sends.
     */
    public void setGoods(List<GoodsGeneralBean> goods) {
        this.goods = goods;
    }

    /**
     * 图片展示类型
     */
    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tagId);
        // writeString also accepts a null tagName, and readString then returns null, so an unset
        // name stays null after the round trip.
        dest.writeString(this.tagName);
        dest.writeTypedList(this.goods);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
    }

    protected RelRecommendGoodsBean(Parcel in) {
        super(in);
        this.tagId = in.readInt();
        this.tagName = in.readString();
        this.goods = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
    }
}
