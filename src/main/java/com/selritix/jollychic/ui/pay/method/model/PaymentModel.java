/*
 * Holds one payment method's values for the pay screens and moves them between Android components
 * as a Parcel. PaymentMapper builds instances with the no-argument constructor and setters, and it
 * computes paymentFlag instead of copying it. writeToParcel and the protected Parcel constructor
 * form a pair that must write and read the same types in the same order. Nested data travels as
 * typed lists of OrderAmountDetailModel and SupportCurrencyModel and as the parcelables
 * CodConfigModel and MaSaParamsModel.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

import java.util.List;

public class PaymentModel extends BaseParcelableModel {

    public static final int VALIDATE_TYPE_COD_SMS = 11;
    public static final int VALIDATE_TYPE_COD_WITHOUT_VERIFY = 10;
    public static final int VALIDATE_TYPE_FRONT_COD_WITHOUT_VERIFY = 12;

    /**
     * Required by the Android Parcelable contract: the system looks up this static field by name
     * to rebuild instances. createFromParcel passes the parcel to the protected constructor, which
     * reads in writeToParcel's order.
     */
    public static final Parcelable.Creator<PaymentModel> CREATOR = new Parcelable.Creator<PaymentModel>() {
        @Override
        public PaymentModel createFromParcel(Parcel in) {
            return new PaymentModel(in);
        }

        @Override
        public PaymentModel[] newArray(int size) {
            return new PaymentModel[size];
        }
    };

    private long authCardId;

    private String cardNumber;

    private int creditCardType;

    /**
     * Not copied from a bean: PaymentMapper sets it to a value from 1 to 6, chosen from the credit
     * card type and pay name. The model itself accepts any byte.
     */
    private byte paymentFlag;

    private int payId;

    private String payCode;

    private String payName;

    private String payImg;

    private int useBalance;

    /**
     * Filled by PaymentMapper through OrderAmountDetailMapper. It is parcelled as a typed list, so
     * each element is rebuilt through OrderAmountDetailModel.CREATOR.
     */
    private List<OrderAmountDetailModel> amountDetailList;

    private double paymentAmount;

    /**
     * Comes from the bean's currency field, while localCurrency is the single value PaymentMapper
     * applies to every model it builds.
     */
    private String realCurrency;

    private String localCurrency;

    /**
     * Null when the source bean had no COD config, because PaymentMapper only sets it in that
     * case. It still parcels, since writeParcelable and readParcelable handle null.
     */
    private CodConfigModel codConfig;

    private int enabled;

    private String redirectPayUrl;

    private double additionFee;

    private double freeAdditionFee;

    /**
     * Always set by PaymentMapper, holding the bean's two MaSa ids even when they are absent.
     */
    private MaSaParamsModel maSaParamsModel;

    private double discountRate;

    private double discountAmount;

    private String freeAdditionFeeText;

    private int validateType;

    private int defaultPay;

    private String discountAmountWithCurrency;

    /**
     * Null unless the bean supplied supported currencies; when it did, SupportCurrencyMapper has
     * already dropped any null entries.
     */
    private List<SupportCurrencyModel> supportCurrencies;

    private String payNote;

    private int redirectH5;

    private String brivaNorCode;

    private String couponId;

    private double realPaymentAmount;

    private double realAdditionFee;

    private double realFreeAdditionFee;

    public long getAuthCardId() {
        return authCardId;
    }

    public void setAuthCardId(long authCardId) {
        this.authCardId = authCardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    public int getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(int useBalance) {
        this.useBalance = useBalance;
    }

    public List<OrderAmountDetailModel> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(List<OrderAmountDetailModel> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getRealCurrency() {
        return realCurrency;
    }

    public void setRealCurrency(String realCurrency) {
        this.realCurrency = realCurrency;
    }

    public String getLocalCurrency() {
        return localCurrency;
    }

    public void setLocalCurrency(String localCurrency) {
        this.localCurrency = localCurrency;
    }

    public CodConfigModel getCodConfig() {
        return codConfig;
    }

    public void setCodConfig(CodConfigModel codConfig) {
        this.codConfig = codConfig;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getRedirectPayUrl() {
        return redirectPayUrl;
    }

    public void setRedirectPayUrl(String redirectPayUrl) {
        this.redirectPayUrl = redirectPayUrl;
    }

    public double getAdditionFee() {
        return additionFee;
    }

    public void setAdditionFee(double additionFee) {
        this.additionFee = additionFee;
    }

    public double getFreeAdditionFee() {
        return freeAdditionFee;
    }

    public void setFreeAdditionFee(double freeAdditionFee) {
        this.freeAdditionFee = freeAdditionFee;
    }

    public MaSaParamsModel getMaSaParamsModel() {
        return maSaParamsModel;
    }

    public void setMaSaParamsModel(MaSaParamsModel maSaParamsModel) {
        this.maSaParamsModel = maSaParamsModel;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getFreeAdditionFeeText() {
        return freeAdditionFeeText;
    }

    public void setFreeAdditionFeeText(String freeAdditionFeeText) {
        this.freeAdditionFeeText = freeAdditionFeeText;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }

    public int getDefaultPay() {
        return defaultPay;
    }

    public void setDefaultPay(int defaultPay) {
        this.defaultPay = defaultPay;
    }

    /**
     * Used by PaymentMapper, which then fills the fields through setters. Every field starts at
     * its Java default, so paymentFlag is 0 until it is set.
     */
    public PaymentModel() {
    }

    public byte getPaymentFlag() {
        return paymentFlag;
    }

    public void setPaymentFlag(byte paymentFlag) {
        this.paymentFlag = paymentFlag;
    }

    public String getDiscountAmountWithCurrency() {
        return discountAmountWithCurrency;
    }

    public void setDiscountAmountWithCurrency(String discountAmountWithCurrency) {
        this.discountAmountWithCurrency = discountAmountWithCurrency;
    }

    public List<SupportCurrencyModel> getSupportCurrencies() {
        return supportCurrencies;
    }

    public void setSupportCurrencies(List<SupportCurrencyModel> supportCurrencies) {
        this.supportCurrencies = supportCurrencies;
    }

    public String getPayNote() {
        return payNote;
    }

    public void setPayNote(String payNote) {
        this.payNote = payNote;
    }

    public int getRedirectH5() {
        return redirectH5;
    }

    public void setRedirectH5(int redirectH5) {
        this.redirectH5 = redirectH5;
    }

    public String getBrivaNorCode() {
        return brivaNorCode;
    }

    public void setBrivaNorCode(String brivaNorCode) {
        this.brivaNorCode = brivaNorCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getRealPaymentAmount() {
        return realPaymentAmount;
    }

    public void setRealPaymentAmount(double realPaymentAmount) {
        this.realPaymentAmount = realPaymentAmount;
    }

    public double getRealAdditionFee() {
        return realAdditionFee;
    }

    public void setRealAdditionFee(double realAdditionFee) {
        this.realAdditionFee = realAdditionFee;
    }

    public double getRealFreeAdditionFee() {
        return realFreeAdditionFee;
    }

    public void setRealFreeAdditionFee(double realFreeAdditionFee) {
        this.realFreeAdditionFee = realFreeAdditionFee;
    }

    /**
     * Fields are written in a fixed order that differs from declaration order; authCardId, for
     * example, follows discountRate. The Parcel constructor must read the same types in the same
     * sequence, and a new field must go at the same place in both, or every later value is
     * misread. There is no super call, which matches the constructor's lack of super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(paymentFlag);
        dest.writeInt(payId);
        dest.writeString(payCode);
        dest.writeString(payName);
        dest.writeString(payImg);
        dest.writeInt(useBalance);
        // writeTypedList records a count before the elements, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(amountDetailList);
        dest.writeDouble(paymentAmount);
        dest.writeString(realCurrency);
        dest.writeString(localCurrency);
        // writeParcelable stores the class name before the object, so the reading side needs a
        // class loader that can resolve CodConfigModel. The flags are passed through to the nested
        // write.
        dest.writeParcelable(codConfig, flags);
        dest.writeInt(enabled);
        dest.writeString(redirectPayUrl);
        dest.writeDouble(additionFee);
        dest.writeDouble(freeAdditionFee);
        dest.writeParcelable(maSaParamsModel, flags);
        dest.writeDouble(discountRate);
        dest.writeLong(authCardId);
        dest.writeString(cardNumber);
        dest.writeInt(creditCardType);
        dest.writeDouble(discountAmount);
        dest.writeString(freeAdditionFeeText);
        dest.writeInt(validateType);
        dest.writeInt(defaultPay);
        dest.writeString(discountAmountWithCurrency);
        dest.writeTypedList(supportCurrencies);
        dest.writeString(payNote);
        dest.writeInt(redirectH5);
        dest.writeString(brivaNorCode);
        dest.writeString(couponId);
        dest.writeDouble(realPaymentAmount);
        dest.writeDouble(realAdditionFee);
        dest.writeDouble(realFreeAdditionFee);
    }

    /**
     * Mirrors writeToParcel read for read. A type mismatch at any position, such as reading an int
     * where a double was written, shifts every read that follows.
     */
    protected PaymentModel(Parcel in) {
        paymentFlag = in.readByte();
        payId = in.readInt();
        payCode = in.readString();
        payName = in.readString();
        payImg = in.readString();

        useBalance = in.readInt();
        amountDetailList = in.createTypedArrayList(OrderAmountDetailModel.CREATOR);
        paymentAmount = in.readDouble();
        realCurrency = in.readString();
        localCurrency = in.readString();
        // The CodConfigModel class loader is given so that readParcelable can resolve the class
        // name stored by writeParcelable.
        codConfig = in.readParcelable(CodConfigModel.class.getClassLoader());
        enabled = in.readInt();
        redirectPayUrl = in.readString();
        additionFee = in.readDouble();
        freeAdditionFee = in.readDouble();
        maSaParamsModel = in.readParcelable(MaSaParamsModel.class.getClassLoader());
        discountRate = in.readDouble();
        authCardId = in.readLong();
        cardNumber = in.readString();
        creditCardType = in.readInt();
        discountAmount = in.readDouble();
        freeAdditionFeeText = in.readString();
        validateType = in.readInt();
        defaultPay = in.readInt();
        discountAmountWithCurrency = in.readString();
        // Each element is rebuilt through SupportCurrencyModel.CREATOR; a list that was null when
        // written comes back null, not empty.
        supportCurrencies = in.createTypedArrayList(SupportCurrencyModel.CREATOR);
        payNote = in.readString();
        redirectH5 = in.readInt();
        brivaNorCode = in.readString();
        couponId = in.readString();
        realPaymentAmount = in.readDouble();
        realAdditionFee = in.readDouble();
        realFreeAdditionFee = in.readDouble();
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
