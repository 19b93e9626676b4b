/*
 * Describes one bonus or coupon for display: amounts, date strings, integer times, type codes,
 * store data and per-screen flags. It moves between components as a Parcelable. Several small
 * predicates compare its type codes with the constants declared at the top, and those predicates
 * can overlap. BonusMapper fills most fields from a BonusBean, but a few are set only through
 * their setters. writeToParcel and the Parcel constructor walk the same field sequence after the
 * parent's state, and that sequence differs from the declaration order below.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.ui.account.checkout.model.InvalidCartGoodsModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class BonusModel extends BaseCurrencyModel {
    public static final int COUPON_USER_TYPE_NEW_USER = 1;
    public static final int COUPON_USER_TYPE_EXTREME_MEMBER = 2;//极致优惠

    /**
     * couponType defaults to 0, which matches none of these values. An unset model therefore
     * answers false to isShippingCoupon, isCodCoupon and isStoreCoupon.
     */
    public static final int COUPON_TYPE_NORMAL = 1;//优惠券
    public static final int COUPON_TYPE_SHIPPING = 2;//运费券
    public static final int COUPON_TYPE_STORE = 3;
    public static final int COUPON_TYPE_COD = 4;

    public static final int ELEMENTTYPE_BONUS_NORMAL = 1;//代金券
    public static final int ELEMENTTYPE_BONUS_INVITE = 2;//邀请券
    public static final int ELEMENTTYPE_BONUS_ORDER = 3;//回头客券
    public static final int ELEMENTTYPE_BONUS_GOODS = 4;//指商品
    /**
     * These values are not in numeric order. Coins is 0, which is also elementType's default, so
     * an elementType that was never set reads as ELEMENTTYPE_BONUS_COINS.
     */
    public static final int ELEMENTTYPE_BONUS_COINS = 0;//乐币
    public static final int ELEMENTTYPE_BONUS_OFFLINE = 6;//线下券
    public static final int ELEMENTTYPE_BONUS_ENLARGE = 7;//活动投票券
    public static final int ELEMENTTYPE_BONUS_USER = 5;//会员券

    /**
     * Of these three, only DISCOUNT_TYPE_DISCOUNT is tested in this class, by isOffBonus.
     * discountType defaults to 0, which matches none of them.
     */
    public static final int DISCOUNT_TYPE_NORMAL = 1;//金额
    public static final int DISCOUNT_TYPE_DISCOUNT = 2;//打折券
    public static final int DISCOUNT_TYPE_FREE = 3;//免单券

    /**
     * bonusType is read by isBonus and isDiscountCoupon, and its default of 0 matches neither
     * value.
     */
    public static final int BONUS_TYPE_BONUS = 1;//通用券
    public static final int BONUS_TYPE_COUPON = 2;//活动券

    /**
     * These string fields start as empty strings rather than null. A setter given null, or the
     * Parcel constructor reading a null string, can still store null.
     */
    private String bonusName = "";
    private double bonusValue = 0;
    private double minGoodsAmount = 0;
    private String deadline = "";
    private String bonusNum = "";
    private String startline = "";
    private String status = "";
    private int bonusId;
    private String desc;
    private int addTime;
    /**
     * This stays null unless it is set, and BonusMapper sets it only from a non-empty list. It is
     * parcelled as a string list, so a null value is restored as null.
     */
    private ArrayList<String> usedOrderList;
    private int usedTime;
    private int startTime;
    private int endTime;
    private int remainTime;
    private boolean isNew;

    /**
     * BonusMapper does not fill this field; it is set only through setBonusValueString and is
     * carried across parcels.
     */
    private String bonusValueString;
    private int discountType;

    private String extraDesc;                       //优惠券额外说明

    private int userType;                           //优惠券适用的用户类型，1适用新用户
    private int bonusType;                          //优惠券类型，1:通用券，2:活动券

    private int couponType;
    private int elementType;
    private int statusInt;
    /**
     * BonusMapper fills this from the server's int flag, giving true only when that flag is 1.
     */
    private boolean countryAvailable;
    private int storeId;
    private String storeName;

    private boolean canSelect;
    /**
     * BonusMapper does not set this flag; it changes only through setExpend, and writeToParcel
     * carries its value.
     */
    private boolean isExpend;
    private String url;
    private String catName;

    /**
     * This field and the list below are set only through their setters. The list is parcelled with
     * InvalidCartGoodsModel.CREATOR, so its elements must be of that type.
     */
    private String invalidGoodsDesc;
    private List<InvalidCartGoodsModel> invalidCartGoodsList;

    //0：不是初始化虚拟优惠券 1：初始化虚拟优惠券
    private boolean isVirtualCoupons;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public double getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(double bonusValue) {
        this.bonusValue = bonusValue;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public String getStartline() {
        return startline;
    }

    public void setStartline(String startline) {
        this.startline = startline;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public ArrayList<String> getUsedOrderList() {
        return usedOrderList;
    }

    public void setUsedOrderList(ArrayList<String> usedOrderList) {
        this.usedOrderList = usedOrderList;
    }

    public int getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getBonusValueString() {
        return bonusValueString;
    }

    public void setBonusValueString(String bonusValueString) {
        this.bonusValueString = bonusValueString;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getExtraDesc() {
        return extraDesc;
    }

    public void setExtraDesc(String extraDesc) {
        this.extraDesc = extraDesc;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isCountryAvailable() {
        return countryAvailable;
    }

    public void setCountryAvailable(boolean countryAvailable) {
        this.countryAvailable = countryAvailable;
    }

    public int getStatusInt() {
        return statusInt;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public boolean isVirtualCoupons() {
        return isVirtualCoupons;
    }

    public void setVirtualCoupons(boolean virtualCoupons) {
        isVirtualCoupons = virtualCoupons;
    }

    /**
     * This is true only when discountType is 2. Types 1 and 3, and the default 0, all give false.
     */
    public boolean isOffBonus() {
        return discountType == DISCOUNT_TYPE_DISCOUNT;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This is true only when bonusType is 1. A bonusType of 2, or an unset 0, gives false.
     */
    public boolean isBonus(){
        return getBonusType() == BonusModel.BONUS_TYPE_BONUS;
    }

    /**
     * Either test is enough. For example, bonusType 2 with couponType 1 gives true. Also,
     * bonusType 1 with couponType 2 gives true here while isShippingCoupon is true for the same
     * object, so these predicates are not mutually exclusive.
     */
    public boolean isDiscountCoupon() {
        return getBonusType() == BonusModel.BONUS_TYPE_BONUS
                || getCouponType() == BonusModel.COUPON_TYPE_NORMAL;
    }

    public boolean isShippingCoupon() {
        return getCouponType() == BonusModel.COUPON_TYPE_SHIPPING;
    }

    /**
     * COD and store coupons are told apart only by couponType (4 and 3), and bonusType plays no
     * part.
     */
    public boolean isCodCoupon() {
        return getCouponType() == BonusModel.COUPON_TYPE_COD;
    }

    public boolean isStoreCoupon(){
        return getCouponType() == BonusModel.COUPON_TYPE_STORE;
    }

    public String getInvalidGoodsDesc() {
        return invalidGoodsDesc;
    }

    public void setInvalidGoodsDesc(String invalidGoodsDesc) {
        this.invalidGoodsDesc = invalidGoodsDesc;
    }

    public List<InvalidCartGoodsModel> getInvalidCartGoodsList() {
        return invalidCartGoodsList;
    }

    public void setInvalidCartGoodsList(List<InvalidCartGoodsModel> invalidCartGoodsList) {
        this.invalidCartGoodsList = invalidCartGoodsList;
    }

    public BonusModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's state must come first, matching super(in) in the constructor. Each field
        // after it is written in the order below, and the constructor reads exactly the same
        // sequence. A new field must go at the same position in both methods, or every later value
        // is read into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bonusId);
        dest.writeString(this.bonusName);
        dest.writeDouble(this.bonusValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeString(this.deadline);
        dest.writeString(this.bonusNum);
        dest.writeString(this.startline);
        dest.writeString(this.status);
        dest.writeString(this.desc);
        dest.writeInt(this.addTime);
        dest.writeStringList(this.usedOrderList);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.remainTime);
        // Booleans are stored as a single byte, 1 for true and 0 for false, and the reader treats
        // any non-zero byte as true.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeString(this.bonusValueString);
        dest.writeInt(this.discountType);
        dest.writeString(this.extraDesc);
        dest.writeInt(this.userType);
        dest.writeInt(this.bonusType);
        dest.writeInt(this.couponType);
        dest.writeByte(this.isExpend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.countryAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.statusInt);
        dest.writeByte(this.isVirtualCoupons ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.catName);
        dest.writeInt(this.elementType);
        dest.writeByte(this.canSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.invalidGoodsDesc);
        // A null list is written as a null marker and comes back as null, not as an empty list.
        dest.writeTypedList(this.invalidCartGoodsList);
    }

    /**
     * CREATOR calls this constructor. It mirrors writeToParcel step for step, including the
     * parent's state first.
     */
    protected BonusModel(Parcel in) {
        super(in);
        this.bonusId = in.readInt();
        this.bonusName = in.readString();
        this.bonusValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.deadline = in.readString();
        this.bonusNum = in.readString();
        this.startline = in.readString();
        this.status = in.readString();
        this.desc = in.readString();
        this.addTime = in.readInt();
        this.usedOrderList = in.createStringArrayList();
        this.usedTime = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.remainTime = in.readInt();
        this.isNew = in.readByte() != 0;
        this.bonusValueString = in.readString();
        this.discountType = in.readInt();
        this.extraDesc = in.readString();
        this.userType = in.readInt();
        this.bonusType = in.readInt();
        this.couponType = in.readInt();
        this.isExpend = in.readByte() != 0;
        this.countryAvailable = in.readByte() != 0;
        this.statusInt = in.readInt();
        this.isVirtualCoupons = in.readByte() != 0;
        this.url = in.readString();
        this.catName = in.readString();
        this.elementType = in.readInt();
        this.canSelect = in.readByte() != 0;
        this.storeId = in.readInt();
        this.storeName = in.readString();
        this.invalidGoodsDesc = in.readString();
        this.invalidCartGoodsList = in.createTypedArrayList(InvalidCartGoodsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BonusModel> CREATOR = new Parcelable.Creator<BonusModel>() {
        @Override
        public BonusModel createFromParcel(Parcel source) {
            return new BonusModel(source);
        }

        @Override
        public BonusModel[] newArray(int size) {
            return new BonusModel[size];
        }
    };
}
