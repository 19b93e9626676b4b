/*
 * Builds the requests for the shopping bag: checkout, adding one item or a group, reading the
 * count and price, listing and editing items, deleting them, moving them to the wish list,
 * refreshing the bag for the current cookie, and checking a promo code. Most methods pair key and
 * value arrays by position into a map through changeCustomParamsArr2Map and read the cookie id
 * from CookieManager when the request is built, so the bag follows the current cookie. Single and
 * multiple deletes, and single and multiple wish-list moves, share a URL and differ only in using
 * "cartId" or a JSON array under "cartIds". Every request is a JSON POST read into the entity
 * class given.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.data.entity.server.CheckCouponResultEntity;
import com.selritix.jollychic.data.entity.server.EditGoodFromCartEntity;
import com.selritix.jollychic.data.entity.server.SKUAddShoppingBagEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.data.entity.server.TotalNumAndPriceEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.model.normal.EditGoodParamsModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车协议接口
 * */
public class ProtocolCart extends ProtocolBase {
    public static final int NO_CHECK = 0;
    /**
     * Values for the action argument of getRequestAddShoppingBag, sent as the "action" parameter.
     */
    public static final int ADD_CART_ACTION_NORMAL = 1;//正常添加
    public static final int ADD_CART_ACTION_GIFT = 2;//添加赠品

    public static final int ADD_CART_MESSAGE_CODE_OLDER_USER = 90;//老用户
    public static final int ADD_CART_MESSAGE_CODE_ALREADY_EXIST = 91;//已经存在

    private static final String TYPE_OPT_NUM = "2";

	/**
	 * Builds its map directly. bonusId and addressId are sent only when positive and promoteSn
	 * only when non-empty, while cartIds is always put. For example, bonusId 0, addressId 12 and
	 * promoteSn "" give {addressId=12, cartIds=...}.
	 */
	public static Request<String> checkout(int bonusId, int addressId, String promoteSn, String cartIdsJsonArr
			, Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        if (bonusId > 0) params.put("bonusId",bonusId + "");
        if (addressId > 0) params.put("addressId",addressId + "");
        if (!TextUtils.isEmpty(promoteSn)) params.put("promoteSn",promoteSn);
        params.put("cartIds",cartIdsJsonArr);

		return sendJsonByPost4FastJson(Urls.URL_CART_ORDER_CHECKOUT, responseListener, errorListener
				, ShoppingBagContainerEntity.class, params);
    }

	/**
	 * 加入购物车
	 *
	 * @param goodsId  商品编号
	 * @param goodsNum 购买数量
	 * @param skuValue 商品属性值
	 * @param skuId    属性值ID
	 * @param action   见常量定义
	 */
    public static Request<String> getRequestAddShoppingBag(int goodsId, int goodsNum, String skuValue, String skuId
    		, int action, int overRide, Response.JListener<String> responseListener, Response.ErrorListener errorListener) {

		// Seven keys pair with seven values by position. The cookie id is read at call time, so
		// the item goes to the bag of whatever cookie is current.
		HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_BAG_ADD
				, getParamsKeyArr("goodsId", "goodsNumber", "skuValue", "skuId", "cookieId", "action", "overRide")
				, getParamsValueArr(goodsId, goodsNum, skuValue, skuId, CookieManager.getInstance().getCookieId(), action, overRide));

		return sendJsonByPost4FastJson(Urls.URL_BAG_ADD, responseListener, errorListener, SKUAddShoppingBagEntity.class, customParamsMap);
	}

    /**
     * 将一组商品加入购物车
     */
    public static void getRequestGroupAddShoppingBag(List<ShoppingBag> sbList, Response.JListener<String> responseListener
    		, Response.ErrorListener errorListener) {

        // Returns nothing: the Request made by getRequestGroupAddBagNew is dropped, so a caller
        // cannot cancel or tag it.
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject;
        String goodsCartListStr = "";

        try {
            //将每个商品创建jsonObject，再加入jsonArray
            for (ShoppingBag sb : sbList) {
                // Each bag item becomes one JSON object; the bag's rec id is sent as "skuId".
                jsonObject = new JSONObject();
                jsonObject.put("goodsId", sb.getGoodsId());
                jsonObject.put("goodsNumber", sb.getGoodsNumber());
                jsonObject.put("skuValue", sb.getSkuValue());
                jsonObject.put("skuId", sb.getRecId());
				// Milliseconds are divided by 1000 to give whole seconds, so 1500 ms becomes 1. A
				// null addTime throws NullPointerException, which this method does not catch.
				jsonObject.put("addTime", sb.getAddTime().getTime() / 1000);//单位：秒
                jsonObject.put("subjectId",sb.getSubObjectId());
                jsonArray.put(jsonObject);
            }
			goodsCartListStr = !(jsonArray instanceof JSONArray) ? jsonArray.toString()
					: JSONArrayInstrumentation.toString((JSONArray) jsonArray);

        } catch (JSONException e) {
            // On a JSONException the string stays "" and the request below is still sent with that
            // value. An empty list gives an empty JSON array.
            ToolException.printStackTrace(ProtocolCart.class, e);
        }

        //发送请求
        getRequestGroupAddBagNew(goodsCartListStr, responseListener, errorListener);
    }

	/**
	 * 批量添加商品到购物袋
	 *
	 * @param goodsCartListStr json数组格式的ShoppingBag
	 */
	public static Request<String> getRequestGroupAddBagNew(String goodsCartListStr, Response.JListener<String> responseListener
			, Response.ErrorListener errorListener) {

		// goodsCartListStr is expected to be a JSON array of bag items, as built by
		// getRequestGroupAddShoppingBag.
		HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_GROUP_ADDTOBAGS
				, getParamsKeyArr("goodsCartList", "cookieId")
				, getParamsValueArr(goodsCartListStr, CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_GROUP_ADDTOBAGS, responseListener, errorListener, ServerResponseEntity.class, customParamsMap);
	}

    /**
     * 查询购物车数量和价格
     *
     */
    public static Request<String> getRequestBagNumPriceNew(Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
		// Only the cookie id is sent; the server works out the count and total from it.
		HashMap<String, String> customParams = changeCustomParamsArr2Map(Urls.URL_BAG_NUMPRICE
				, getParamsKeyArr("cookieId"), getParamsValueArr(CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_BAG_NUMPRICE, responseListener, errorListener
				, TotalNumAndPriceEntity.class, customParams);
    }

	/**
	 * 获取购物车所有商品
	 */
	public static Request<String> getRequestAllBagList(Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
		// The exposure parameters are added to the same map after cookieId and before sending, so
		// they travel with this request.
		HashMap<String, String> params = changeCustomParamsArr2Map(Urls.URL_BAG_LIST, getParamsKeyArr("cookieId")
				, getParamsValueArr(CookieManager.getInstance().getCookieId()));
		//添加曝光所需参数
		BusinessCommon.addExposureParamsMap(params);

		return sendJsonByPost4FastJson(Urls.URL_BAG_LIST, responseListener, errorListener, ShoppingBagContainerEntity.class, params);
	}

    /**
     * 在购物车界面修改商品属性值
     */
    public static Request<String> getRequestEditShoppingBag(EditGoodParamsModel model, Response.JListener<String> responseListener
    		, Response.ErrorListener errorListener) {

		// The cart line is named by cartId. Number, SKU and goods id carry its new values, all
		// paired with their keys by position.
		HashMap<String, String> customParamsMap = changeCustomParamsArr2Map(Urls.URL_EDITSKUVALUE
				, getParamsKeyArr("cartId", "goodsNumber", "skuValue", "skuId", "goodsId", "cookieId")
				, getParamsValueArr(model.getCartId(), model.getGoodsNumber(), model.getSkuValue(), model.getSkuId()
						, model.getGoodsId(), CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_EDITSKUVALUE, responseListener, errorListener, EditGoodFromCartEntity.class, customParamsMap);
    }

    /**删除单个商品*/
	public static Request<String> deleteBagGoodsSingleNew(int cartId, Response.JListener<String> responseListener, Response.ErrorListener errorListener) {

		// Shares its URL with deleteBagGoodsMoreNew; only the key "cartId" marks a single delete.
		HashMap<String, String> customParams = changeCustomParamsArr2Map(Urls.URL_DELETE_CART_GOODS
				, getParamsKeyArr("cartId", "cookieId"), getParamsValueArr(cartId, CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_DELETE_CART_GOODS, responseListener, errorListener, ServerResponseEntity.class, customParams);
	}

    /**
	 * 删除多个商品
	 *
     * @param cartIdJsonArr json数组格式的cartId
     */
	public static Request<String> deleteBagGoodsMoreNew(String cartIdJsonArr, Response.JListener<String> responseListener
			, Response.ErrorListener errorListener) {

		// cartIdJsonArr is sent as one string under "cartIds", for example "[3,7]".
		HashMap<String, String> customParams = changeCustomParamsArr2Map(Urls.URL_DELETE_CART_GOODS
				, getParamsKeyArr("cartIds", "cookieId"), getParamsValueArr(cartIdJsonArr, CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_DELETE_CART_GOODS, responseListener, errorListener, ServerResponseEntity.class, customParams);
    }

    /**
     * 加入愿望清单单个商品
     *
     */
    public static Request<String> moveToWishListSingle(int cartId, Response.JListener<String> responseListener
    		, Response.ErrorListener errorListener) {

		// Same URL as moveToWishListMore; a single move uses "cartId" instead of "cartIds".
		HashMap<String, String> customParams = changeCustomParamsArr2Map(Urls.URL_MOVE_TO_WISH_LIST
				, getParamsKeyArr("cartId", "cookieId"), getParamsValueArr(cartId, CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_MOVE_TO_WISH_LIST, responseListener, errorListener, ServerResponseEntity.class, customParams);
    }

    /**
     * 加入愿望清单多个商品
     *
     */
    public static Request<String> moveToWishListMore(String cartIdJsonArr, Response.JListener<String> responseListener
    		, Response.ErrorListener errorListener) {

		HashMap<String, String> customParams = changeCustomParamsArr2Map(Urls.URL_MOVE_TO_WISH_LIST
				, getParamsKeyArr("cartIds", "cookieId"), getParamsValueArr(cartIdJsonArr, CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_MOVE_TO_WISH_LIST, responseListener, errorListener, ServerResponseEntity.class, customParams);
    }

    /**
     * 按当前cookieId更新用户购物车
     *
     */
    public static Request<String> updateUserCartNew(Response.JListener<String> responseListener
    		, Response.ErrorListener errorListener) {

		// Sends only the current cookie id, so the update depends on which cookie CookieManager
		// holds at that moment.
		HashMap<String, String> customParams = changeCustomParamsArr2Map(Urls.URL_UPDATE_USER_CART
				, getParamsKeyArr("cookieId"), getParamsValueArr(CookieManager.getInstance().getCookieId()));

		return sendJsonByPost4FastJson(Urls.URL_UPDATE_USER_CART, responseListener, errorListener, ServerResponseEntity.class, customParams);
    }

	/**
     * 验证优惠码
     *
	 * @param cartIds json格式的购物车商品
     */
	public static Request<String> checkPromoteCode(String promoteCode, String cartIds, Response.JListener<String> responseListener
			, Response.ErrorListener errorListener) {

		// Unlike the other bag calls, no cookie id is sent, only the code and the JSON list of
		// cart ids.
		HashMap<String, String> params = changeCustomParamsArr2Map(Urls.URL_CHECK_PROMOTE_CODE
				, getParamsKeyArr("promoteCode", "cartIds"), getParamsValueArr(promoteCode, cartIds));

		return sendJsonByPost4FastJson(Urls.URL_CHECK_PROMOTE_CODE, responseListener, errorListener, CheckCouponResultEntity.class, params);
    }
}
