/*
 * Carries one coupon advert's data: the coupon's deeplink, code, usage window, face value, minimum
 * amount, discount type and usage scope, plus a goods item's ID, prices, image link and name. It
 * extends a currency base bean and is Parcelable. The base state is written first, then the
 * thirteen fields of this class in one fixed order that the Parcel constructor reads back. Its own
 * fields and their parcel order match AdvertDataModel's, but it has none of that class's type or
 * scope predicates.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;

/**
 * <p/>Responsible for: 优惠券广告数据
 *
 */
public class AdvertDataBean extends BaseCurrencyBean {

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
     */
    private int discountType;

    /**
     * 优惠券适用应用
     * 0商品优惠， 1会员优惠， 2运费优惠， 3货到付款优惠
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
     * Leaves every number at 0 and every string null until the setters fill them.
     */
    public AdvertDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base currency state goes first, and the Parcel constructor calls super(in) before
        // reading, so both sides agree on where this class's fields begin.
        super.writeToParcel(dest, flags);

        // The layout is two strings, two longs, two doubles, three ints, two doubles, then two
        // strings. The constructor must read the same types in the same sequence, or every later
        // value is read from the wrong bytes.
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

    /**
     * Reads the fields in the order writeToParcel wrote them; strings that were null when written
     * come back as null.
     */
    protected AdvertDataBean(Parcel in) {
        super(in);

        this.deeplink = in.readString();
        this.promoteSn = in.readString();
        this.useStartTime = in.readLong();
        this.useEndTime = in.readLong();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.discountType = in.readInt();
        this.couponFlag = in.readInt();
        this.goodsId = in.readInt();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.wholeImgLink = in.readString();
        this.goodsName = in.readString();
    }

    /**
     * Used when a parcel rebuilds beans, either singly or in typed lists and arrays.
     */
    public static final Parcelable.Creator<AdvertDataBean> CREATOR = new Parcelable.Creator<AdvertDataBean>() {
        @Override
        public AdvertDataBean createFromParcel(Parcel source) {
            return new AdvertDataBean(source);
        }

        @Override
        public AdvertDataBean[] newArray(int size) {
            return new AdvertDataBean[size];
        }
    };
}
