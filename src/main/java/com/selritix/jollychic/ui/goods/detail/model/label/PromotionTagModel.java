/*
 * Models a promotion label: a title, an int flag for showing it, a list of promotion info entries,
 * a tracking string and an int show type. The Parcel form writes these five values in declaration
 * order, and the Parcel constructor reads them back the same way through CREATOR.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionInfoModel;

import java.util.ArrayList;

/**
 * <p>Promotion label</>
 *
 */
public class PromotionTagModel extends BaseParcelableModel {

    /**
     * 标题
     */
    private String title;

    /**
     * Stored as an int, not a boolean, and parcelled with writeInt.
     */
    private int showTitle;

    /**
     * Declared as ArrayList because the Parcel constructor assigns the ArrayList that
     * createTypedArrayList returns.
     */
    private ArrayList<PromotionInfoModel> promotionInfoList;
    /**
     * BI埋点数据
     */
    private String biTrackingCode;
    /**
     * 数据，判断显示样式
     */
    private int showType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PromotionTagModel() {
    }

    public ArrayList<PromotionInfoModel> getPromotionInfoList() {
        return promotionInfoList;
    }

    public void setPromotionInfoList(ArrayList<PromotionInfoModel> promotionInfoList) {
        this.promotionInfoList = promotionInfoList;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: title, showTitle, promotionInfoList, biTrackingCode, showType; changing it breaks
        // the Parcel constructor.
        dest.writeString(this.title);
        dest.writeInt(this.showTitle);
        // Each PromotionInfoModel writes itself; a null list is recorded so that it reads back as
        // null.
        dest.writeTypedList(this.promotionInfoList);
        dest.writeString(this.biTrackingCode);
        dest.writeInt(this.showType);
    }

    protected PromotionTagModel(Parcel in) {
        this.title = in.readString();
        this.showTitle = in.readInt();
        // Uses PromotionInfoModel.CREATOR to rebuild each entry; it must sit between showTitle and
        // biTrackingCode to match the write order.
        this.promotionInfoList = in.createTypedArrayList(PromotionInfoModel.CREATOR);
        this.biTrackingCode = in.readString();
        this.showType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PromotionTagModel> CREATOR = new Parcelable.Creator<PromotionTagModel>() {
        @Override
        public PromotionTagModel createFromParcel(Parcel source) {
            return new PromotionTagModel(source);
        }

        @Override
        public PromotionTagModel[] newArray(int size) {
            return new PromotionTagModel[size];
        }
    };
}
