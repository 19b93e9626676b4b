/*
 * Describes one payment option for an order: identifiers and display strings, amounts and fees as
 * doubles, int flags, one boolean, card data, a nested CodConfigBean and two nested lists
 * (amount-detail rows and per-card-type currency support). writeToParcel and the protected Parcel
 * constructor walk thirty-three fields in identical order with matching write and read calls. The
 * parcel holds values by position, so any mismatch shifts every later field. OrderPaymentInfoBean
 * carries a list of these and rebuilds them through CREATOR. In turn, OrderAmountDetailBean and
 * SupportCurrencyBean elements are rebuilt inside this class through their own CREATOR fields.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.pay.cod.CodConfigBean;

import java.util.List;

public class PaymentBean extends BaseParcelableBean {

    /**
     * payId is an int while payCode is a String. Both are copied unchanged through the parcel, and
     * no code here relates one to the other.
     */
    private int payId;
    private String payCode;
    private String payName;
    private String payImg;
    private int useBalance;
    private List<OrderAmountDetailBean> amountDetailList;
    /**
     * paymentAmount and the three real* doubles at the end are independent fields. Nothing in this
     * class computes one from another, so each must be set on its own.
     */
    private double paymentAmount;
    private String currency;
    private CodConfigBean codConfig;
    private int enabled;
    private String redirectPayUrl;
    private double additionFee;
    private double freeAdditionFee;
    private String masaFingerprintId;
    private String masaOrgId;
    /** 折扣优惠率*/
    private double discountRate;
    /** 折扣隐惠金额 */
    private double discountAmount;
    /**
     * A long, so it is parceled with writeLong and readLong. Changing its type means changing both
     * calls, or the fields after it would be read from the wrong bytes.
     */
    private long authCardId;
    private String cardNumber;
    /**
     * SupportCurrencyBean entries carry an int of the same name beside their currency list. No
     * code in this class matches the two.
     */
    private int creditCardType;
    /** 免费手续费提示信息 */
    private String freeAdditionFeeText;
    /** 是否校验过支付方式的卡类型*/
    private int validateType;
    /** 是否默认支付方式*/
    private int defaultPay;
    /** 折扣隐惠金额 含币种*/
    private String discountAmountWithCurrency;
    /** 信用卡各卡类型所支持的币种*/
    private List<SupportCurrencyBean> supportCurrencies;
    /** 支付方式提示 */
    private String payNote;
    /** 是否重定向到h5支付 */
    private int redirectH5;
    /** 是否为jolly pay*/
    private boolean brivaNorTag;
    /** jolly pay code*/
    private String brivaNorCode;
    /**
     * Held as a String, so it is written with writeString and may round-trip as null.
     */
    private String couponId;
    private double realPaymentAmount;
    private double realAdditionFee;
    private double realFreeAdditionFee;

    public PaymentBean() {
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

    public List<OrderAmountDetailBean> getAmountDetailList() {
        return amountDetailList;
    }

    public void setAmountDetailList(List<OrderAmountDetailBean> amountDetailList) {
        this.amountDetailList = amountDetailList;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public CodConfigBean getCodConfig() {
        return codConfig;
    }

    public void setCodConfig(CodConfigBean codConfig) {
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

    public String getMasaFingerprintId() {
        return masaFingerprintId;
    }

    public void setMasaFingerprintId(String masaFingerprintId) {
        this.masaFingerprintId = masaFingerprintId;
    }

    public String getMasaOrgId() {
        return masaOrgId;
    }

    public void setMasaOrgId(String masaOrgId) {
        this.masaOrgId = masaOrgId;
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

    public String getDiscountAmountWithCurrency() {
        return discountAmountWithCurrency;
    }

    public void setDiscountAmountWithCurrency(String discountAmountWithCurrency) {
        this.discountAmountWithCurrency = discountAmountWithCurrency;
    }

    /**
     * Returns the stored list itself, so edits by a caller also change what is parceled later.
     */
    public List<SupportCurrencyBean> getSupportCurrencies() {
        return supportCurrencies;
    }

    public void setSupportCurrencies(List<SupportCurrencyBean> supportCurrencies) {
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

    /**
     * The boolean getter uses the is- prefix. The value is stored in the parcel as a single byte.
     */
    public boolean isBrivaNorTag() {
        return brivaNorTag;
    }

    public void setBrivaNorTag(boolean brivaNorTag) {
        this.brivaNorTag = brivaNorTag;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the constructor below. For example, a new String added
        // after payImg needs a matching readString after the payImg read there, or useBalance
        // would be read from string bytes.
        dest.writeInt(this.payId);
        dest.writeString(this.payCode);
        dest.writeString(this.payName);
        dest.writeString(this.payImg);
        dest.writeInt(this.useBalance);
        // A null amountDetailList is written as size -1 and read back as null. An empty list
        // returns as an empty ArrayList.
        dest.writeTypedList(this.amountDetailList);
        dest.writeDouble(this.paymentAmount);
        dest.writeString(this.currency);
        // The nested CodConfigBean goes out with its class name, or as a null marker when unset.
        dest.writeParcelable(this.codConfig, flags);
        dest.writeInt(this.enabled);
        dest.writeString(this.redirectPayUrl);
        dest.writeDouble(this.additionFee);
        dest.writeDouble(this.freeAdditionFee);
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
        dest.writeDouble(this.discountRate);
        dest.writeDouble(this.discountAmount);
        dest.writeLong(this.authCardId);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.creditCardType);
        dest.writeString(this.freeAdditionFeeText);
        dest.writeInt(this.validateType);
        dest.writeInt(this.defaultPay);
        dest.writeString(this.discountAmountWithCurrency);
        dest.writeTypedList(this.supportCurrencies);
        dest.writeString(this.payNote);
        dest.writeInt(this.redirectH5);
        // The flag is stored as a byte: 1 for true, 0 for false.
        dest.writeByte(this.brivaNorTag ? (byte) 1 : (byte) 0);
        dest.writeString(this.brivaNorCode);
        dest.writeString(this.couponId);
        // The three real* amounts are the last values written, so a field appended after them only
        // needs a matching read at the very end of the constructor.
        dest.writeDouble(this.realPaymentAmount);
        dest.writeDouble(this.realAdditionFee);
        dest.writeDouble(this.realFreeAdditionFee);
    }

    protected PaymentBean(Parcel in) {
        // Each read mirrors the write at the same position: int for payId, String for payCode, and
        // so on through realFreeAdditionFee.
        this.payId = in.readInt();
        this.payCode = in.readString();
        this.payName = in.readString();
        this.payImg = in.readString();
        this.useBalance = in.readInt();
        // Rebuilds each detail row with OrderAmountDetailBean.CREATOR. The result is null only if
        // a null list was written.
        this.amountDetailList = in.createTypedArrayList(OrderAmountDetailBean.CREATOR);
        this.paymentAmount = in.readDouble();
        this.currency = in.readString();
        // The class loader lets readParcelable find CodConfigBean's CREATOR from the stored class
        // name. A null marker yields null.
        this.codConfig = in.readParcelable(CodConfigBean.class.getClassLoader());
        this.enabled = in.readInt();
        this.redirectPayUrl = in.readString();
        this.additionFee = in.readDouble();
        this.freeAdditionFee = in.readDouble();
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
        this.discountRate = in.readDouble();
        this.discountAmount = in.readDouble();
        // Reads with readLong to match writeLong. Reading an int here would leave the other half
        // of the long behind and misplace cardNumber and every later field.
        this.authCardId = in.readLong();
        this.cardNumber = in.readString();
        this.creditCardType = in.readInt();
        this.freeAdditionFeeText = in.readString();
        this.validateType = in.readInt();
        this.defaultPay = in.readInt();
        this.discountAmountWithCurrency = in.readString();
        // Each SupportCurrencyBean is rebuilt through its own Parcel constructor via its CREATOR,
        // and a null list stays null.
        this.supportCurrencies = in.createTypedArrayList(SupportCurrencyBean.CREATOR);
        this.payNote = in.readString();
        this.redirectH5 = in.readInt();
        // Any nonzero byte counts as true, so the written 1 comes back true and 0 comes back
        // false.
        this.brivaNorTag = in.readByte() != 0;
        this.brivaNorCode = in.readString();
        this.couponId = in.readString();
        this.realPaymentAmount = in.readDouble();
        this.realAdditionFee = in.readDouble();
        this.realFreeAdditionFee = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form carries no file descriptors.
        return 0;
    }

    /**
     * createTypedArrayList in OrderPaymentInfoBean calls createFromParcel once per element. Each
     * call must consume exactly what one writeToParcel produced, or the next element starts at the
     * wrong place.
     */
    public static final Parcelable.Creator<PaymentBean> CREATOR = new Parcelable.Creator<PaymentBean>() {
        @Override
        public PaymentBean createFromParcel(Parcel source) {
            return new PaymentBean(source);
        }

        @Override
        public PaymentBean[] newArray(int size) {
            return new PaymentBean[size];
        }
    };
}
