/*
 * Holds one cart line item as received for display and checkout: its cart and goods identifiers,
 * several price figures, SKU and stock details, invalidity state, gift and bundle links, and image
 * and notice strings. Apart from plain getters and setters, the class's only logic is Parcelable
 * support. writeToParcel writes every field in a fixed sequence. The protected Parcel constructor
 * reads the same sequence back, and CREATOR calls that constructor to rebuild the object. Because
 * of this, the write order and the read order form a single contract, and a field added to one
 * side must be added at the same position on the other.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * description：商品信息
 */
@SuppressWarnings("unused")
public class CartGoodBean extends BaseParcelableModel {

    //商品购物车ID
    private String cartId;
    //商品ID
    private int goodsId;
    //商品名称
    private String goodsName;
    //商品编号
    private String goodsSn;
    //商品整图URL
    private String wholeImgUrl;
    //商品总价
    private double shopPrice;
    /**
     * 商品促销价格
     * <br><p>对应后台接口字段名：promotePrice
     */
    private double promotePrice;
    //商品类型：0普通/1预售/2Box
    private int goodsType;
    //购物车中购买商品的数量
    private int goodsNumber;
    //商品规格参数
    private String skuValue;
    //商品配置价格ID值
    private String skuValueId;
    //商品配置价格ID
    private int skuId;
    //商品库存是否充足（0否/1是）
    private int inStock;
    //商品库存数，为商品id对应skuvalue的库存
    private int stockNum;
    //商品生产国
    private String skuCountryValue;
    //倒计时时长
    private int countDown;
    //商品规格列表
    private List<Map<String, Object>> skuList;
    //商品配置项信息列表
    private List<Map<String, Object>> briefSkuList;
    //商品小图
    private String goodsThumb;
    /**
     * 商品图片
     * <br><p>对应后台接口字段名：imgUrl
     */
    private String imgUrl;
    //商品进价
    private double inPrice;
    /**
     * 商品规格参数（简要）
     * <br><p>对应后台接口字段名：briefSku
     */
    private String briefSku;
    /**
     * 商品无效类型（需要与对应createtype同步），
     * 1：商品被删除，2：商品被下架，3：属性或付款方式已经改变，4：商品库存不足，5：商品购买数量限制，
     * 6：商品活动已经不存在，7：活动商品应该的整体已经没有了,8商品超出配送范围，9业务, 
     * 10：商品赠送已经不存在(线上等级 锁，exchangerate_lock)，11：已经超过签到的时间(锁，signinvalidation_lock)， 12 :商品类型被改变(预售，直邮等) ，
     * 13：必填换补邮费,14 加钱换补邮费(romefee), 15：USD区域带电池(有锁，bettery_lock)
     * <br><p>对应后台接口字段名：invalidType
     */
    private int invalidType;
    /**
     * 是否有库存(yes/no)
     * <br><p>对应后台接口字段名：isStock
     */
    private int isStock;
    //商品尺寸
    private String size;
    //商品颜色
    private String color;
    //商品重量
    private double goodsWeight;
    /**
     * 闪购折扣价
     * <br><p>对应后台接口字段名：flashSalePrice
     */
    private double flashSalePrice;
    //购物车商品所属对象ID(目前是优惠券ID)
    private int subObjectId;
    //添加时间
    private Date addTime;
    //起购量
    private int step;
    //加价购金额
    private double addPrice;
    //小图URL
    private String url;
    //商品整图URL（游标和活动使用的）
    private String wholeImgLink;
    //商品异常提示信息
    private String noticeInfo;
    //商品最大起步数量（主商品才有）
    private int maxCount;
    //商品绑定的购物车ID(只有软捆绑才会有值,如果有值，就是软捆绑的主商品)
    private String bindCartId;

    /**
     * 虚拟赠品，主商品 商品类型
     */
    private int orgGoodsType;

    //商品虚拟赠品，eventId 如果有值 那么 eventId!=0
    private int eventId;

    //尺码表标识 me:尺码表 more：更多尺码 null :无图标
    private String sizeType;
    //别买贵了 图标链接，可能没有，这里需要判空
    private String fbjIcon;
    /**
     * 商品 优先选中的类型，(该字段可用于选中tab)，
     * 1，闪购tab，2，折扣tab 3，普通
     */
    private int priceType;

    //库存区域对应的ID，用于多仓库商品的库存展示
    private List<Integer> depotCoverageAreaIds;
    //绑定商品时原出购物车ID，用于绑定后更新绑定商品的购物车ID基准
    private String orgCartId;
    //商品配送信息
    private String goodsDeliveryMsg;

	/*======================================
                    get、set
   --------------------------------------*/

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

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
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

    public String getSkuCountryValue() {
        return skuCountryValue;
    }

    public void setSkuCountryValue(String skuCountryValue) {
        this.skuCountryValue = skuCountryValue;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    /**
     * Returns the stored list object itself rather than a copy, so a caller that edits it also
     * changes this bean. The list may be null after the no-arg constructor, but not after
     * unparceling.
     */
    public List<Map<String, Object>> getSkuList() {
        return skuList;
    }

    /**
     * Stores the caller's list as given. Later changes the caller makes to that list show up here
     * and are written by writeToParcel.
     */
    public void setSkuList(List<Map<String, Object>> skuList) {
        this.skuList = skuList;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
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
        this.wholeImgLink = wholeImgLink;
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

    public String getBindCartId() {
        return bindCartId;
    }

    public void setBindCartId(String bindCartId) {
        this.bindCartId = bindCartId;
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

    /**
     * Leaves every field at its Java default: numbers are 0, and strings, lists and addTime are
     * null. This is unlike the Parcel constructor, which always gives the three list fields
     * non-null lists.
     */
    public CartGoodBean() {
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

    public String getGoodsDeliveryMsg() {
        return goodsDeliveryMsg;
    }

    public void setGoodsDeliveryMsg(String goodsDeliveryMsg) {
        this.goodsDeliveryMsg = goodsDeliveryMsg;
    }


	/*======================================
                    Parcelable
   --------------------------------------*/

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order in this method is the wire format. The Parcel constructor reads the values
        // back purely by position, so writing a field in a different slot, or as a different type
        // (for example writeInt instead of writeDouble), shifts every later read. Each field after
        // that point would then be filled with the wrong bytes. The flags argument is not
        // consulted here.
        parcel.writeString(this.cartId);
        parcel.writeInt(this.goodsId);
        parcel.writeString(this.goodsName);
        parcel.writeString(this.goodsSn);
        parcel.writeString(this.wholeImgUrl);
        parcel.writeDouble(this.shopPrice);
        parcel.writeDouble(this.promotePrice);
        parcel.writeInt(this.goodsType);
        parcel.writeInt(this.goodsNumber);
        parcel.writeString(this.skuValue);
        parcel.writeString(this.skuValueId);
        parcel.writeInt(this.skuId);
        parcel.writeInt(this.inStock);
        parcel.writeInt(this.stockNum);
        parcel.writeString(this.skuCountryValue);
        parcel.writeInt(this.countDown);
        // writeList writes the element count, or -1 for a null list. Each map element is then
        // written through Parcel's generic value writer, tagged with its type. A map value of a
        // type Parcel cannot marshal makes this call throw a RuntimeException.
        parcel.writeList(this.skuList);
        parcel.writeList(this.briefSkuList);
        parcel.writeString(this.goodsThumb);
        parcel.writeString(this.imgUrl);
        parcel.writeDouble(this.inPrice);
        parcel.writeString(this.briefSku);
        parcel.writeInt(this.invalidType);
        parcel.writeInt(this.isStock);
        parcel.writeString(this.size);
        parcel.writeString(this.color);
        parcel.writeDouble(this.goodsWeight);
        parcel.writeDouble(this.flashSalePrice);
        parcel.writeInt(this.subObjectId);
        // A Date is stored as its epoch millisecond count, with -1 standing for a null addTime.
        // For example, a null date writes -1, and a date at 1500 ms writes 1500. The constructor
        // maps -1 back to null.
        parcel.writeLong(this.addTime != null ? this.addTime.getTime() : -1);
        parcel.writeInt(this.step);
        parcel.writeDouble(this.addPrice);
        parcel.writeString(this.url);
        parcel.writeString(this.wholeImgLink);
        parcel.writeString(this.noticeInfo);
        parcel.writeInt(this.maxCount);
        parcel.writeString(this.bindCartId);
        parcel.writeInt(this.orgGoodsType);
        parcel.writeInt(this.eventId);
        parcel.writeString(this.sizeType);
        parcel.writeString(this.fbjIcon);
        parcel.writeInt(this.priceType);
        // The area IDs are written as a generic list, so each Integer goes out with its own type
        // tag. A null list is written as a count of -1.
        parcel.writeList(this.depotCoverageAreaIds);
        parcel.writeString(this.orgCartId);
        parcel.writeString(this.goodsDeliveryMsg);
    }


    /**
     * Rebuilds a bean from a Parcel written by writeToParcel, consuming values in exactly the
     * order they were written. It is protected and is reached through CREATOR.createFromParcel.
     */
    protected CartGoodBean(Parcel parcel) {
        this.cartId = parcel.readString();
        this.goodsId = parcel.readInt();
        this.goodsName = parcel.readString();
        this.goodsSn = parcel.readString();
        this.wholeImgUrl = parcel.readString();
        this.shopPrice = parcel.readDouble();
        this.promotePrice = parcel.readDouble();
        this.goodsType = parcel.readInt();
        this.goodsNumber = parcel.readInt();
        this.skuValue = parcel.readString();
        this.skuValueId = parcel.readString();
        this.skuId = parcel.readInt();
        this.inStock = parcel.readInt();
        this.stockNum = parcel.readInt();
        this.skuCountryValue = parcel.readString();
        this.countDown = parcel.readInt();
        // readList appends into the list it is given, so a fresh empty list must exist first. A
        // null list written as -1 comes back as an empty list rather than null, because the count
        // is below one and no elements are added.
        this.skuList = new ArrayList<Map<String, Object>>();
        // The class loader is used to resolve any Parcelable or custom classes found among the
        // list elements. Plain strings, numbers, maps and lists are decoded without it.
        parcel.readList(this.skuList, Map.class.getClassLoader());
        // Same pattern as skuList: the list is created first so readList can fill it, and a null
        // briefSkuList on the writing side arrives here as an empty list.
        this.briefSkuList = new ArrayList<Map<String, Object>>();
        parcel.readList(this.briefSkuList, Map.class.getClassLoader());
        this.goodsThumb = parcel.readString();
        this.imgUrl = parcel.readString();
        this.inPrice = parcel.readDouble();
        this.briefSku = parcel.readString();
        this.invalidType = parcel.readInt();
        this.isStock = parcel.readInt();
        this.size = parcel.readString();
        this.color = parcel.readString();
        this.goodsWeight = parcel.readDouble();
        this.flashSalePrice = parcel.readDouble();
        this.subObjectId = parcel.readInt();
        // Reads back the millisecond value written for addTime. The value -1 restores null, and
        // any other value, such as 1500, becomes new Date(1500).
        long tmpAddTime = parcel.readLong();
        this.addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        this.step = parcel.readInt();
        this.addPrice = parcel.readDouble();
        this.url = parcel.readString();
        this.wholeImgLink = parcel.readString();
        this.noticeInfo = parcel.readString();
        this.maxCount = parcel.readInt();
        this.bindCartId = parcel.readString();
        this.orgGoodsType = parcel.readInt();
        this.eventId = parcel.readInt();
        this.sizeType = parcel.readString();
        this.fbjIcon = parcel.readString();
        this.priceType = parcel.readInt();
        // As with the SKU lists, a non-null empty list is prepared for readList. A null
        // depotCoverageAreaIds on the writing side therefore arrives as an empty list.
        this.depotCoverageAreaIds = new ArrayList<>();
        parcel.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.orgCartId = parcel.readString();
        this.goodsDeliveryMsg = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields carries a file descriptor.
        return 0;
    }

    /**
     * Android uses this static CREATOR to unparcel the type. CartGoodsSetBean passes it to
     * createTypedArrayList to rebuild its gift and goods lists. createFromParcel delegates to the
     * protected constructor, so the same field order applies on that path.
     */
    public static final Parcelable.Creator<CartGoodBean> CREATOR = new Parcelable.Creator<CartGoodBean>() {
        @Override
        public CartGoodBean createFromParcel(Parcel source) {
            return new CartGoodBean(source);
        }

        @Override
        public CartGoodBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. Callers fill the
            // slots themselves.
            return new CartGoodBean[size];
        }
    };


}
