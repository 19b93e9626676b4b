/*
 * Holds one shopping-bag line item as the server returns it and answers status questions about it
 * through small boolean helpers. Items are built either by the static parseJson, which reads an
 * org.json array field by field, or through the setters, where the annotation on setStock routes a
 * fastjson isStock key. The helpers compare int codes such as goodsType, inStock, isStock and
 * invalidType, and the quantity goodsNumber, with the class constants. Their answers therefore
 * depend on which fields the chosen path filled: parseJson never sets goodsType, stockNum, isStock
 * or invalidType, so those stay 0 on that path.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessSku;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物袋
 */
@SuppressWarnings("all")
public class ShoppingBag extends ServerResponseEntity {
    /** 商品过期 */
    private static final int OVERDUE_GOOD = 1;
    /** 商品缺货 */
    private static final int OUT_OF_STOCK_GOOD = 2;

    /** 特价商品 */
    public static final int GOOD_TYPE_FLASH = 2;
    /** 普通商品 */
    private static final int GOOD_TYPE_NORMAL = 0;
    /** 活动商品 */
    private static final int GOOD_TYPE_ACTIVITY = 1;
    /** 库存商品 */
    private static final int GOOD_TYPE_STOCK = 3;
    /** 普通赠品 */
    private static final int GOOD_TYPE_NORMAL_GIFT = 4;
    /** 财务赠品 */
    private static final int GOOD_TYPE_FINANICE_GIFT  = 5;
    /** 特别优惠专属商品 */
    private static final int GOOD_TYPE_SPEICAL_OFFER = 7;


    /**
     * Bounds for goodsNumber as tested by isEqualMinGoodNum and isEqualMaxGoodNum; the tests are
     * exact equality, so a quantity of 0 or 1000 matches neither.
     */
    public static final int MIN_GOOD_NUM = 1;
    public static final int MAX_GOOD_NUM = 999;

    /** Checkout goods list format: every product of the bag, one row each (ParseServerData) */
    public static final int TYPE_PRODUCT_MAX = 1;

    /** 缺货 */
    private static final int OUT_OF_STOCK = 1;
    /** 有货 */
    private static final int IS_STOCK = 1;

    /**
     * 数据库主键
     */
    private long id;

    private static final long serialVersionUID = 1L;
    private int cartId;
    /**
     * parseJson fills this from the skuId key of each entry, not from a recId key, and the skuId
     * field stays 0 on that path.
     */
    private int recId;
    private int goodsId;
    private String goodsName;
    /** 	商品sn码 */
    private String goodsSn;
    /**
     * Quantity in the bag; isEqualMinGoodNum, isEqualMaxGoodNum and isEqualStockNum all compare it
     * by exact equality.
     */
    private int goodsNumber;
    private String skuValue;
    /** 	商品尺寸 */
    private String size;
    private String color;
    private double goodsWeight;
    /** 	当前售价 */
    private double shopPrice;
    private double inPrice;
    /** 	促销售价 */
    private double promotePrice;
    /**
     * parseJson stores the resolved image address here rather than in imgUrl.
     */
    private String goodsThumb;
    /** sku值 */
    private String skuValueId;
    /** 简介sku值 */
    private String briefSku;
    /** 库存状态，是否有货。1缺货，0有货 */
    private int inStock;
    /** 特价 */
    private double flashSalePrice;
    /** 商品Url*/
    private String imgUrl;
    private String wholeImgUrl;
    /** 2:特价商品 */
    private int goodsType;
    /** 库存数量 */
    private int stockNum;
    /** skuId */
    private int skuId;
    private String skuCountryValue;
    /** sku属性列表 */
    private List<Map<String, Object>> skuList;
    /**
     * parseJson never fills this list; it parses the briefSkuList key into skuList instead.
     */
    private List<Map<String, Object>> briefSkuList;
    private Date addTime;
    private Date lostTime;
    private String providerCode;
    private int subObjectId;
    private boolean isPromote;
    /**
     * parseJson sets this from the int isWish key, where any nonzero value counts as true.
     */
    private boolean isWished;
    /**
     * Kept apart from inStock: isStock() tests this int against 1, and setStock is the setter that
     * writes it.
     */
    private int isStock;
    private int countDown;
    /** 1 代表过期， 2 代表缺货 */
    private int invalidType;


    /**
     * parseJson starts from this constructor, so every field begins at its Java default (0, null
     * or false), and predicates such as isOverdueGood return false until the matching field is
     * set.
     */
    public ShoppingBag() {
    }

    /**
     * The Long is unboxed into the primitive id, so passing null throws NullPointerException.
     */
    public ShoppingBag(Long id) {
        this.id = id;
    }

    /**
     * Each boxed parameter is unboxed into a primitive field, so a null cartId, recId, goodsId,
     * goodsNumber, goodsWeight, price, isWish or subObjectId throws NullPointerException; skuList
     * arrives as text and is the only argument converted rather than assigned directly.
     */
    public ShoppingBag(Long id, Integer cartId, Integer recId, Integer goodsId, String goodsName, String goodsSn, Integer goodsNumber,
    				   String skuValue, String size, String color, Double goodsWeight, Double shopPrice, Double inPrice,
    				   Double promotePrice, String goodsThumb, Boolean isWish, Date addTime, Date lostTime,
    				   Integer subObjectId, String skuValueId, String briefSku, String skuList) {
        this.id = id;
        this.cartId = cartId;
        this.recId = recId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsSn = goodsSn;
        this.goodsNumber = goodsNumber;
        this.skuValue = skuValue;
        this.size = size;
        this.color = color;
        this.goodsWeight = goodsWeight;
        this.shopPrice = shopPrice;
        this.inPrice = inPrice;
        this.promotePrice = promotePrice;
        this.goodsThumb = goodsThumb;
        this.isWished = isWish;
        this.addTime = addTime;
        this.lostTime = lostTime;
        this.subObjectId = subObjectId;
        this.skuValueId = skuValueId;
        this.briefSku = briefSku;
        // BusinessSku.getSkuMapList turns the serialized SKU text into a list of maps and receives
        // the class's simple name as its second argument; briefSkuList stays null.
        this.skuList = BusinessSku.getSkuMapList(skuList, ShoppingBag.class.getSimpleName());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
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

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getInPrice() {
        return inPrice;
    }

    public void setInPrice(double inPrice) {
        this.inPrice = inPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public boolean isWished() {
        return isWished;
    }

    public void setIsWish(boolean isWished) {
        this.isWished = isWished;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getLostTime() {
        return lostTime;
    }

    public void setLostTime(Date lostTime) {
        this.lostTime = lostTime;
    }

    public int getSubObjectId() {
        return subObjectId;
    }

    public void setSubObjectId(int subObjectId) {
        this.subObjectId = subObjectId;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public String getSkuValueId() {
        return skuValueId;
    }

    public void setSkuValueId(String skuValueId) {
        this.skuValueId = skuValueId;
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

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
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

    public int getInvalidType() {
        return invalidType;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    /**
     * Builds one ShoppingBag per array element, in order. The result is all or nothing: the first
     * JSONException from a missing key or wrong type in any element is logged and the method
     * returns null instead of the items read so far. An empty array yields an empty list, and a
     * null array throws NullPointerException, which the catch does not cover.
     */
    public static ArrayList<ShoppingBag> parseJson(SettingsManager mSettings, JSONArray respone) {
        ArrayList<ShoppingBag> _ShoppingBagList = new ArrayList<>();
        try {
            int len = respone.length();
            for(int i=0; i<len; i++)
            {
                JSONObject obj = respone.getJSONObject(i);
                ShoppingBag shoppingBag = new ShoppingBag();
                // Keys read with getInt, getString or getDouble are required: cartId, goodsId,
                // goodsName, goodsSn, goodsNumber, skuId, skuValue, briefSku, goodsWeight, the
                // three prices, imgUrl and isWish. Keys guarded by has() are optional and keep
                // their defaults when absent.
                shoppingBag.setCartId(obj.getInt("cartId"));
                shoppingBag.setGoodsId(obj.getInt("goodsId"));
                shoppingBag.setGoodsName(obj.getString("goodsName"));
                shoppingBag.setGoodsSn(obj.getString("goodsSn"));
                shoppingBag.setGoodsNumber(obj.getInt("goodsNumber"));
                shoppingBag.setRecId(obj.getInt("skuId"));
                shoppingBag.setSkuValue(obj.getString("skuValue"));
                shoppingBag.setBriefSku(obj.getString("briefSku"));
                if (obj.has("briefSkuList")) {
                    // The array is written back to text through the instrumentation wrapper so
                    // that BusinessSku.getSkuMapList can parse it into maps.
                    String skuList = JSONArrayInstrumentation.toString(obj.getJSONArray("briefSkuList"));
                    shoppingBag.setSkuList(BusinessSku.getSkuMapList(skuList, ShoppingBag.class.getSimpleName()));
                }
                // Without an inStock key the field stays 0, so isOutOfStock() reports false.
                if (obj.has("inStock")) {
                    shoppingBag.setInStock(obj.getInt("inStock"));
                }
                shoppingBag.setGoodsWeight(obj.getDouble("goodsWeight"));
                shoppingBag.setShopPrice(obj.getDouble("shopPrice"));
                shoppingBag.setInPrice(obj.getDouble("inPrice"));
                shoppingBag.setPromotePrice(obj.getDouble("promotePrice"));
                // Combines the raw imgUrl with the image host and size settings from
                // SettingsManager.
                String imgUrl = BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(),
                        obj.getString("imgUrl"), mSettings.getCfgImgSX3());
                shoppingBag.setGoodsThumb(imgUrl);
                // A value of 1 or 2 gives true and 0 gives false.
                shoppingBag.setIsWish(obj.getInt("isWish") != 0);
                // A present flashSale object must contain flashSalePrice, or the JSONException
                // turns the whole result into null; without flashSale the price stays 0.0.
                if (obj.has("flashSale")) {
                    double flashPrice = obj.getJSONObject("flashSale").getDouble("flashSalePrice");
                    shoppingBag.setFlashSalePrice(flashPrice);
                }

                if (obj.has("skuValueId"))
                    shoppingBag.setSkuValueId(obj.getString("skuValueId"));
                _ShoppingBagList.add(shoppingBag);
            }
        } catch (JSONException e) {
            ToolException.printStackTrace(ShoppingBag.class, e);
            // Callers must treat null as a failed parse, which is different from an empty bag.
            _ShoppingBagList = null;
        }
        return _ShoppingBagList;
    }

    /**
     * True only when inStock is exactly 1; any other code, including the default 0, counts as not
     * out of stock.
     */
    public boolean isOutOfStock() {
        return inStock == OUT_OF_STOCK;
    }

    /**
     * Each goodsType predicate matches exactly one constant: 4 here, 2 for isFlashGood and 7 for
     * isSpecialOfferGood. Items built by parseJson keep goodsType at 0, so all three return false
     * for them.
     */
    public boolean isNormalGift() {
        return goodsType == GOOD_TYPE_NORMAL_GIFT;
    }

    public boolean isFlashGood() {
        return goodsType == GOOD_TYPE_FLASH;
    }

    public boolean isSpecialOfferGood() {
        return goodsType == GOOD_TYPE_SPEICAL_OFFER;
    }

    /**
     * Reads the int isStock field, not inStock; only the value 1 gives true.
     */
    public boolean isStock() {
        return isStock == IS_STOCK;
    }

    /**
     * Without the annotation, fastjson would bind this setter to a key named stock; the name
     * attribute routes the isStock key here instead.
     */
    @JSONField(name = "isStock")
    public void setStock(int stock) {
        isStock = stock;
    }

    /**
     * Exact matches on invalidType; the default 0, or any code other than 1 or 2, makes both this
     * and isOutOfStockGood false.
     */
    public boolean isOverdueGood() {
        return invalidType == OVERDUE_GOOD;
    }

    public boolean isOutOfStockGood() {
        return invalidType == OUT_OF_STOCK_GOOD;
    }

    /**
     * Example: goodsNumber 1 gives true here and false in isEqualMaxGoodNum, and 999 gives the
     * reverse.
     */
    public boolean isEqualMinGoodNum() {
        return goodsNumber == MIN_GOOD_NUM;
    }

    public boolean isEqualMaxGoodNum() {
        return goodsNumber == MAX_GOOD_NUM;
    }

    /**
     * Exact equality with stockNum, which parseJson does not fill; with stockNum left at 0, this
     * is true only when goodsNumber is also 0.
     */
    public boolean isEqualStockNum() {
        return goodsNumber == stockNum;
    }

}
