/*
 * Base model for the rows of the seller-grouped shopping bag list. It holds a row type code plus
 * the seller popId, area id and area name. The type constants name the row kinds, and the
 * is...Type helpers compare type against them. isJollychicPop and isChinaArea turn popId 0 and
 * areaId 1 into flags. Parcelling writes the base currency fields, then type, popId, areaId and
 * areaName, and the Parcel constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * class for base data model
 * 
 */

public class BaseSellerModel extends BaseCurrencyModel{
    /**
     * The one-argument constructor leaves popId at the int default of 0, so isJollychicPop returns
     * true for such models until setPopId changes it.
     */
    private static final int JOLLY_CHIC_POP_ID = 0;

    /**
     * 保留3作为商品
     */
    public static final int SELLER_EMPTY_TYPE = 0;//空
    public static final int SELLER_TITLE_TYPE = 1;
    public static final int SELLER_PROMOTION_TYPE = 2;
    public static final int SELLER_GOOD_TYPE = 3;
    public static final int SELLER_INVALID_GOOD_TYPE = 5;
    public static final int SELLER_NOTICE_INFO_TYPE = 6;//额外信息
    public static final int SELLER_MEMBER_INFO_TYPE = 8;
    public static final int SELLER_RECOMMEND_TITLE_TYPE = 9;
    /**
     * The codes skip 4, 7 and 12 to 15, and 11 is declared before 10. Check the whole list before
     * adding a code so that no two row kinds share a value.
     */
    public static final int SELLER_AREA_NOTICE_INFO = 11;
    public static final int SELLER_RECOMMEND_GOOD_TYPE = 10;
    public static final int SELLER_SHIPPING_FEE = 16;
    public static final int SELLER_DIVISION = 17;
    public static final int SELLER_HEADER = 18;
    public static final int SELLER_LAST_STICKY_HEADER = 19;

    /**
     * Read by getType and the is...Type helpers. setType can change the row kind after
     * construction.
     */
    private int type;

    private int popId; //pop ID
    private int areaId; //areaId
    private String areaName; //areaName

    public BaseSellerModel(int type) {
        this.type = type;
    }


    /**
     * areaId and areaName keep their defaults of 0 and null until their setters are called.
     */
    public BaseSellerModel(int type, int popId) {
        this.type = type;
        this.popId = popId;
    }



    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public boolean isJollychicPop() {
        return popId == JOLLY_CHIC_POP_ID;
    }

    public boolean isChinaArea() {
        // Area id 1 is the only value that counts. For example, areaId 0, the default, returns
        // false.
        return areaId == 1;
    }


    public boolean isGoodType() {
        return type == SELLER_GOOD_TYPE;
    }

    public boolean isInvalidGoodType() {
        return type == SELLER_INVALID_GOOD_TYPE;
    }

    public boolean isTitleType() {
        return type == SELLER_TITLE_TYPE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.popId);
        dest.writeInt(this.areaId);
        dest.writeString(this.areaName);
    }

    /**
     * The read order must match writeToParcel exactly, after the base class has read its own
     * fields.
     */
    protected BaseSellerModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.popId = in.readInt();
        this.areaId = in.readInt();
        this.areaName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This creator always builds a plain BaseSellerModel, so a subclass needs its own creator to
     * be restored as its own type.
     */
    public static final Parcelable.Creator<BaseSellerModel> CREATOR = new Parcelable.Creator<BaseSellerModel>() {
        @Override
        public BaseSellerModel createFromParcel(Parcel source) {
            return new BaseSellerModel(source);
        }

        @Override
        public BaseSellerModel[] newArray(int size) {
            return new BaseSellerModel[size];
        }
    };
}
