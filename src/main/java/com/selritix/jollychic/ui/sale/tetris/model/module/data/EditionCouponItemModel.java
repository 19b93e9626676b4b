/*
 * Describes one coupon shown in a module: its discount kind and value, minimum goods amount, start
 * and end times, target users, status, coupon type, landing page and link, owning module id and
 * currency, and whether it has been got. The static fields name the int codes, while the model
 * stores raw ints, so callers compare against those fields. isPaidMember is the only derived
 * value.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

public class EditionCouponItemModel {

    public static int DISCOUNT_TYPE_ACCOUNT = 1;//金额打折
    public static int DISCOUNT_TYPE_DISCOUNT = 2;//百分比打折
    public static int DISCOUNT_TYPE_SHIPPING = 3;//免运费

    public static int COUPOON_TYPE_ORDER = 1;//正常订单优惠券
    public static int COUPOON_TYPE_VIRTUAL = 2;//虚拟订单优惠券
    public static int COUPOON_TYPE_SHIPPING = 3;//运费优惠券

    public static int USER_TYPE_ALL = 0;//所有用户
    public static int USER_TYPE_NEW = 1;//新用户
    public static int USER_TYPE_MUMBER = 2;//会员

    /**
     * Codes for the status field; status defaults to 0, which matches STATUS_DISABLE.
     */
    public static int STATUS_DISABLE = 0;
    public static int STATUS_ENABLE = 1;

    private int discountType;
    private String promoteSn;
    /**
     * Read together with discountType; under the codes above, 10 would be an amount for type 1 and
     * a percentage for type 2.
     */
    private double discountValue;
    private double minGoodsAmount;
    /**
     * Times are kept as strings; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private int userType;
    private int status;
    private String desc;
    private int couponType;

    private int landPageType;
    private String link;

    /**
     * The accessors are named isGet and setGet rather than after the field.
     */
    private boolean isGet;

    /**
     * Holds only the module's number, not a reference to the module.
     */
    private int moduleId;
    private String currency;

    /**
     * Compares userType with the literal 2, the same value as USER_TYPE_MUMBER, so editing that
     * field would not change this check; 0 and 1 give false.
     */
    public boolean isPaidMember() {
        return userType == 2;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getLandPageType() {
        return landPageType;
    }

    public void setLandPageType(int landPageType) {
        this.landPageType = landPageType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean get) {
        isGet = get;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
