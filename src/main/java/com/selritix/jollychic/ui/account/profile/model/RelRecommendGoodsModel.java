/*
 * Holds one tagged group of recommended goods from a remote response, with paging and display
 * flags, and moves it across Android Parcels. writeToParcel writes the fields after the
 * BaseRemoteModel data, and the Parcel constructor reads them back in the same order.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

/**
 * Relevance recommend goods info model
 */
public class RelRecommendGoodsModel extends BaseRemoteModel {

    private int tagId;
    private String tagName;
    private List<GoodsGeneralModel> goods;
    /**
     * Stored as an int flag. isLastPage() treats only the value 1 as the last page.
     */
    private int isLastPage;
    private int imgeShowType;

    public RelRecommendGoodsModel() {

    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<GoodsGeneralModel> getGoods() {
        return goods;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setGoods(List<GoodsGeneralModel> goods) {
        this.goods = goods;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    /**
     * Returns true only when the flag equals 1, so 0 or any other value means more pages may
     * follow.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first, and the Parcel constructor calls super(in) first for the
        // same reason. Any change here must be mirrored there, field by field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagName);
        dest.writeTypedList(this.goods);
        dest.writeInt(this.isLastPage);
        dest.writeInt(this.imgeShowType);
    }

    protected RelRecommendGoodsModel(Parcel in) {
        super(in);
        this.tagId = in.readInt();
        this.tagName = in.readString();
        // Rebuilds each goods entry through GoodsGeneralModel.CREATOR. A list written with
        // writeTypedList must be read with this matching typed call, or the ints that follow
        // shift.
        this.goods = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.isLastPage = in.readInt();
        this.imgeShowType = in.readInt();
    }

    public static final Parcelable.Creator<RelRecommendGoodsModel> CREATOR = new Parcelable.Creator<RelRecommendGoodsModel>() {
        @Override
        public RelRecommendGoodsModel createFromParcel(Parcel source) {
            return new RelRecommendGoodsModel(source);
        }

        @Override
        public RelRecommendGoodsModel[] newArray(int size) {
            return new RelRecommendGoodsModel[size];
        }
    };

}
