/*
 * Holds the result of adding a goods item to a group combination: the base remote fields plus a
 * returned gift count, parcelled base-first and then the count. Four predicates classify the
 * response by comparing its trimmed message code with fixed codes, so callers branch on them
 * rather than on the raw code.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 组合商品-》添加商品，返回结果model
 */
public class GroupAddGoodsModel extends BaseRemoteModel {

    /**
     * These are the message codes matched by the is... checks below. Each predicate tests exactly
     * one distinct code, so at most one of them can be true for a given response.
     */
    private static final String INVALID_FOR_OFFER               = "45";
    private static final String MAX_GIFT_NUM_CHANGE             = "46";
    private static final String OUT_OF_STOCK                    = "47";
    private static final String OFFER_EXPIRED                   = "53";


    /**
     * 返回的数量
     */
    private int                        maxGiftNum;

    public int getMaxGiftNum() {
        return maxGiftNum;
    }

    public void setMaxGiftNum(int maxGiftNum) {
        this.maxGiftNum = maxGiftNum;
    }

    public GroupAddGoodsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.maxGiftNum);
    }

    protected GroupAddGoodsModel(Parcel in) {
        super(in);
        // This must be read right after super(in), matching the write order, or the count would be
        // taken from the wrong bytes.
        this.maxGiftNum = in.readInt();
    }

    public static final Parcelable.Creator<GroupAddGoodsModel> CREATOR = new Parcelable.Creator<GroupAddGoodsModel>() {
        @Override
        public GroupAddGoodsModel createFromParcel(Parcel source) {
            return new GroupAddGoodsModel(source);
        }

        @Override
        public GroupAddGoodsModel[] newArray(int size) {
            return new GroupAddGoodsModel[size];
        }
    };

    /**
     * 商品对该offer无效
     */
    public boolean isInvalid4Offer() {
        // The trimmed message code is matched with equals against the constant, so only an exact
        // match after trimming counts.
        return StringUtils.trim(getMessageCode()).equals(INVALID_FOR_OFFER);
    }

    /**
     * 上限
     */
    public boolean isMaxNumChange() {
        return StringUtils.trim(getMessageCode()).equals(MAX_GIFT_NUM_CHANGE);
    }

    /** 缺货 */
    public boolean isOutOfStock() {
        return StringUtils.trim(getMessageCode()).equals(OUT_OF_STOCK);
    }

    /**
     * isOfferExpired。offer已过期返回结果
     *
     * @return true,offer已过期
     */
    public boolean isOfferExpired() {
        return StringUtils.trim(getMessageCode()).equals(OFFER_EXPIRED);
    }
}
