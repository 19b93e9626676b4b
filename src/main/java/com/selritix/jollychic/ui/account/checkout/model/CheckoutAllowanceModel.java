/*
 * Parcelable state for the allowance section of checkout. It holds the allowance amount, an int
 * switch for whether allowance is used, the list of allowance entries, and a tip text with a list
 * of goods for which allowance cannot be used. isUseAllowanceOn turns the switch into a boolean.
 * Serialization writes the BaseCurrencyModel data first and then these fields, and each nested
 * list is encoded element by element through its own CREATOR.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.pay.result.model.DisableAllowanceGoodsModel;

import java.util.List;

/** 
 * 结算页面-我的津贴模块
 */
public class CheckoutAllowanceModel extends BaseCurrencyModel {

    /**
     * Values for useAllowanceFlag; isUseAllowanceOn checks only against FLAG_ALLOWANCE_ON.
     */
    public static final int FLAG_ALLOWANCE_OFF = 0;//不使用
    public static final int FLAG_ALLOWANCE_ON = 1;//使用


    private double allowance;//津贴金额
    private int useAllowanceFlag;//是否使用津贴
    private List<AllowanceDetailModel> allowanceList;//津贴列表
    private String disableUseAllowanceTips;
    private List<DisableAllowanceGoodsModel> disableUseAllowanceGoodsList;


    public double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public int getUseAllowanceFlag() {
        return useAllowanceFlag;
    }

    public void setUseAllowanceFlag(int useAllowanceFlag) {
        this.useAllowanceFlag = useAllowanceFlag;
    }

    public List<AllowanceDetailModel> getAllowanceList() {
        return allowanceList;
    }

    public void setAllowanceList(List<AllowanceDetailModel> allowanceList) {
        this.allowanceList = allowanceList;
    }

    /**
     * True only when the flag equals 1; 0 and any other value, such as 2, count as off.
     */
    public boolean isUseAllowanceOn() {
        return getUseAllowanceFlag() == FLAG_ALLOWANCE_ON;
    }

    public String getDisableUseAllowanceTips() {
        return disableUseAllowanceTips;
    }

    public void setDisableUseAllowanceTips(String disableUseAllowanceTips) {
        this.disableUseAllowanceTips = disableUseAllowanceTips;
    }

    public List<DisableAllowanceGoodsModel> getDisableUseAllowanceGoodsList() {
        return disableUseAllowanceGoodsList;
    }

    public void setDisableUseAllowanceGoodsList(List<DisableAllowanceGoodsModel> disableUseAllowanceGoodsList) {
        this.disableUseAllowanceGoodsList = disableUseAllowanceGoodsList;
    }

    public CheckoutAllowanceModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.allowance);
        dest.writeInt(this.useAllowanceFlag);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so an absent list survives the round trip as null and not as an empty list.
        dest.writeTypedList(this.allowanceList);
        dest.writeString(this.disableUseAllowanceTips);
        dest.writeTypedList(this.disableUseAllowanceGoodsList);
    }

    /**
     * Reads must mirror writeToParcel in order and type, starting with super(in), since the
     * parent's data comes first in the Parcel.
     */
    protected CheckoutAllowanceModel(Parcel in) {
        super(in);
        this.allowance = in.readDouble();
        this.useAllowanceFlag = in.readInt();
        this.allowanceList = in.createTypedArrayList(AllowanceDetailModel.CREATOR);
        this.disableUseAllowanceTips = in.readString();
        this.disableUseAllowanceGoodsList = in.createTypedArrayList(DisableAllowanceGoodsModel.CREATOR);
    }

    public static final Parcelable.Creator<CheckoutAllowanceModel> CREATOR = new Parcelable.Creator<CheckoutAllowanceModel>() {
        @Override
        public CheckoutAllowanceModel createFromParcel(Parcel source) {
            return new CheckoutAllowanceModel(source);
        }

        @Override
        public CheckoutAllowanceModel[] newArray(int size) {
            return new CheckoutAllowanceModel[size];
        }
    };
}
