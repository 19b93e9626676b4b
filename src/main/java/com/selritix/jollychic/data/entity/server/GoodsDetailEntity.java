/*
 * Holds the full detail of one goods item: identity, like state, shop and promotion prices with
 * min and max bounds, stock flag, texts, description rows, gallery images, flash sale data and
 * special offer data. GoodsDetailParentEntity wraps it as a server response. Every member is a
 * plain accessor, and no method derives one field from another. Any consistency between related
 * fields, such as shopPriceMin and shopPriceMax, therefore depends on the data supplied.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.GoodDetailPromotionInfo;
import com.selritix.jollychic.data.entity.serial.GoodsDetailForSpecialEntity;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GoodsDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * Values for inStock: 1 means out of stock and 0 means in stock. The field defaults to 0, so
	 * an entity that was never filled reads as in stock.
	 */
	public static final int OUT_OF_STOCK = 1;
	public static final int IN_STOCK = 0;
	private int likeCount;
	/**
	 * The like state is kept as an int, not a boolean, and getIsLike returns it unchanged.
	 */
	private int isLike;
	private int goodsId;
	private String goodsSn;
	private String goodsName;
	/**
	 * Each price and its min and max bounds are set independently, so nothing here guarantees min
	 * <= price <= max.
	 */
	private double shopPrice;
	private double shopPriceMin;
	private double shopPriceMax;
	private double promotePrice;
	private double promotePriceMax;
	private double promotePriceMin;
	/**
	 * promotionList holds plain strings and promotionInfoList holds structured entries. They are
	 * set separately and are not kept in sync.
	 */
	private List<String> promotionList;
	private List<GoodDetailPromotionInfo> promotionInfoList;
	private int inStock;
	private String goodsURL;
	private String returnInfo;
	private String addBagTip;
	private String goodsDescription;
	private String freeShippingInfo;
	/**
	 * Stored as a string, not a boolean, and this class does not interpret its value.
	 */
	private String supportCOD;
	private String discountShow;
	/**
	 * Collections and nested objects are null until set, and are stored by reference.
	 */
	private ArrayList<KeyValueEntity> goodsDescList;
	private ArrayList<GoodsGalleryEntity> goodsGallery;
	private WishFlashSale flashSale;
	private GoodsDetailForSpecialEntity specialOffer;

	//------------------------Getter && Setter ----------------------------------------------

    public GoodsDetailEntity() {}

	public int getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public String getGoodsSn() {
		return goodsSn;
	}


	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}


	public String getGoodsName() {
		return goodsName;
	}


	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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


	public String getGoodsDescription() {
		return goodsDescription;
	}


	public void setGoodsDescription(String goodsDescription) {
		this.goodsDescription = goodsDescription;
	}


	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible through this
	 * entity.
	 */
	public ArrayList<GoodsGalleryEntity> getGoodsGallery() {
		return goodsGallery;
	}


	public void setGoodsGallery(ArrayList<GoodsGalleryEntity> goodsGallery) {
		this.goodsGallery = goodsGallery;
	}


	/**
	 * Compare the result with OUT_OF_STOCK or IN_STOCK. The setter accepts any int without
	 * checking it.
	 */
	public int getInStock() {
		return inStock;
	}


	public void setInStock(int inStock) {
		this.inStock = inStock;
	}


	public String getGoodsURL() {
		return goodsURL;
	}


	public void setGoodsURL(String goodsURL) {
		this.goodsURL = goodsURL;
	}


	public String getAddBagTip() {
		return addBagTip;
	}


	public void setAddBagTip(String addBagTip) {
		this.addBagTip = addBagTip;
	}


	public List<String> getPromotionList() {
		return promotionList;
	}


	public void setPromotionList(List<String> promotionList) {
		this.promotionList = promotionList;
	}


	/**
	 * Null unless set. Check it before reading flash sale fields.
	 */
	public WishFlashSale getFlashSale() {
		return flashSale;
	}


	public void setFlashSale(WishFlashSale flashSale) {
		this.flashSale = flashSale;
	}

	public double getShopPriceMin() {
		return shopPriceMin;
	}


	public void setShopPriceMin(double shopPriceMin) {
		this.shopPriceMin = shopPriceMin;
	}


	public double getShopPriceMax() {
		return shopPriceMax;
	}


	public void setShopPriceMax(double shopPriceMax) {
		this.shopPriceMax = shopPriceMax;
	}


	public double getPromotePriceMin() {
		return promotePriceMin;
	}


	public void setPromotePriceMin(double promotePriceMin) {
		this.promotePriceMin = promotePriceMin;
	}


	public double getPromotePriceMax() {
		return promotePriceMax;
	}


	public void setPromotePriceMax(double promotePriceMax) {
		this.promotePriceMax = promotePriceMax;
	}


	public GoodsDetailForSpecialEntity getSpecialOffer() {
		return specialOffer;
	}


	public void setSpecialOffer(GoodsDetailForSpecialEntity specialOffer) {
		this.specialOffer = specialOffer;
	}

	public List<GoodDetailPromotionInfo> getPromotionInfoList() {
		return promotionInfoList;
	}

	public void setPromotionInfoList(
			List<GoodDetailPromotionInfo> promotionInfoList) {
		this.promotionInfoList = promotionInfoList;
	}

	public String getFreeShippingInfo() {
		return freeShippingInfo;
	}

	public void setFreeShippingInfo(String freeShippingInfo) {
		this.freeShippingInfo = freeShippingInfo;
	}

	public String getSupportCOD() {
		return supportCOD;
	}

	public void setSupportCOD(String supportCOD) {
		this.supportCOD = supportCOD;
	}

	public String getReturnInfo() {
		return returnInfo;
	}

	public void setReturnInfo(String returnInfo) {
		this.returnInfo = returnInfo;
	}

	public String getDiscountShow() {
		return discountShow;
	}

	public void setDiscountShow(String discountShow) {
		this.discountShow = discountShow;
	}

	public int getIsLike() {
		return isLike;
	}

	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * Rows keep the order of the list that was passed to the setter.
	 */
	public ArrayList<KeyValueEntity> getGoodsDescList() {
		return goodsDescList;
	}

	public void setGoodsDescList(ArrayList<KeyValueEntity> goodsDescList) {
		this.goodsDescList = goodsDescList;
	}


}
