/*
 * Holds the data shown on the checkout page and lets it travel between Android components as a
 * Parcelable. The data includes the address, totals, bonus and coupon lists, payment, shipment
 * lists and many notice strings. Getters and setters hand field references in and out without
 * copying or checking them, so callers share the lists, the map and the int array with this model.
 * writeToParcel writes the base class's data and then all 33 fields in one fixed order. The
 * protected Parcel constructor reads them back in exactly that order, and CREATOR is how the
 * framework reaches that constructor.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.bonus.model.NewCouponModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.pay.result.model.ReturnAllowanceModel;

import java.util.HashMap;
import java.util.List;

/**
 * <p>Note：Data model for check out page.</p>
 */
public class CheckoutContainerModel extends BaseRemoteModel {

    /**
     * Object fields stay null until a setter or the Parcel constructor fills them, and each one
     * written as null comes back as null after a parcel round trip.
     */
    private AddressDataModel addressData;
    private TotalCountInfoModel totalCountInfo;
    private List<BonusModel>  bonusList;
    private CheckoutPaymentInfoModel paymentInfo;
    private List<BonusModel> invalidBonusList;
    private NoticeInfoModel noticeInfo;
    private String realShipMentMsg;
    private String initialShipMentMsg;
    private List<PopOrderModel> popDataList;
    private List<PopOrderModel> shipMentList;

    /**
     * Declared near the top but written near the end, after returnAllowance; position in the
     * parcel follows writeToParcel, not declaration order.
     */
    private String skuId;
    private int goodsNum;

    private ReturnAllowanceModel returnAllowance;
    private String orderReturnAllowanceMsg;

    private String ramadanTimelimitMsg;
    /**
     * Written with writeIntArray, which stores the length first, so a null array comes back as
     * null and an empty one as an empty array.
     */
    private int[] couponIds;
    private int bonusId;
    private String promoteNotice;
    private int ramadanTimelimitMsgRule;
    private CoinInfoModel coinInfo;
    private PaymentMethodModel usePaymentInfo;
    private List<String> invalidCartIds;
    private List<ShoppingGoodModel> invalidGoods;
    private String title;
    /**
     * Int fields default to 0 and are parcelled as plain ints, so after a round trip an unset
     * value cannot be told apart from a real 0.
     */
    private int couponResult;
    private int clickCouponPosition;

    private CompensateForDelayModel compensateForDelay;
    private int showPopups;
    private CheckoutAllowanceModel allowanceInfo;
    /**
     * Unlike the other fields, this map is parcelled with writeSerializable, so its keys and
     * values go through Java serialization rather than the Parcel's typed methods.
     */
    private HashMap<String, Integer> abmap;
    private AutoUseOrderPromoteModel autoUseOrderPromoteInfo;
    private String shippingNotice;

    private NewCouponModel stayCoupon;

    public String getPromoteNotice() {
        return promoteNotice;
    }

    public void setPromoteNotice(String promoteNotice) {
        this.promoteNotice = promoteNotice;
    }

    public PaymentMethodModel getUsePaymentInfo() {
        return usePaymentInfo;
    }

    public void setUsePaymentInfo(PaymentMethodModel usePaymentInfo) {
        this.usePaymentInfo = usePaymentInfo;
    }

    public int getClickCouponPosition() {
        return clickCouponPosition;
    }

    public void setClickCouponPosition(int clickCouponPosition) {
        this.clickCouponPosition = clickCouponPosition;
    }

    public int getCouponResult() {
        return couponResult;
    }

    public void setCouponResult(int couponResult) {
        this.couponResult = couponResult;
    }

    public String getOrderReturnAllowanceMsg() {
        return orderReturnAllowanceMsg;
    }

    public void setOrderReturnAllowanceMsg(String orderReturnAllowanceMsg) {
        this.orderReturnAllowanceMsg = orderReturnAllowanceMsg;
    }

    public CheckoutAllowanceModel getAllowanceInfo() {
        return allowanceInfo;
    }

    public void setAllowanceInfo(CheckoutAllowanceModel allowanceInfo) {
        this.allowanceInfo = allowanceInfo;
    }

    public List<ShoppingGoodModel> getInvalidGoods() {
        return invalidGoods;
    }

    public void setInvalidGoods(List<ShoppingGoodModel> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    public List<String> getInvalidCartIds() {
        return invalidCartIds;
    }

    public void setInvalidCartIds(List<String> invalidCartIds) {
        this.invalidCartIds = invalidCartIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CoinInfoModel getCoinInfo() {
        return coinInfo;
    }

    public void setCoinInfo(CoinInfoModel coinInfo) {
        this.coinInfo = coinInfo;
    }

    public int getRamadanTimelimitMsgRule() {
        return ramadanTimelimitMsgRule;
    }

    public void setRamadanTimelimitMsgRule(int ramadanTimelimitMsgRule) {
        this.ramadanTimelimitMsgRule = ramadanTimelimitMsgRule;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    /**
     * Returns the stored array itself, so changing one of its elements changes this model's coupon
     * ids.
     */
    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public String getRamadanTimelimitMsg() {
        return ramadanTimelimitMsg;
    }

    public void setRamadanTimelimitMsg(String ramadanTimelimitMsg) {
        this.ramadanTimelimitMsg = ramadanTimelimitMsg;
    }

    public AddressDataModel getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressDataModel addressData) {
        this.addressData = addressData;
    }

    public TotalCountInfoModel getTotalCountInfo() {
        return totalCountInfo;
    }

    public void setTotalCountInfo(TotalCountInfoModel totalCountInfo) {
        this.totalCountInfo = totalCountInfo;
    }

    public List<BonusModel> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusModel> bonusList) {
        this.bonusList = bonusList;
    }

    public CheckoutPaymentInfoModel getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(CheckoutPaymentInfoModel paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public List<BonusModel> getInvalidBonusList() {
        return invalidBonusList;
    }

    public void setInvalidBonusList(List<BonusModel> invalidBonusList) {
        this.invalidBonusList = invalidBonusList;
    }

    public String getRealShipMentMsg() {
        return realShipMentMsg;
    }

    public void setRealShipMentMsg(String realShipMentMsg) {
        this.realShipMentMsg = realShipMentMsg;
    }

    public String getInitialShipMentMsg() {
        return initialShipMentMsg;
    }

    public void setInitialShipMentMsg(String initialShipMentMsg) {
        this.initialShipMentMsg = initialShipMentMsg;
    }

    public List<PopOrderModel> getPopDataList() {
        return popDataList;
    }

    public void setPopDataList(List<PopOrderModel> popDataList) {
        this.popDataList = popDataList;
    }

    public List<PopOrderModel> getShipMentList() {
        return shipMentList;
    }

    public void setShipMentList(List<PopOrderModel> shipMentList) {
        this.shipMentList = shipMentList;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Leaves every field at its Java default (null or 0) for callers to fill through the setters.
     */
    public CheckoutContainerModel() {
    }

    public NoticeInfoModel getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(NoticeInfoModel noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public ReturnAllowanceModel getReturnAllowance() {
        return returnAllowance;
    }

    public void setReturnAllowance(ReturnAllowanceModel returnAllowance) {
        this.returnAllowance = returnAllowance;
    }

    public CompensateForDelayModel getCompensateForDelay() {
        return compensateForDelay;
    }

    public void setCompensateForDelay(CompensateForDelayModel compensateForDelay) {
        this.compensateForDelay = compensateForDelay;
    }

    public int getShowPopups() {
        return showPopups;
    }

    public void setShowPopups(int showPopups) {
        this.showPopups = showPopups;
    }

    /**
     * Returns the live map, so a caller's put or remove changes what writeToParcel will later
     * serialize.
     */
    public HashMap<String, Integer> getAbmap() {
        return abmap;
    }

    public void setAbmap(HashMap<String, Integer> abmap) {
        this.abmap = abmap;
    }

    public AutoUseOrderPromoteModel getAutoUseOrderPromoteInfo() {
        return autoUseOrderPromoteInfo;
    }

    public void setAutoUseOrderPromoteInfo(AutoUseOrderPromoteModel autoUseOrderPromoteInfo) {
        this.autoUseOrderPromoteInfo = autoUseOrderPromoteInfo;
    }

    public String getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(String shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    public NewCouponModel getStayCoupon() {
        return stayCoupon;
    }

    public void setStayCoupon(NewCouponModel stayCoupon) {
        this.stayCoupon = stayCoupon;
    }

    /**
     * The order of writes here is the wire format: each write must match a read at the same
     * position in the Parcel constructor, or every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class goes first because the Parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.addressData, flags);
        dest.writeParcelable(this.totalCountInfo, flags);
        // A typed list is written as a count followed by each element's own writeToParcel, with -1
        // as the count for a null list. No class name is stored, so the reader must pass the
        // element CREATOR.
        dest.writeTypedList(bonusList);
        dest.writeParcelable(this.paymentInfo, flags);
        dest.writeTypedList(this.invalidBonusList);
        dest.writeParcelable(this.noticeInfo, flags);
        dest.writeString(this.realShipMentMsg);
        dest.writeString(initialShipMentMsg);
        dest.writeTypedList(this.popDataList);
        dest.writeTypedList(this.shipMentList);
        dest.writeString(ramadanTimelimitMsg);
        dest.writeIntArray(couponIds);
        dest.writeInt(bonusId);
        dest.writeString(promoteNotice);
        dest.writeInt(ramadanTimelimitMsgRule);
        // writeParcelable records the object's class name before its contents, which is why each
        // matching read passes a class loader.
        dest.writeParcelable(coinInfo, flags);
        dest.writeParcelable(usePaymentInfo, flags);
        // Written without any element creator; the constructor reads it back as an ArrayList via
        // createStringArrayList.
        dest.writeStringList(this.invalidCartIds);
        dest.writeTypedList(this.invalidGoods);
        dest.writeString(this.title);
        dest.writeInt(couponResult);
        dest.writeInt(clickCouponPosition);
        dest.writeInt(showPopups);
        dest.writeParcelable(this.allowanceInfo, flags);
        dest.writeString(orderReturnAllowanceMsg);
        dest.writeParcelable(returnAllowance, flags);
        // skuId and goodsNum sit at this point in the sequence, so the constructor reads them
        // right after returnAllowance.
        dest.writeString(this.skuId);
        dest.writeInt(goodsNum);
        dest.writeParcelable(compensateForDelay, flags);
        // The matching readSerializable must stay between the compensateForDelay and
        // autoUseOrderPromoteInfo reads.
        dest.writeSerializable(this.abmap);
        dest.writeParcelable(autoUseOrderPromoteInfo, flags);
        dest.writeString(shippingNotice);
        // Last write; a new field appended after it needs a matching read after the stayCoupon
        // read.
        dest.writeParcelable(stayCoupon, flags);
    }

    /**
     * Rebuilds the model from a parcel made by writeToParcel, reading values in the same order;
     * CREATOR calls it.
     */
    protected CheckoutContainerModel(Parcel in) {
        // Consumes the base class's part first, so the reads below start exactly where this
        // class's own writes began.
        super(in);
        // The class loader of each declared type resolves the class name that writeParcelable
        // recorded; a recorded null gives a null field.
        this.addressData = in.readParcelable(AddressDataModel.class.getClassLoader());
        this.totalCountInfo = in.readParcelable(TotalCountInfoModel.class.getClassLoader());
        // Both bonus lists use BonusModel.CREATOR because both were written as typed lists of that
        // type; a stored -1 count gives null, not an empty list.
        this.bonusList = in.createTypedArrayList(BonusModel.CREATOR);
        this.paymentInfo = in.readParcelable(CheckoutPaymentInfoModel.class.getClassLoader());
        this.invalidBonusList = in.createTypedArrayList(BonusModel.CREATOR);
        this.noticeInfo = in.readParcelable(NoticeInfoModel.class.getClassLoader());
        this.realShipMentMsg = in.readString();
        this.initialShipMentMsg = in.readString();
        this.popDataList = in.createTypedArrayList(PopOrderModel.CREATOR);
        this.shipMentList = in.createTypedArrayList(PopOrderModel.CREATOR);
        ramadanTimelimitMsg = in.readString();
        // Gives null if a null array was written, so getCouponIds can return null after a round
        // trip.
        couponIds = in.createIntArray();
        bonusId = in.readInt();
        promoteNotice = in.readString();
        ramadanTimelimitMsgRule = in.readInt();
        coinInfo = in.readParcelable(CoinInfoModel.class.getClassLoader());
        usePaymentInfo = in.readParcelable(PaymentMethodModel.class.getClassLoader());
        invalidCartIds = in.createStringArrayList();
        invalidGoods = in.createTypedArrayList(ShoppingGoodModel.CREATOR);
        title = in.readString();
        couponResult = in.readInt();
        clickCouponPosition = in.readInt();
        showPopups = in.readInt();
        allowanceInfo = in.readParcelable(CheckoutAllowanceModel.class.getClassLoader());
        orderReturnAllowanceMsg = in.readString();
        returnAllowance = in.readParcelable(ReturnAllowanceModel.class.getClassLoader());
        skuId = in.readString();
        goodsNum = in.readInt();
        compensateForDelay = in.readParcelable(CompensateForDelayModel.class.getClassLoader());
        // The cast restores the map type that was written with writeSerializable at this same
        // position.
        abmap = (HashMap<String, Integer>) in.readSerializable();
        autoUseOrderPromoteInfo = in.readParcelable(AutoUseOrderPromoteModel.class.getClassLoader());
        shippingNotice = in.readString();
        this.stayCoupon = in.readParcelable(NewCouponModel.class.getClassLoader());
    }

    /**
     * Returns 0 to tell the framework that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this creator when it unparcels the model, for example from an Intent or a
     * Bundle, to call the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CheckoutContainerModel> CREATOR = new Parcelable.Creator<CheckoutContainerModel>() {
        public CheckoutContainerModel createFromParcel(Parcel source) {
            return new CheckoutContainerModel(source);
        }

        // Allocates an array of the requested size with all slots null, for Parcel's array reads.
        public CheckoutContainerModel[] newArray(int size) {
            return new CheckoutContainerModel[size];
        }
    };
}
