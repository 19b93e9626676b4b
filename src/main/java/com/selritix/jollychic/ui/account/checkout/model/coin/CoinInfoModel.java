/*
 * Carries the coin section of checkout: the number of coins and their money value, an availability
 * value, whether the user chose them, how many are deducted, and a use-result flag. It is a
 * Parcelable built on BaseCurrencyModel, writing the parent's state first and then its own six
 * fields in an order the Parcel constructor repeats exactly.
 */
package com.selritix.jollychic.ui.account.checkout.model.coin;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 *          coin使用
 * 属性{@link #useCoinsSuccessFlag}：
 *                  1：使用成功
 */
public class CoinInfoModel extends BaseCurrencyModel {

    /**
     * FLAG_COIN_OFF and FLAG_COIN_USE_SUCCESS share the value 1, so a flag's meaning depends on
     * which field it is compared against.
     */
    public static final int FLAG_COIN_OFF = 1;
    public static final int FLAG_COIN_ON = 2;
    public static final int FLAG_COIN_USE_SUCCESS = 1;

    private int coinNum;
    private double coinAmount;
    private int isAvailable;
    private boolean isChoosed;
    private int deductCoinNum;
    private int useCoinsSuccessFlag;

    public int getUseCoinsSuccessFlag() {
        return useCoinsSuccessFlag;
    }

    public void setUseCoinsSuccessFlag(int useCoinsSuccessFlag) {
        this.useCoinsSuccessFlag = useCoinsSuccessFlag;
    }

    public int getDeductCoinNum() {
        return deductCoinNum;
    }

    public void setDeductCoinNum(int deductCoinNum) {
        this.deductCoinNum = deductCoinNum;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public double getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(double coinAmount) {
        this.coinAmount = coinAmount;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public CoinInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coinNum);
        dest.writeDouble(this.coinAmount);
        dest.writeInt(this.isAvailable);
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deductCoinNum);
        dest.writeInt(this.useCoinsSuccessFlag);
    }

    /**
     * Reads the same six values in the same order and with the same types as writeToParcel, after
     * super(in) has consumed the parent's part.
     */
    protected CoinInfoModel(Parcel in) {
        super(in);
        this.coinNum = in.readInt();
        this.coinAmount = in.readDouble();
        this.isAvailable = in.readInt();
        this.isChoosed = in.readByte() != 0;
        this.deductCoinNum = in.readInt();
        this.useCoinsSuccessFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoinInfoModel> CREATOR = new Creator<CoinInfoModel>() {
        @Override
        public CoinInfoModel createFromParcel(Parcel source) {
            return new CoinInfoModel(source);
        }

        @Override
        public CoinInfoModel[] newArray(int size) {
            return new CoinInfoModel[size];
        }
    };
}
