/*
 * Holds one coupon advert's data, with the same thirteen fields as AdvertDataBean, and adds
 * boolean predicates over the numeric discountType and couponFlag codes. The predicates are
 * computed from the stored ints on every call, so they follow whatever value a setter or the
 * parcel last stored. It is Parcelable over a currency base model. The base state comes first,
 * then this class's fields in a fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * <p/>Responsible for: 优惠券广告数据
 *
 */
public class AdvertDataModel extends BaseCurrencyModel {

    /**
     * 优惠券跳转deeplink
     */
    private String deeplink;

    /**
     * 优惠券码
     */
    private String promoteSn;

    /**
     * 优惠券开始使用时间
     */
    private long useStartTime;

    /**
     * 优惠券结束使用时间
     */
    private long useEndTime;

    /**
     * 优惠券面额
     */
    private double discountValue;

    /**
     * 使用该优惠券所需最小金额
     */
    private double minGoodsAmount;

    /**
     * 优惠券类型
     * 0未定义， 1固定折扣， 2固定金额优惠， 3免费
     * @see {@link #isDiscountAmount}
     * @see {@link #isDiscountOff}
     * @see {@link #isFree}
     */
    private int discountType;

    /**
     * 优惠券适用应用
     * 0商品优惠， 1会员优惠， 2运费优惠， 3货到付款优惠
     * @see {@link #isDiscountCoupon}
     * @see {@link #isShippingCoupon}
     * @see {@link #isCodCoupon}
     */
    private int couponFlag;

    /**
     * 商品标识
     */
    private int goodsId;

    /**
     * 商品原价
     */
    private double shopPrice;

    /**
     * 商品优惠价
     */
    private double promotePrice;

    /**
     * 商品图片链接
     */
    private String wholeImgLink;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 金额优惠
     */
    public boolean isDiscountAmount() {
        // Matches code 2 exactly. For example, discountType 2 makes this true while isDiscountOff
        // and isFree are false.
        return discountType == 2;
    }

    /**
     * 折扣优惠
     */
    public boolean isDiscountOff() {
        // Matches code 1 only. Code 0, and any value other than 1, 2 or 3, makes all three type
        // predicates false.
        return discountType == 1;
    }

    /**
     * 免费
     */
    public boolean isFree() {
        return discountType == 3;
    }

    /**
     * 商品优惠券
     */
    public boolean isDiscountCoupon() {
        // Matches code 0 exactly.
        return couponFlag == 0;
    }

    /**
     * 运费优惠券
     */
    public boolean isShippingCoupon() {
        // Matches code 2 only. Code 1 has no predicate here, so a flag of 1 makes all three scope
        // predicates false.
        return couponFlag == 2;
    }

    /**
     * 货到付款优惠
     */
    public boolean isCodCoupon() {
        return couponFlag == 3;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }

    /**
     * Leaves numbers at 0 and strings null. With discountType 0 none of the type predicates is
     * true, while couponFlag 0 makes isDiscountCoupon true.
     */
    public AdvertDataModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state is written first, and the Parcel constructor calls super(in) first, so on
        // both sides this class's fields start after it.
        super.writeToParcel(dest, flags);

        // The layout is two strings, two longs, two doubles, three ints, two doubles, then two
        // strings, the same as AdvertDataBean's own fields. Any change to the types or order here
        // must be made in the constructor too.
        dest.writeString(this.deeplink);
        dest.writeString(this.promoteSn);
        dest.writeLong(this.useStartTime);
        dest.writeLong(this.useEndTime);
        dest.writeDouble(this.discountValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeInt(this.discountType);
        dest.writeInt(this.couponFlag);
        dest.writeInt(this.goodsId);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.goodsName);
    }

    protected AdvertDataModel(Parcel in) {
        super(in);

        this.deeplink = in.readString();
        this.promoteSn = in.readString();
        this.useStartTime = in.readLong();
        this.useEndTime = in.readLong();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        // These codes feed the predicates directly, so after unparceling the predicates give the
        // same answers as on the sending side.
        this.discountType = in.readInt();
        this.couponFlag = in.readInt();
        this.goodsId = in.readInt();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.wholeImgLink = in.readString();
        this.goodsName = in.readString();
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AdvertDataModel> CREATOR = new Parcelable.Creator<AdvertDataModel>() {
        @Override
        public AdvertDataModel createFromParcel(Parcel source) {
            return new AdvertDataModel(source);
        }

        @Override
        public AdvertDataModel[] newArray(int size) {
            return new AdvertDataModel[size];
        }
    };
}
