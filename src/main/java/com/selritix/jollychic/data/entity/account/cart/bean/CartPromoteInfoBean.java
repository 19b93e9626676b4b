/*
 * Holds one cart promotion's data as plain fields with getters and setters: discount amount,
 * identifiers, display name, link, type, gift limits and rule thresholds. It carries that data
 * across Android component or process boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor form a pair, and the constructor reads values back in exactly the sequence they were
 * written. The CREATOR field is what the framework uses to rebuild single instances and arrays.
 * CartPromotionInfoBean and CartRedemPromoteInfoBean embed it as a nested parcelable.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Describe:优惠活动信息
 */
@SuppressWarnings("unused")
public class CartPromoteInfoBean extends BaseParcelableModel {

    //优惠总金额
    private double promoteDiscount;
    //优惠活动的单号
    private String promoteSn;
    //优惠活动的标识数字
    private String promoteCode;
    //优惠活动的标识名字
    private String promoteName;
    //优惠活动url
    private String promoteDeepLink;
    
    /**
     * These numeric and string promotion settings are only stored and carried here. Nothing in
     * this class reads or checks them, so any meaning or range comes from whoever fills them. The
     * int and double fields default to 0 when never set, and the parcel keeps no separate marker
     * for a missing value, so an unset field and an explicit 0 look the same after a round trip.
     */
    private int promoteType;
    private String conditionValue;
    private int maxGiftNum; //最多可选礼品个数
    private int optionalStepIndex; //表示增选活动的增选阶梯的下标
    private int selectedGiftNumber;
    /**
     * The three promptRule fields and the two promoteRule fields are separate fields, each with
     * its own accessors and its own parcel slot. Setting one of a similarly named pair, such as
     * promptRuleValue and promoteRuleValue, does not touch the other.
     */
    private double promptRuleAddCondition;
    private double promptRuleCondition;
    private double promptRuleValue;
    private double promoteRuleCondition;
    private double promoteRuleValue;

    public double getPromoteDiscount() {
        return promoteDiscount;
    }

    public void setPromoteDiscount(double promoteDiscount) {
        this.promoteDiscount = promoteDiscount;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public String getPromoteCode() {
        return promoteCode;
    }

    public void setPromoteCode(String promoteCode) {
        this.promoteCode = promoteCode;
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

    /**
     * Used when the object is created empty and then filled through setters; every field stays at
     * its Java default, null or 0, until set.
     */
    public CartPromoteInfoBean() {
    }

    public int getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(int promoteType) {
        this.promoteType = promoteType;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getMaxGiftNum() {
        return maxGiftNum;
    }

    public void setMaxGiftNum(int maxGiftNum) {
        this.maxGiftNum = maxGiftNum;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public int getSelectedGiftNumber() {
        return selectedGiftNumber;
    }

    public void setSelectedGiftNumber(int selectedGiftNumber) {
        this.selectedGiftNumber = selectedGiftNumber;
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



    /**
     * Writes each field in a fixed sequence that the Parcel constructor mirrors read for read.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * value and corrupts the rebuilt object. writeString accepts null, and a null string is read
     * back as null. The flags argument goes unused because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.promoteDiscount);
        dest.writeString(this.promoteSn);
        dest.writeString(this.promoteCode);
        dest.writeString(this.promoteName);
        dest.writeString(this.promoteDeepLink);
        dest.writeInt(this.promoteType);
        dest.writeString(this.conditionValue);
        dest.writeInt(this.maxGiftNum);
        dest.writeInt(this.optionalStepIndex);
        dest.writeInt(this.selectedGiftNumber);
        dest.writeDouble(this.promptRuleAddCondition);
        dest.writeDouble(this.promptRuleCondition);
        dest.writeDouble(this.promptRuleValue);
        dest.writeDouble(this.promoteRuleCondition);
        dest.writeDouble(this.promoteRuleValue);
    }

    /**
     * Reads values in the same order and with the same types that writeToParcel wrote them. For
     * example, promoteType's int must be read with readInt right after promoteDeepLink's string,
     * or every value after it is misread.
     */
    protected CartPromoteInfoBean(Parcel in) {
        this.promoteDiscount = in.readDouble();
        this.promoteSn = in.readString();
        this.promoteCode = in.readString();
        this.promoteName = in.readString();
        this.promoteDeepLink = in.readString();
        this.promoteType = in.readInt();
        this.conditionValue = in.readString();
        this.maxGiftNum = in.readInt();
        this.optionalStepIndex = in.readInt();
        this.selectedGiftNumber = in.readInt();
        this.promptRuleAddCondition = in.readDouble();
        this.promptRuleCondition = in.readDouble();
        this.promptRuleValue = in.readDouble();
        this.promoteRuleCondition = in.readDouble();
        this.promoteRuleValue = in.readDouble();
    }

    /**
     * Returns 0, reporting that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this public static field by name when recreating instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<CartPromoteInfoBean> CREATOR = new Parcelable.Creator<CartPromoteInfoBean>() {
        @Override
        public CartPromoteInfoBean createFromParcel(Parcel source) {
            return new CartPromoteInfoBean(source);
        }

        @Override
        public CartPromoteInfoBean[] newArray(int size) {
            return new CartPromoteInfoBean[size];
        }
    };
}
