/*
 * Holds one shopping-bag item with its price, quantity, SKU, stock and promotion fields, layered
 * on BaseCurrencyModel's own Parcelable state. Boolean helpers classify the item by comparing
 * goodsType, priceType, invalidType, inStock or isStock against int constants declared mid-class,
 * so callers can test categories without the raw codes. setWholeImgLink is the only setter with
 * logic: it passes image links through a server-configured suffix. writeToParcel and the Parcel
 * constructor must keep the same field order after the superclass data, or every later field is
 * read from the wrong position.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every field declared here is carried through a Parcel by writeToParcel and the Parcel
 * constructor, so a new field must be added to both at the same position.
 */
public class ShoppingGoodModel extends BaseCurrencyModel {

    private String cartId;

    private int goodsId;

    private String goodsName;

    private String goodsSn;

    /**
     * Prices are kept as plain doubles exactly as set; nothing in this class rounds or converts
     * them.
     */
    private  double shopPrice;

    private  double promotePrice;

    /*
     商品类型：
     0为普通商品，2为闪购商品，4为赠品，
     5为精品线，9为Special Offer, 8为特别优惠限时特价,
     15为预购(Pre-Sale) 16 GLOBAL REDEMPTION
     17 Brands Deals，18 EXCHANGE价，
     19 秒杀Second Kill,
     20 Full Cards
     */
    private int goodsType;

    /**
     * Cart quantity, compared by exact equality in isEqualMinGoodNum (1), isEqualMaxGoodNum (999)
     * and isEqualStockNum (stockNum).
     */
    private int goodsNumber;

    private String skuValue;

    private String skuValueId;

    private int skuId;

    /**
     * Stock flag read by isOutOfStock and isAlreadyStock; it is separate from the isStock field
     * and from invalidType, each of which has its own predicates.
     */
    private int inStock;

    /**
     * Available quantity, compared against goodsNumber by isEqualStockNum.
     */
    private int stockNum;

    private String skuCountryValue;

    private String bindCartId;//当商品是赠品或者家居类商品时，绑定到另外一个cartId

    private int countDown;//限时特价倒计时

    /**
     * Untyped attribute maps; after unparcelling this is always a fresh ArrayList, even when null
     * was written.
     */
    private List<Map<String,Object>> briefSkuList;

    //RRP价格
    private double inPrice;

    //商品属性列表信息
    private String briefSku;

    //限时特价结束回标志位
    //1为已失效,2为缺货
    private int invalidType;

    //1 已补货 0
    private int isStock;

    //限时特价当前特价
    private  double flashSalePrice;

    private int subObjectId;

    /**
     * May be null; parcelling writes -1 for null and the Parcel constructor turns -1 back into
     * null.
     */
    private Date addTime;

    private int step;

    private double addPrice;

    private String url;

    private String wholeImgLink;

    /**
     * Like briefSkuList, this is always a fresh non-null ArrayList after unparcelling.
     */
    private List<Integer> depotCoverageAreaIds;

    private int maxCount;

    //用于刷新CartId后 切换不同sku时更新Cart页面的对应的子item
    private String orgCartId;

    private String noticeInfo;
    private int priceType;// 价格类型：0:普通 2:新用户专属价 3:会员专属价 7:专属价
    private int orgGoodsType;
    private int eventId;
    private String sizeType;
    private String fbjIcon;
    private String goodsDeliveryMsg;
    private boolean isLashGlobalRedeem;//是否最后一件 全球直降
    /**
     * A default instance has goodsType 0 (GOOD_TYPE_NORMAL), priceType 0 and null object fields,
     * so every goodsType and priceType predicate returns false; isEqualStockNum returns true
     * because goodsNumber and stockNum are both 0.
     */
    public ShoppingGoodModel() {

    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public  double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice( double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public  double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice( double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuValueId() {
        return skuValueId;
    }

    public void setSkuValueId(String skuValueId) {
        this.skuValueId = skuValueId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Reads inStock against OUT_OF_STOCK; the invalidType-based isOutOfStockGood is a separate
     * check on a different field.
     */
    public boolean isOutOfStock() {
        return inStock == OUT_OF_STOCK;
    }

    public String getSkuCountryValue() {
        return skuCountryValue;
    }

    public void setSkuCountryValue(String skuCountryValue) {
        this.skuCountryValue = skuCountryValue;
    }

    public String getBindCartId() {
        return bindCartId;
    }

    public void setBindCartId(String bindCartId) {
        this.bindCartId = bindCartId;
    }

    /**
     * Each goodsType check is a single equality, so a code matching no constant, such as 6, makes
     * all of them false.
     */
    public boolean isNormalGiftGood() {
        return goodsType == GOOD_TYPE_NORMAL_GIFT;
    }

    public boolean isFlashGood() {
        return goodsType == GOOD_TYPE_FLASH;
    }


    public boolean isExchangeGoods() {
        return goodsType == GOOD_TYPE_EXCHANGE;
    }

    public boolean isBundleGift() {
        return goodsType == GOOD_TYPE_BUNDLE_GIFT;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public boolean isPreSaleGoods() {
        return goodsType == GOOD_TYPE_PRESALE;
    }

    public List<Map<String,Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String,Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public double getInPrice() {
        return inPrice;
    }

    public void setInPrice(double inPrice) {
        this.inPrice = inPrice;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public int getInvalidType() {
        return invalidType;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    /**
     * Shares its name with the int field; getIsStock returns the raw int, while this method is
     * true only when it equals IS_STOCK (1).
     */
    public boolean isStock() {
        return isStock == IS_STOCK;
    }

    /**
     * invalidType 1 means overdue and 2 out of stock; the default 0 makes both predicates false.
     */
    public boolean isOverdueGood() {
        return invalidType == OVERDUE_GOOD;
    }

    public boolean isOutOfStockGood() {
        return invalidType == OUT_OF_STOCK_GOOD;
    }

    public boolean isEqualMinGoodNum() {
        return goodsNumber == MIN_GOOD_NUM;
    }

    /**
     * Only exact equality counts: goodsNumber 999 gives true, while 1000 gives false, not a clamp.
     */
    public boolean isEqualMaxGoodNum() {
        return goodsNumber == MAX_GOOD_NUM;
    }

    public boolean isEqualStockNum() {
        // Example: goodsNumber 3 with stockNum 3 gives true; 2 with stockNum 3 gives false.
        return goodsNumber == stockNum;
    }



    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getSubObjectId() {
        return subObjectId;
    }

    public void setSubObjectId(int subObjectId) {
        this.subObjectId = subObjectId;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        // isEmpty is checked first so contains is never called on null; a null, empty or
        // suffix-less link is replaced by BusinessUtils.buildImageUrl with the suffix from
        // ServerConfigPrefs, while a link already containing that suffix is stored as given.
        if (TextUtils.isEmpty(wholeImgLink) || !wholeImgLink.contains(ServerConfigPrefs.getInstance().getPicSuffix3())) {
            wholeImgLink = BusinessUtils.buildImageUrl(wholeImgLink, ServerConfigPrefs.getInstance().getPicSuffix3());
        }
        this.wholeImgLink = wholeImgLink;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    public String getOrgCartId() {
        return orgCartId;
    }

    public void setOrgCartId(String orgCartId) {
        this.orgCartId = orgCartId;
    }

    /**
     * 商品类型
     */
    //普通商品
    public static final int GOOD_TYPE_NORMAL = 0;
    /**
     * Some goodsType codes are private, so code outside this class must use the isXxx predicates
     * for those types rather than compare numbers.
     */
    private static final int GOOD_TYPE_ACTIVITY = 1;
    //闪购商品
    private static final int GOOD_TYPE_FLASH = 2;
    private static final int GOOD_TYPE_STOCK = 3;
    //赠品
    public static final int GOOD_TYPE_NORMAL_GIFT = 4;
    public static final int GOOD_TYPE_FINANICE_GIFT = 5;
    //限时特价special deal
    public static final int GOOD_TYPE_SPECIAL_DEAL = 8;
    //满赠package offer
    public static final int GOOD_TYPE_FREE_OFFER = 9;
    //预购
    public static final int GOOD_TYPE_PRESALE = 15;
    //无门槛 Global Redemption
    public static final int GOOD_TYPE_CART_REDEMPTION = 16;
    //INTERNATIONAL Brands Deals
    public static final int GOOD_TYPE_BRANDS_DEALS = 17;
    //EXCHANGE价
    private static final int GOOD_TYPE_EXCHANGE = 18;
    //秒杀Second Kill
    private static final int GOOD_TYPE_SECOND_KILL = 19;
    //Full Cards
    private static final int GOOD_TYPE_FULL_CARDS = 20;

    //满送列表
    public static final int GOOD_TYPE_BUNDLE_GIFT = 13;

    //Buy one get one
    public static final int GOODS_TYPE_GROUP = 11;

    //价格类型 2:新用户专属价 3:会员专属价 7:专属价
    public static final int PRICE_TYPE_NEW_USER = 2;
    /**
     * priceType codes, tested by isNewUserPrice, isMemberPrice and isExclusivePrice independently
     * of goodsType.
     */
    public static final int PRICE_TYPE_MEMBER = 3;
    public static final int PRICE_TYPE_EXCLUSIVE = 7;

    //已补货
    private static final int ALREADY_STOCK = 1;
    //商品已失效
    private static final int OVERDUE_GOOD = 1;
    //商品缺货
    private static final int OUT_OF_STOCK_GOOD = 2;
    //商品已补货 限时特价使用
    private static final int IS_STOCK = 1;
    //商品已缺货
    private static final int OUT_OF_STOCK = 1;
    //最小商品数量限制
    public static final int MIN_GOOD_NUM = 1;
    //最大商品数量限制
    public static final int  MAX_GOOD_NUM = 999;

    public boolean isFreeOfferGood() {
        return goodsType == GOOD_TYPE_FREE_OFFER;
    }

    public boolean isSpecialDealGood() {
        return goodsType == GOOD_TYPE_SPECIAL_DEAL;
    }

    public boolean isGlobalRedeem() {
        return goodsType == GOOD_TYPE_CART_REDEMPTION;
    }
    public boolean isGroup() {
        return goodsType == GOODS_TYPE_GROUP;
    }
    /**
     * 是否是特别优惠、满赠或者无门槛兑换商品
     */
    public boolean isSpecialFreeOrGlobalRedem() {
        // True for goodsType 8, 9 or 16 only.
        return isSpecialDealGood() || isFreeOfferGood()||isGlobalRedeem();
    }

    public boolean isNeedShowCountDown() {
        // Mixes two fields: every check reads goodsType except isExclusivePrice, which reads
        // priceType, so goodsType 0 with priceType 7 still returns true.
        return isNormalGiftGood() ||
                isFlashGood() ||
                isExclusivePrice() ||
                isExchangeGoods() ||
                isSecondKillGoods() ||
                isFullCardsGoods() || isGroup();
    }

    /**
     * Private, so full-card items are only observable outside through isNeedShowCountDown.
     */
    private boolean isFullCardsGoods() {
        return goodsType == GOOD_TYPE_FULL_CARDS;
    }

    public boolean isBrandsDeals() {
        return goodsType == GOOD_TYPE_BRANDS_DEALS;
    }

    /**
     * Price predicates read priceType, so an item can be, for example, both a flash good and at a
     * member price.
     */
    public boolean isExclusivePrice() {
        return priceType == PRICE_TYPE_EXCLUSIVE;
    }

    public boolean isMemberPrice() {
        return priceType == PRICE_TYPE_MEMBER;
    }

    public boolean isNewUserPrice() {
        return priceType == PRICE_TYPE_NEW_USER;
    }

    public boolean isSecondKillGoods() {
        return goodsType == GOOD_TYPE_SECOND_KILL;
    }

    public boolean isAlreadyStock() {
        return inStock == ALREADY_STOCK;
    }

    public String getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(String noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getOrgGoodsType() {
        return orgGoodsType;
    }

    public void setOrgGoodsType(int orgGoodsType) {
        this.orgGoodsType = orgGoodsType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getFbjIcon() {
        return fbjIcon;
    }

    public void setFbjIcon(String fbjIcon) {
        this.fbjIcon = fbjIcon;
    }

    public String getGoodsDeliveryMsg() {
        return goodsDeliveryMsg;
    }

    public void setGoodsDeliveryMsg(String goodsDeliveryMsg) {
        this.goodsDeliveryMsg = goodsDeliveryMsg;
    }

    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean isLashGlobalRedeem() {
        return isLashGlobalRedeem;
    }

    public void setLashGlobalRedeem(boolean lashGlobalRedeem) {
        isLashGlobalRedeem = lashGlobalRedeem;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields first, matching super(in) running first in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // Written first although declared last; only the matching read order in the constructor
        // matters, not declaration order.
        dest.writeByte(this.isLashGlobalRedeem ? (byte) 1 : (byte) 0);
        dest.writeString(this.cartId);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.goodsNumber);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueId);
        dest.writeInt(this.skuId);
        dest.writeInt(this.inStock);
        dest.writeInt(this.stockNum);
        dest.writeString(this.skuCountryValue);
        dest.writeInt(this.countDown);
        // writeList writes each map element generically; the constructor reads them back with
        // Map's class loader.
        dest.writeList(this.briefSkuList);
        dest.writeDouble(this.inPrice);
        dest.writeString(this.briefSku);
        dest.writeInt(this.invalidType);
        dest.writeInt(this.isStock);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.subObjectId);
        // -1 is the null marker that the constructor checks for.
        dest.writeLong(this.addTime != null ? this.addTime.getTime() : -1);
        dest.writeInt(this.step);
        dest.writeDouble(this.addPrice);
        dest.writeString(this.bindCartId);
        dest.writeString(this.url);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.noticeInfo);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.orgGoodsType);
        dest.writeInt(this.eventId);
        dest.writeString(this.sizeType);
        dest.writeString(this.fbjIcon);
        dest.writeInt(this.priceType);
        dest.writeString(this.goodsDeliveryMsg);
        dest.writeList(this.depotCoverageAreaIds);
        dest.writeString(this.orgCartId);
    }

    protected ShoppingGoodModel(Parcel in) {
        // Must run before any field read so the superclass consumes exactly its own part of the
        // Parcel.
        super(in);
        this.isLashGlobalRedeem = in.readByte() != 0;
        this.cartId = in.readString();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsSn = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.goodsType = in.readInt();
        this.goodsNumber = in.readInt();
        this.skuValue = in.readString();
        this.skuValueId = in.readString();
        this.skuId = in.readInt();
        this.inStock = in.readInt();
        this.stockNum = in.readInt();
        this.skuCountryValue = in.readString();
        this.countDown = in.readInt();
        // A new list is assigned before readList fills it, so the field is never null after
        // reading.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.inPrice = in.readDouble();
        this.briefSku = in.readString();
        this.invalidType = in.readInt();
        this.isStock = in.readInt();
        this.flashSalePrice = in.readDouble();
        this.subObjectId = in.readInt();
        long tmpAddTime = in.readLong();
        // Reverses the -1 marker written by writeToParcel.
        this.addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        this.step = in.readInt();
        this.addPrice = in.readDouble();
        this.bindCartId = in.readString();
        this.url = in.readString();
        // Assigned directly, bypassing setWholeImgLink, so a stored link is not passed through
        // buildImageUrl again on unparcel.
        this.wholeImgLink = in.readString();
        this.noticeInfo = in.readString();
        this.maxCount = in.readInt();
        this.orgGoodsType = in.readInt();
        this.eventId = in.readInt();
        this.sizeType = in.readString();
        this.fbjIcon = in.readString();
        this.priceType = in.readInt();
        this.goodsDeliveryMsg = in.readString();
        this.depotCoverageAreaIds = new ArrayList<>();
        // Elements are read back with Integer's class loader into a fresh list.
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.orgCartId = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<ShoppingGoodModel> CREATOR = new Parcelable.Creator<ShoppingGoodModel>() {
        @Override
        public ShoppingGoodModel createFromParcel(Parcel source) {
            return new ShoppingGoodModel(source);
        }

        @Override
        public ShoppingGoodModel[] newArray(int size) {
            return new ShoppingGoodModel[size];
        }
    };
}
