/*
 * Describes one seller promotion shown in the cart: its type, rule thresholds and values, gift
 * counts, discount and identifying strings, all set by the caller. Three type codes decide the
 * kind: 8 counts as a free offer, while 9 and 13 both count as a special offer. isQualified
 * combines that kind with isEnough, which looks only at optionalStepIndex. Every instance field
 * travels through an Android Parcel, written after the base model's fields and read back in the
 * same order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.DoubleUtil;

/**
 * Seller优惠信息
 */
public class SellerPromotionModel extends BaseSellerModel {

    /**
     * Only these three codes are recognised; any other promoteType, including the default 0, is
     * neither free nor special offer, so isQualified returns false.
     */
    private final static int PROMOTE_TYPE_FREE_OFFER = 8;
    private final static int PROMOTE_TYPE_SPECIAL_OFFER = 9;
    private final static int PROMOTE_TYPE_GLOBAL_SPECIAL_OFFER = 13;

    private boolean isEnough;
    private boolean isHasGlobalRedeem;

    private int promoteType;
    private int selectedGiftNumber;
    private int remainedGiftNum;
    /**
     * Set by the caller; isEnough reads it, treating any value of 0 or more as met and a negative
     * value as not met.
     */
    private int optionalStepIndex;

    /**
     * Thresholds and amounts are plain doubles with no checks here; they stay 0.0 until set.
     */
    private double promptRuleAddCondition;
    private double promptRuleCondition;
    private double promptRuleValue;
    private double promoteRuleCondition;
    private double promoteRuleValue;
    private double promoteDiscount;

    private String promoteName;
    private String promoteDeepLink;
    private String promoteSn;
    private String promoteCode;
    private String conditionValue;

    public SellerPromotionModel(int shoppingBagType) {
        super(shoppingBagType);
    }

    public SellerPromotionModel(int shoppingBagType, int parentShoppingBagType) {
        super(shoppingBagType, parentShoppingBagType);
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public int getRemainedGiftNum() {
        return remainedGiftNum;
    }

    public void setRemainedGiftNum(int remainedGiftNum) {
        this.remainedGiftNum = remainedGiftNum;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public double getPromoteDiscount() {
        return promoteDiscount;
    }

    public void setPromoteDiscount(double promoteDiscount) {
        this.promoteDiscount = promoteDiscount;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
    }

    public double getPromptRuleAddCondition() {
        return promptRuleAddCondition;
    }

    public void setPromptRuleAddCondition(double promptRuleAddCondition) {
        this.promptRuleAddCondition = promptRuleAddCondition;
    }

    public double getPromptRuleCondition() {
        return promptRuleCondition;
    }

    public void setPromptRuleCondition(double promptRuleCondition) {
        this.promptRuleCondition = promptRuleCondition;
    }

    public double getPromptRuleValue() {
        return promptRuleValue;
    }

    public void setPromptRuleValue(double promptRuleValue) {
        this.promptRuleValue = promptRuleValue;
    }

    public double getPromoteRuleCondition() {
        return promoteRuleCondition;
    }

    public void setPromoteRuleCondition(double promoteRuleCondition) {
        this.promoteRuleCondition = promoteRuleCondition;
    }

    public double getPromoteRuleValue() {
        return promoteRuleValue;
    }

    public void setPromoteRuleValue(double promoteRuleValue) {
        this.promoteRuleValue = promoteRuleValue;
    }

    public String getPromoteName() {
        return promoteName;
    }

    public void setPromoteName(String promoteName) {
        this.promoteName = promoteName;
    }

    public String getPromoteDeepLink() {
        return promoteDeepLink;
    }

    public void setPromoteDeepLink(String promoteDeepLink) {
        this.promoteDeepLink = promoteDeepLink;
    }

    public int getSelectedGiftNumber() {
        return selectedGiftNumber;
    }

    public void setSelectedGiftNumber(int selectedGiftNumber) {
        this.selectedGiftNumber = selectedGiftNumber;
    }

    public boolean isEnough() {
        // The int is widened to double and compared with 0.0 through DoubleUtil: -1 gives false,
        // while 0 and 3 give true. The default of 0 therefore counts as enough until a negative
        // index is set.
        return DoubleUtil.isGreaterOrEqual(optionalStepIndex, 0.0);
    }

    /** 是否参与优惠 */
    public boolean isQualified() {
        // Both parts must hold: optionalStepIndex 0 with promoteType 13 gives true, while type 8
        // with index -1, or type 5 with index 2, gives false.
        return isEnough() && (isFreeOfferType() || isSpecialOfferType());
    }

    public boolean isHasGlobalRedeem() {
        return isHasGlobalRedeem;
    }

    public void setHasGlobalRedeem(boolean hasGlobalRedeem) {
        isHasGlobalRedeem = hasGlobalRedeem;
    }

    public boolean isFreeOfferType() {
        return promoteType == PROMOTE_TYPE_FREE_OFFER;
    }

    public boolean isSpecialOfferType() {
        // Code 13 sits beside 9 here, so both make this true.
        return promoteType == PROMOTE_TYPE_SPECIAL_OFFER || promoteType == PROMOTE_TYPE_GLOBAL_SPECIAL_OFFER;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then strings, ints, discount, code, rule doubles and the two flags;
        // the constructor below reads in exactly this sequence, and a swap on one side alone
        // misreads every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.promoteName);
        dest.writeString(this.promoteDeepLink);
        dest.writeString(this.promoteSn);
        dest.writeString(this.conditionValue);
        dest.writeInt(this.remainedGiftNum);
        dest.writeInt(this.promoteType);
        dest.writeInt(this.optionalStepIndex);
        dest.writeInt(this.selectedGiftNumber);
        dest.writeDouble(this.promoteDiscount);
        dest.writeString(this.promoteCode);
        dest.writeDouble(this.promptRuleAddCondition);
        dest.writeDouble(this.promptRuleCondition);
        dest.writeDouble(this.promptRuleValue);
        dest.writeDouble(this.promoteRuleCondition);
        dest.writeDouble(this.promoteRuleValue);
        // Each boolean travels as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.isEnough ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHasGlobalRedeem ? (byte) 1 : (byte) 0);
    }

    protected SellerPromotionModel(Parcel in) {
        // super(in) must run first because the base model's fields sit at the front of the parcel.
        super(in);
        this.promoteName = in.readString();
        this.promoteDeepLink = in.readString();
        this.promoteSn = in.readString();
        this.conditionValue = in.readString();
        this.remainedGiftNum = in.readInt();
        this.promoteType = in.readInt();
        this.optionalStepIndex = in.readInt();
        this.selectedGiftNumber = in.readInt();
        this.promoteDiscount = in.readDouble();
        this.promoteCode = in.readString();
        this.promptRuleAddCondition = in.readDouble();
        this.promptRuleCondition = in.readDouble();
        this.promptRuleValue = in.readDouble();
        this.promoteRuleCondition = in.readDouble();
        this.promoteRuleValue = in.readDouble();
        this.isEnough = in.readByte() != 0;
        this.isHasGlobalRedeem = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerPromotionModel> CREATOR = new Parcelable.Creator<SellerPromotionModel>() {
        @Override
        public SellerPromotionModel createFromParcel(Parcel source) {
            return new SellerPromotionModel(source);
        }

        @Override
        public SellerPromotionModel[] newArray(int size) {
            return new SellerPromotionModel[size];
        }
    };
}
