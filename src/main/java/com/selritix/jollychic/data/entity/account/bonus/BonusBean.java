/*
 * Models a bonus record: display strings, a face value and minimum order total, start and end
 * times as both text and integers, status, usage data, several integer type codes and a store
 * reference. Nearly every field has only a plain getter and setter. The one piece of logic is
 * Parcel serialization, where writeToParcel and the Parcel constructor walk the fields in a fixed
 * order that differs from declaration order. CREATOR rebuilds instances from that constructor.
 */
package com.selritix.jollychic.data.entity.account.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;

import java.util.ArrayList;

/**
 * 红包
 */
public class BonusBean extends BaseCurrencyBean {

    /**
     * bonusName, bonusNum, deadline, startline and status start as empty strings. A bean from the
     * no-argument constructor therefore returns "" rather than null for them until set, while
     * desc, url and the other strings stay null.
     */
    private String bonusName = "";//红包名称
    private String bonusNum = "";//红包货币值
    private double bonusValue = 0;//红包面额
    private String deadline = "";//截止日期
    private int bonusId;//红包编号
    private double minGoodsAmount = 0;//订单最低货款总额
    private String startline = "";//起始日期
    private String status = "";//红包状态
    /**
     * Integer form of status. The two are set independently, and nothing here keeps them
     * consistent.
     */
    private int statusInt;
    private int userId;
    private String desc;
    private int addTime;
    private int startTime;
    private int endTime;
    /**
     * No default list is created, so this is null until set. A null list survives a Parcel round
     * trip as null.
     */
    private ArrayList<String> usedOrderList;
    private int usedTime;
    private int remainTime;
    private boolean isNew;
    private int discountType;   //优惠方式
    private String extraDesc;   //额外描述
    /**
     * Timestamp counterparts of startline and deadline. Both forms are parcelled separately, and
     * nothing here derives one from the other.
     */
    private int startLineInt;  //红包开始有效期时间戳
    private int deadLineInt;  //红包结束有效期时间戳
    private int userType;  //用户类型
    private int bonusType;  //红包类型
    private int countryAvailable;  //可用国家
    private int couponType;  //优惠券类型
    private String url;  //跳转地址
    private String catName;  //分类名称
    private int elementType;//推荐品牌或分类的区别
    private int canSelect; //是否可选
    private int storeId; //品牌id
    private String storeName; //品牌名称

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

    public int getCanSelect() {
        return canSelect;
    }

    public void setCanSelect(int canSelect) {
        this.canSelect = canSelect;
    }

    public int getElementType() {
        return elementType;
    }

    public void setElementType(int elementType) {
        this.elementType = elementType;
    }

    public String getBonusName() {
        return bonusName;
    }

    public void setBonusName(String bonusName) {
        this.bonusName = bonusName;
    }

    public String getBonusNum() {
        return bonusNum;
    }

    public void setBonusNum(String bonusNum) {
        this.bonusNum = bonusNum;
    }

    public double getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(double bonusValue) {
        this.bonusValue = bonusValue;
    }

    public int getDeadLineInt() {
        return deadLineInt;
    }

    public void setDeadLineInt(int deadLineInt) {
        this.deadLineInt = deadLineInt;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public int getStartLineInt() {
        return startLineInt;
    }

    public void setStartLineInt(int startLineInt) {
        this.startLineInt = startLineInt;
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

    public int getStatusInt() {
        return statusInt;
    }

    public void setStatusInt(int statusInt) {
        this.statusInt = statusInt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    /**
     * Returns the stored list itself, so a caller that modifies it changes this bean's data.
     */
    public ArrayList<String> getUsedOrderList() {
        return usedOrderList;
    }

    public void setUsedOrderList(ArrayList<String> usedOrderList) {
        // Stores the caller's list reference as passed, so later edits to that list show through
        // getUsedOrderList.
        this.usedOrderList = usedOrderList  ;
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

    public void setIsNew(boolean aNew) {
        isNew = aNew;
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

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public int getCountryAvailable() {
        return countryAvailable;
    }

    public void setCountryAvailable(int countryAvailable) {
        this.countryAvailable = countryAvailable;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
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
     * Leaves every field at its declared default. Used when the bean is filled through setters
     * rather than from a Parcel.
     */
    public BonusBean() {
    }

    /**
     * Writes all 32 fields. deadLineInt follows bonusValue, startLineInt follows minGoodsAmount,
     * and the type codes and store fields come last. The Parcel constructor mirrors this order
     * exactly, so a new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bonusName);
        dest.writeString(this.bonusNum);
        dest.writeDouble(this.bonusValue);
        dest.writeInt(this.deadLineInt);
        dest.writeString(this.deadline);
        dest.writeInt(this.bonusId);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeInt(this.startLineInt);
        dest.writeString(this.startline);
        dest.writeString(this.status);
        dest.writeInt(this.statusInt);
        dest.writeInt(this.userId);
        dest.writeString(this.desc);
        dest.writeInt(this.addTime);
        // writeStringList stores a length, then each string. A null list is written as length -1,
        // which createStringArrayList turns back into null.
        dest.writeStringList(this.usedOrderList);
        dest.writeInt(this.usedTime);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.remainTime);
        // isNew travels as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeInt(this.discountType);
        dest.writeString(this.extraDesc);
        dest.writeInt(this.userType);
        dest.writeInt(this.bonusType);
        dest.writeInt(this.countryAvailable);
        dest.writeInt(this.couponType);
        dest.writeString(this.url);
        dest.writeString(this.catName);
        dest.writeInt(this.elementType);
        dest.writeInt(this.canSelect);
        dest.writeInt(this.storeId);
        dest.writeString(this.storeName);
    }

    /**
     * Reads back in the exact sequence of writeToParcel. For example, swapping the reads of
     * bonusValue and deadLineInt would split the double's eight bytes across two reads and shift
     * every field after them.
     */
    protected BonusBean(Parcel in) {
        this.bonusName = in.readString();
        this.bonusNum = in.readString();
        this.bonusValue = in.readDouble();
        this.deadLineInt = in.readInt();
        this.deadline = in.readString();
        this.bonusId = in.readInt();
        this.minGoodsAmount = in.readDouble();
        this.startLineInt = in.readInt();
        this.startline = in.readString();
        this.status = in.readString();
        this.statusInt = in.readInt();
        this.userId = in.readInt();
        this.desc = in.readString();
        this.addTime = in.readInt();
        this.usedOrderList = in.createStringArrayList();
        this.usedTime = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.remainTime = in.readInt();
        this.isNew = in.readByte() != 0;
        this.discountType = in.readInt();
        this.extraDesc = in.readString();
        this.userType = in.readInt();
        this.bonusType = in.readInt();
        this.countryAvailable = in.readInt();
        this.couponType = in.readInt();
        this.url = in.readString();
        this.catName = in.readString();
        this.elementType = in.readInt();
        this.canSelect = in.readInt();
        this.storeId = in.readInt();
        this.storeName = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only special content this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel framework looks up this static field to rebuild BonusBean instances and arrays.
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<BonusBean> CREATOR = new Parcelable.Creator<BonusBean>() {
        @Override
        public BonusBean createFromParcel(Parcel source) {
            return new BonusBean(source);
        }

        @Override
        public BonusBean[] newArray(int size) {
            return new BonusBean[size];
        }
    };

}
