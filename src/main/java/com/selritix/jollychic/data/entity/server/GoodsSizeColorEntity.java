/*
 * Holds the price, stock and image data for one goods item, and parses it from an org.json object.
 * paresJson creates the entity and rewrites the image path using the image host from
 * SettingsManager. It then copies the required price-range and stock keys, and the optional name,
 * serial, flash sale price and discount text. A missing required key aborts the parse with
 * JSONException. A missing optional key leaves its field null or 0. shopPrice and promotePrice are
 * not read by the parser and stay 0 after parsing.
 */
package com.selritix.jollychic.data.entity.server;

import android.text.TextUtils;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class GoodsSizeColorEntity extends ServerResponseEntity {

	private static final long serialVersionUID = 1L;
	private String goodsSn;
	private String goodsName;
	private String defaultUrl;
	private double shopPrice;
	private double promotePrice;
	private double shopPriceMin;
	private double shopPriceMax;
	private double flashSalePrice;
	private double promotePriceMin;
	private double promotePriceMax;
	private int inStock;
	private String discountShow;

	//------------------------Getter && Setter ----------------------------------------------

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


	public String getDefaultUrl() {
		return defaultUrl;
	}


	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}


	public int getInStock() {
		return inStock;
	}


	public void setInStock(int inStock) {
		this.inStock = inStock;
	}


	public double getFlashSalePrice() {
		return flashSalePrice;
	}


	public void setFlashSalePrice(double flashSalePrice) {
		this.flashSalePrice = flashSalePrice;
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

	public String getDiscountShow() {
		return discountShow;
	}

	public void setDiscountShow(String discountShow) {
		this.discountShow = discountShow;
	}

	/**
	 * 解析json数据.
	 * 
	 * @param jsonObj 解析对象
	 * @param mSettingsMgr 提供图片主机的配置
	 * @return 解析后的对象实例
	 * @throws JSONException 解析异常
	 */
	public static GoodsSizeColorEntity paresJson(JSONObject jsonObj, SettingsManager mSettingsMgr)  throws JSONException {

		// A new entity is created on every call; nothing is cached or shared between calls.
		GoodsSizeColorEntity entity = new GoodsSizeColorEntity();

		String imgUrl;

		// A missing key or an empty string leaves defaultUrl null, so callers must handle a
		// missing image.
		if (jsonObj.has("imgUrl")) {
			imgUrl = jsonObj.getString("imgUrl");
			if (!TextUtils.isEmpty(imgUrl)) {
				// The stored URL is whatever fixImageUrl builds from the configured host, the raw
				// path and the fixed token "210x280x80". The raw path is not kept.
				imgUrl = BusinessCommon.fixImageUrl(mSettingsMgr.getCfgImgHostNew(), imgUrl, "210x280x80");
				entity.setDefaultUrl(imgUrl);
			}
		}

		// These four keys are required. getDouble throws JSONException when a key is missing or
		// not numeric, though a numeric string such as "12.5" is accepted. The exception
		// propagates to the caller, and the partly filled entity is discarded.
		entity.setShopPriceMin(jsonObj.getDouble("shopPriceMin"));
		entity.setShopPriceMax(jsonObj.getDouble("shopPriceMax"));
		entity.setPromotePriceMin(jsonObj.getDouble("promotePriceMin"));
		entity.setPromotePriceMax(jsonObj.getDouble("promotePriceMax"));

		// Optional key: when absent, goodsName stays null.
		if (jsonObj.has("goodsName")) {
			entity.setGoodsName(jsonObj.getString("goodsName"));
		}

		// Required: a missing key, or a value that cannot be converted to int, throws
		// JSONException.
		entity.setInStock(jsonObj.getInt("inStock"));

		if (jsonObj.has("goodsSn")) {
			entity.setGoodsSn(jsonObj.getString("goodsSn"));
		}

		// Optional key: when absent, flashSalePrice stays 0, which cannot be told apart from a
		// real price of 0.
		if(jsonObj.has("flashSalePrice")){
			entity.setFlashSalePrice(jsonObj.getDouble("flashSalePrice"));
		}

		// Optional key: when absent, discountShow stays null, unlike the numeric fields, which
		// fall back to 0.
		if(jsonObj.has("discountShow")){
			entity.setDiscountShow(jsonObj.getString("discountShow"));
		}

		return entity;

	}

}
