/*
 * Describes one SKU variant of a product: its prices, an int stock code and count, an image
 * address and a list of attribute maps. The static parseJson reads the skuList array of a response
 * object into a list of these. It resolves image addresses through BusinessCommon with the
 * configured host and parses attribute arrays through BusinessSku. isSoldStock then interprets the
 * stored isStock code.
 */
package com.selritix.jollychic.data.entity.server;

import android.text.TextUtils;

import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessSku;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuEntity extends ServerResponseEntity {

	private static final long serialVersionUID = 1L;

	/** 库存状态 */
	private int isStock;
	/** 商品SKU的key */
	private String recId;
	/** SKU类型的原始信息 */
	private String skuValue;
	/** 	店铺价格 */
	private double shopPrice;
	/** 	商品促销价格  */
	private double promotePrice;
	/** 	商品图片url */
	private String imgUrl;
	/** 	限时降价 降价时间 */
	@SuppressWarnings("all")
	private long promoteCountdown;
	/** sku 1_2 */
	@SuppressWarnings("all")
	private String skuKey;
	/** 简介sku值 */
	@SuppressWarnings("all")
	private String briefSku;
	@SuppressWarnings("all")
	private List<Map<String, Object>> skuList;

	/** 折扣icon */
	@SuppressWarnings("all")
	private String discountShow;

	private int stockNum;


	/**
	 * True only when the isStock code is exactly 1; parseJson fills it with optInt, so a missing
	 * key gives 0 and false.
	 */
	public boolean isSoldStock(){
		return isStock == 1;
	}

	public String getRecId() {
		return recId;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}

	public String getSkuValue() {
		return skuValue;
	}

	public void setSkuValue(String skuValue) {
		this.skuValue = skuValue;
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

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	@SuppressWarnings("all")
	public long getPromoteCountdown() {
		return promoteCountdown;
	}

	@SuppressWarnings("all")
	public void setPromoteCountdown(long promoteCountdown) {
		this.promoteCountdown = promoteCountdown;
	}

	@SuppressWarnings("all")
	public String getSkuKey() {
		return skuKey;
	}

	@SuppressWarnings("all")
	public void setSkuKey(String skuKey) {
		this.skuKey = skuKey;
	}

	public String getBriefSku() {
		return briefSku;
	}

	public void setBriefSku(String briefSku) {
		this.briefSku = briefSku;
	}

	public List<Map<String, Object>> getSkuList() {
		return skuList;
	}

	public void setSkuList(List<Map<String, Object>> skuList) {
		this.skuList = skuList;
	}

	public String getDiscountShow() {
		return discountShow;
	}

	public void setDiscountShow(String discountShow) {
		this.discountShow = discountShow;
	}

	public int getIsStock() {
		return isStock;
	}

	public void setIsStock(int isStock) {
		this.isStock = isStock;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	/**
	 * Returns null, not an empty list, when the object has no skuList key, and an empty list when
	 * the array is empty. In each element, recId, skuValue, briefSku, shopPrice and promotePrice
	 * are required; a missing one throws JSONException to the caller, since nothing here catches
	 * it.
	 */
	public static List<SkuEntity> parseJson(JSONObject jsonObject, SettingsManager mSettingsMgr) throws JSONException {
		List<SkuEntity> skuEntities = null;
		if(jsonObject.has("skuList")) {
			skuEntities = new ArrayList<>();
			JSONArray jsonArray =jsonObject.getJSONArray("skuList");
			for(int i=0 ; i<jsonArray.length() ; i++){
				JSONObject object= jsonArray.getJSONObject(i);
				SkuEntity entity = new SkuEntity();
				entity.setRecId(object.getString("recId"));
				entity.setSkuValue(object.getString("skuValue"));
				entity.setBriefSku(object.getString("briefSku"));
				entity.setShopPrice(object.getDouble("shopPrice"));
				entity.setPromotePrice(object.getDouble("promotePrice"));

				// An empty imgUrl string is skipped and leaves imgUrl null; a non-empty one is
				// rewritten with the configured image host and the fixed size string passed below.
				if (object.has("imgUrl")) {
					String imgUrl = object.getString("imgUrl");
					if (!TextUtils.isEmpty(imgUrl)) {
						imgUrl = BusinessCommon.fixImageUrl(mSettingsMgr.getCfgImgHostNew(),
								imgUrl, "210x280x80");
						entity.setImgUrl(imgUrl);
					}
				}
				if (object.has("promoteCountdown")) {
					entity.setPromoteCountdown(object.getLong("promoteCountdown"));
				}
				if (object.has("skuKey")) {
					entity.setSkuKey(object.getString("skuKey"));
				}

				// The attribute array is written back to text and parsed into maps, which are
				// stored in skuList.
				if(object.has("briefSkuList")){
					JSONArray jsonArray1 =  object.getJSONArray("briefSkuList");
					String json = JSONArrayInstrumentation.toString(jsonArray1);
					entity.setSkuList(BusinessSku.getSkuMapList(json, SkuEntity.class.getSimpleName()));
				}

				if(object.has("discountShow")){
					entity.setDiscountShow(object.getString("discountShow"));
				}

				// optInt returns 0 for an absent or non-numeric value, so both fields default to 0
				// instead of failing the parse.
				entity.setIsStock(object.optInt("isStock"));
				entity.setStockNum(object.optInt("stockNum"));

				skuEntities.add(entity);
			}

		}
		return  skuEntities;
	}
}
