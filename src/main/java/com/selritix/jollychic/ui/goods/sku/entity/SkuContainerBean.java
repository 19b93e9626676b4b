/*
 * Parcelable response model for a SKU selection panel: property and SKU lists, goods identity,
 * price ranges, stock, warehouse and area settings, size guide texts and display options. Several
 * int flags are exposed through boolean helpers that each compare against one code, while the raw
 * ints stay available through their getters. writeToParcel and the Parcel constructor handle the
 * base-class state first, then every field in one fixed order, and the two must stay in step.
 * Because unset ints default to 0, a bean built with the no-argument constructor reports itself as
 * in stock and as using the country comparison size style.
 */
package com.selritix.jollychic.ui.goods.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.goods.sku.model.PropertyModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuModel;

import java.util.List;

public class SkuContainerBean extends BaseRemoteBean {

    /**
     * 属性集合
     */
    private List<PropertyModel> propList;
    /**
     * sku集合
     */
    private List<SkuModel> skuList;
    /**
     * The goods id is held as a String here, unlike the int goods id in GetSkuParams.
     */
    private String goodsId;
    private String goodsSn;
    private String goodsName;
    private String imgUrl;
    /**
     * 是否有货，0 为有货
     */
    private int inStock;
    /**
     * A single flash sale price. The flashSalePriceMin/flashSalePriceMax pair is declared further
     * down, and both are parceled.
     */
    private double flashSalePrice;
    /**
     * Shop and promote prices are min/max pairs. Within this class only promotePriceMin drives any
     * logic, in isShowZeroPromotePrice.
     */
    private double shopPriceMin;
    private double shopPriceMax;
    private double promotePriceMin;
    private double promotePriceMax;
    private String discountShow;
    /**
     * 是否需要区域提示 0 否 1  是
     */
    private int showLocalWarehouse;
    /**
     * 区域 id
     */
    private int depotCoverageAreaId;
    /**
     * 当前sku是否需要区域选择 0 否 1  是
     */
    private int selectLocalWarehouse;
    private int catId;
    /**
     * 尺码表
     * 是否存在尺码表 0 否 1 是
     */
    private int isSizeGuide;
    /**
     * 是否显示0折
     */
    private int isShowZeroPromotePrice;
    private String wholeImgLink;
    /**
     * Plain int with no clamping here. An unset value reads as 0.
     */
    private int maxCount;
    /**
     * 当前 sku 区域名称
     */
    private String localWarehouseName;
    /**
     * 标签类型，5 为限时特价
     */
    private int labelType;
    /**
     * 是否支持所有区域，0 否，1 是
     */
    private int isAllowedLocalWarehouse;
    private String maxSaleNumPerIdText;
    /**
     * Held as a byte, so it spans -128 to 127. It is parceled with writeByte and readByte.
     */
    private byte imgeRatio;
    //商品类型
    private int goodsType;

    /**
     * 推荐尺码信息
     */
    private String sizeGuideRecommendText;
    /**
     * 尺码表信息
     */
    private String sizeGuideText;
    /**
     * 推荐尺码是否和选择尺码一致
     */
    private int isMatchSize;
    /**
     * 尺码规格对比方式，0：国家大小对比展示
     */
    private int sizeStyleType;
    /**
     * 推荐尺码提示
     */
    private String sizeRecommendTipText;
    /**
     * 已选组件操作区域图片地址
     */
    private String selectTagImgUrl;

    public SkuContainerBean() {
    }

    /**
     * 国家对比方式时才显示区域切换提示
     */
    public boolean isShowCountyChangeType(){
        // Since 0 is also the int default, a bean whose sizeStyleType was never set returns true
        // here.
        return sizeStyleType == 0;
    }

    /**
     *  是否显示 0元购标签
     */
    public boolean isShowZeroPromotePrice() {
        // Both conditions must hold, and the price test is an exact double comparison. A flag of 1
        // with a minimum of 0.0 gives true. A flag of 1 with a minimum of 9.9, or a flag of 0 with
        // a minimum of 0.0, gives false.
        return isShowZeroPromotePrice == 1 &&
                promotePriceMin == 0.0;
    }

    /**
     * 是否存在尺码表
     */
    public boolean hasSizeGuideInfo(){
        // Only 1 counts. A value of 2, or an unset 0, gives false.
        return isSizeGuide == 1;
    }

    /**
     * 是否显示区域提示
     */
    public boolean isShowLocalWareHouse() {
        // True only for 1, so a default 0 hides the area prompt.
        return showLocalWarehouse == 1;
    }

    /**
     * 当前sku是否需要区域选择
     */
    public boolean isSelectLocalWareHouse() {
        // True only when selectLocalWarehouse is exactly 1.
        return selectLocalWarehouse == 1;
    }

    /**
     * 当前sku是否有货
     */
    public boolean isInStock() {
        // The test is inverted compared with the other flags: 0 means in stock, and 1 or any other
        // non-zero value means not in stock.
        return inStock == 0;
    }

    /**
     * 是否支持所有区域 0 否，1 是
     */
    public boolean isAllowedLocalWarehouse() {
        // Any value other than 1, including the default 0, returns false.
        return isAllowedLocalWarehouse == 1;
    }

    /**
     * 是否是限时特价
     */
    public boolean isShowCutPrice() {
        // Only label type 5 returns true. Every other label type returns false.
        return labelType == 5;
    }

    /**
     * Returns the stored list itself, so callers that change it change this bean.
     */
    public List<PropertyModel> getPropList() {
        return propList;
    }

    public void setPropList(List<PropertyModel> propList) {
        this.propList = propList;
    }

    public int getSelectLocalWarehouse() {
        return selectLocalWarehouse;
    }

    public void setSelectLocalWarehouse(int selectLocalWarehouse) {
        this.selectLocalWarehouse = selectLocalWarehouse;
    }

    public int getDepotCoverageAreaId() {
        return depotCoverageAreaId;
    }

    public void setDepotCoverageAreaId(int depotCoverageAreaId) {
        this.depotCoverageAreaId = depotCoverageAreaId;
    }

    public int getShowLocalWarehouse() {
        return showLocalWarehouse;
    }

    public void setShowLocalWarehouse(int showLocalWarehouse) {
        this.showLocalWarehouse = showLocalWarehouse;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<SkuModel> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuModel> skuList) {
        this.skuList = skuList;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getIsSizeGuide() {
        return isSizeGuide;
    }

    public void setIsSizeGuide(int isSizeGuide) {
        this.isSizeGuide = isSizeGuide;
    }

    public int getIsShowZeroPromotePrice() {
        return isShowZeroPromotePrice;
    }

    public void setIsShowZeroPromotePrice(int isShowZeroPromotePrice) {
        this.isShowZeroPromotePrice = isShowZeroPromotePrice;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getLocalWarehouseName() {
        return localWarehouseName;
    }

    public void setLocalWarehouseName(String localWarehouseName) {
        this.localWarehouseName = localWarehouseName;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getIsAllowedLocalWarehouse() {
        return isAllowedLocalWarehouse;
    }

    public void setIsAllowedLocalWarehouse(int isAllowedLocalWarehouse) {
        this.isAllowedLocalWarehouse = isAllowedLocalWarehouse;
    }

    /**
     * sizeGuideLink is declared further down, after these accessors. Java allows a field to be
     * used before its declaration.
     */
    public String getSizeGuideLink() {
        return sizeGuideLink;
    }

    public void setSizeGuideLink(String sizeGuideLink) {
        this.sizeGuideLink = sizeGuideLink;
    }

    public double getFlashSalePriceMax() {
        return flashSalePriceMax;
    }

    public void setFlashSalePriceMax(double flashSalePriceMax) {
        this.flashSalePriceMax = flashSalePriceMax;
    }

    public double getFlashSalePriceMin() {
        return flashSalePriceMin;
    }

    public void setFlashSalePriceMin(double flashSalePriceMin) {
        this.flashSalePriceMin = flashSalePriceMin;
    }

    /**
     * 尺码表
     */
    private String sizeGuideLink;
    /**
     * Parceled directly after sizeGuideLink, between isAllowedLocalWarehouse and
     * maxSaleNumPerIdText, not next to flashSalePrice.
     */
    private double flashSalePriceMax;
    private double flashSalePriceMin;

    public String getMaxSaleNumPerIdText() {
        return maxSaleNumPerIdText;
    }

    public void setMaxSaleNumPerIdText(String maxSaleNumPerIdText) {
        this.maxSaleNumPerIdText = maxSaleNumPerIdText;
    }

    public byte getImgeRatio() {
        return imgeRatio;
    }

    public void setImgeRatio(byte imgeRatio) {
        this.imgeRatio = imgeRatio;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getSizeGuideRecommendText() {
        return sizeGuideRecommendText;
    }

    public void setSizeGuideRecommendText(String sizeGuideRecommendText) {
        this.sizeGuideRecommendText = sizeGuideRecommendText;
    }

    public String getSizeGuideText() {
        return sizeGuideText;
    }

    public void setSizeGuideText(String sizeGuideText) {
        this.sizeGuideText = sizeGuideText;
    }

    public int getIsMatchSize() {
        return isMatchSize;
    }

    public void setIsMatchSize(int isMatchSize) {
        this.isMatchSize = isMatchSize;
    }

    public int getSizeStyleType() {
        return sizeStyleType;
    }

    public void setSizeStyleType(int sizeStyleType) {
        this.sizeStyleType = sizeStyleType;
    }

    public String getSizeRecommendTipText() {
        return sizeRecommendTipText;
    }

    public void setSizeRecommendTipText(String sizeRecommendTipText) {
        this.sizeRecommendTipText = sizeRecommendTipText;
    }

    public String getSelectTagImgUrl() {
        return selectTagImgUrl;
    }

    public void setSelectTagImgUrl(String selectTagImgUrl) {
        this.selectTagImgUrl = selectTagImgUrl;
    }

    /**
     * The write order below is the only contract with the Parcel constructor. Every field must be
     * read there in exactly this sequence, and base-class data comes first through super.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list as a -1 length, and createTypedArrayList turns that
        // back into null. A bean with no lists therefore round-trips as null, not as empty lists.
        dest.writeTypedList(this.propList);
        dest.writeTypedList(this.skuList);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.inStock);
        dest.writeDouble(this.flashSalePrice);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        dest.writeString(this.discountShow);
        dest.writeInt(this.showLocalWarehouse);
        dest.writeInt(this.depotCoverageAreaId);
        dest.writeInt(this.selectLocalWarehouse);
        dest.writeInt(this.catId);
        dest.writeInt(this.isSizeGuide);
        dest.writeInt(this.isShowZeroPromotePrice);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.maxCount);
        dest.writeString(this.localWarehouseName);
        dest.writeInt(this.labelType);
        dest.writeInt(this.isAllowedLocalWarehouse);
        dest.writeString(this.sizeGuideLink);
        dest.writeDouble(this.flashSalePriceMax);
        dest.writeDouble(this.flashSalePriceMin);
        dest.writeString(this.maxSaleNumPerIdText);
        // The single byte write. It must be matched by readByte, because reading an int here would
        // misalign every later value.
        dest.writeByte(this.imgeRatio);
        dest.writeInt(this.goodsType);
        dest.writeString(this.sizeGuideRecommendText);
        dest.writeString(this.sizeGuideText);
        dest.writeInt(this.isMatchSize);
        dest.writeInt(this.sizeStyleType);
        dest.writeString(this.sizeRecommendTipText);
        dest.writeString(this.selectTagImgUrl);
    }

    /**
     * Mirrors writeToParcel field for field. A new field added to only one side, or at different
     * positions, shifts every read after it and silently corrupts the values.
     */
    protected SkuContainerBean(Parcel in) {
        super(in);
        // Each element is rebuilt with its own CREATOR, so both PropertyModel and SkuModel must
        // expose one.
        this.propList = in.createTypedArrayList(PropertyModel.CREATOR);
        this.skuList = in.createTypedArrayList(SkuModel.CREATOR);
        this.goodsId = in.readString();
        this.goodsSn = in.readString();
        this.goodsName = in.readString();
        this.imgUrl = in.readString();
        this.inStock = in.readInt();
        this.flashSalePrice = in.readDouble();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        this.discountShow = in.readString();
        this.showLocalWarehouse = in.readInt();
        this.depotCoverageAreaId = in.readInt();
        this.selectLocalWarehouse = in.readInt();
        this.catId = in.readInt();
        this.isSizeGuide = in.readInt();
        this.isShowZeroPromotePrice = in.readInt();
        this.wholeImgLink = in.readString();
        this.maxCount = in.readInt();
        this.localWarehouseName = in.readString();
        this.labelType = in.readInt();
        this.isAllowedLocalWarehouse = in.readInt();
        this.sizeGuideLink = in.readString();
        this.flashSalePriceMax = in.readDouble();
        this.flashSalePriceMin = in.readDouble();
        this.maxSaleNumPerIdText = in.readString();
        this.imgeRatio = in.readByte();
        this.goodsType = in.readInt();
        this.sizeGuideRecommendText = in.readString();
        this.sizeGuideText = in.readString();
        this.isMatchSize = in.readInt();
        this.sizeStyleType = in.readInt();
        this.sizeRecommendTipText = in.readString();
        this.selectTagImgUrl = in.readString();

    }

    /**
     * Used by the Android framework when reading the bean back out of an Intent or Bundle.
     * newArray only sizes the array and fills nothing.
     */
    public static final Parcelable.Creator<SkuContainerBean> CREATOR = new Parcelable.Creator<SkuContainerBean>() {
        @Override
        public SkuContainerBean createFromParcel(Parcel source) {
            return new SkuContainerBean(source);
        }

        @Override
        public SkuContainerBean[] newArray(int size) {
            return new SkuContainerBean[size];
        }
    };
}
