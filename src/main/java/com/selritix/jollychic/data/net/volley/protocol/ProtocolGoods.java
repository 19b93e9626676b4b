/*
 * Builds the goods, home-tab, ad, category and recommendation requests. Each method turns its
 * arguments into a string parameter map, often through the inherited changeCustomParamsArr2Map
 * with key and value arrays given in matching order. It then adds optional entries only when they
 * are non-empty or nonzero. Many maps pass through BusinessCommon.addExposureParamsMap and then go
 * to sendJsonByPost4FastJson with the entity class that parses the reply. The cookie id is read
 * from CookieManager at call time, except in the two recommendation methods, which take it as an
 * argument. Three ad methods share URL_HOME_AD_INFO and differ only in the "type" value and the
 * extra paging fields they send.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.data.entity.server.CommentEntityContainerEntity;
import com.selritix.jollychic.data.entity.server.GoodsDetailParentEntity;
import com.selritix.jollychic.data.entity.server.HomeADContainerEntity;
import com.selritix.jollychic.data.entity.server.HomeTabContainerEntity;
import com.selritix.jollychic.data.entity.server.NewInContainerEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsListEntity;
import com.selritix.jollychic.data.entity.server.ShareEntity;
import com.selritix.jollychic.data.entity.server.SizeGuideContainerEntity;
import com.selritix.jollychic.data.entity.server.SpecialEntity;
import com.selritix.jollychic.data.entity.server.TopSaleContainerEntity;
import com.selritix.jollychic.data.entity.server.TrendingTabListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.business.BusinessCommon;

import java.util.HashMap;

/**
 * Holds shared request constants and static request builders, with no instance state.
 */
public class ProtocolGoods extends ProtocolBase{

    //无专题在售时flash sale 类型传"0"
    public static final Integer NOT_SHOW_FLASH_SALE_TYPE = 0;
    /**
     * Recommend goods type:
     * n: new in
     * h: hot sale
     */
    public static final String ORDER_TYPE_NEW = "n";
    public static final String ORDER_TYPE_HOT = "h";
    /**
     * 默认排序
     */
    public static final String SORT_DEF = "011";
    /**
     * 价格降序
     */
    public static final String SORT_DES = "041";
    /**
     * 价格升序
     */
    public static final String SORT_AES = "040";
    /**
     * Page size sent as "rowsPerpage" by getSpGoodsListNew and getCatGoodsList.
     */
    public static final int CATEGORY_ROWSPERPAGE = 12;
    public static final int SEARCH_GOOD_DETAIL_PAGE_SIZE = 24;
    public static final int HISTORY_TOTAL_GOODS_NUM = 100;
    public static final int HISTORY_ACCOUNT_PAGE_SIZE = 12;

    /**
     * Send request to like or collect goods
     */
    public static Request<String> sendRequestLikeAndCollectGoods(Response.JListener<String> listener,
                                                                 Response.ErrorListener errorListener,
                                                                 String goodsId, int optType) {
        //组织参数数组
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_GOODS_LIKE_COLLECT,
                getParamsKeyArr("goodsId", "optType"),
                getParamsValueArr(goodsId, optType));
        // optType is passed through unchanged, so one endpoint serves both the like and the
        // collect operations. Only the generic ServerResponseEntity is parsed from the reply.
        return sendJsonByPost4FastJson(Urls.URL_GOODS_LIKE_COLLECT, listener, errorListener,
                ServerResponseEntity.class, customMap);
    }

    /**
     * Get comment list of goods
     */
    public static Request<String> getRequestCommentNew(int goodsId, int pageNum, Response.JListener<String> listener,
                                                       Response.ErrorListener errorListener) {
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_GOODS_COMMENT_LIST,
                                            getParamsKeyArr("goodsId", "pageNum"),
                                            getParamsValueArr(goodsId, pageNum));
        return sendJsonByPost4FastJson(Urls.URL_GOODS_COMMENT_LIST, listener, errorListener,
                CommentEntityContainerEntity.class, customMap);
    }

    /**
     * Get detail data of goods
     */
    public static Request<String> getRequestGoodsDetail(int goodsId, Response.JListener<String> listener,
                                                        Response.ErrorListener errorListener) {
        // The cookie id is fetched when the request is built, so the detail request carries
        // whatever cookie the manager holds at that moment.
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_GOODS_DETAIL,
                getParamsKeyArr("goodsId", "cookieId"),
                getParamsValueArr(goodsId, CookieManager.getInstance().getCookieId()));
        return sendJsonByPost4FastJson(Urls.URL_GOODS_DETAIL, listener, errorListener,
                GoodsDetailParentEntity.class, customMap);
    }

    /**
     * 获取全部尺码数据
     */
    public static Request<String> getRequestSizeGuide(int goodsId, Response.JListener<String> listener,
                                                      Response.ErrorListener errorListener) {
        // Unlike the sibling calls, goodsId is converted to a String before it goes into the value
        // array.
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_GOODS_SIZE_GUIDE,
                                            getParamsKeyArr("goodsId"),
                                            getParamsValueArr((String.valueOf(goodsId))));
        return sendJsonByPost4FastJson(Urls.URL_GOODS_SIZE_GUIDE, listener, errorListener,
                SizeGuideContainerEntity.class, customMap);
    }

    /**
     * Get all sku value
     */
    public static Request<String> getRequestAllSkuValue(int goodsId, Response.JListener<String> listener,
                                                        Response.ErrorListener errorListener) {
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_GOODS_SKU,
                                            getParamsKeyArr("goodsId"),
                                            getParamsValueArr(goodsId));
        // Unlike most methods here, no entity class is supplied, because sendJsonByPost4Json is
        // used instead of the FastJson variant.
        return sendJsonByPost4Json(Urls.URL_GOODS_SKU, listener, errorListener,
                customMap);
    }

    /**
     * get home products
     */
    public static Request<String> getHomeGoodsList(String tabType, int pageNum, int seq,
                                                   int newUser, Response.JListener<String> listener,
                                                   Response.ErrorListener errorListener) {
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_HOME_GOODS_LIST,
                getParamsKeyArr("cookieId", "pageNum", "seq", "isNewUser"),
                getParamsValueArr(CookieManager.getInstance().getCookieId(), pageNum, seq, newUser));
        // TextUtils.isEmpty is true for both null and "", so in either case the "type" key is left
        // out of the map entirely rather than sent blank.
        if (!TextUtils.isEmpty(tabType)) {
            customMap.put("type", tabType);
        }
        BusinessCommon.addExposureParamsMap(customMap);
        return sendJsonByPost4FastJson(Urls.URL_HOME_GOODS_LIST, listener, errorListener,
                HomeTabContainerEntity.class, customMap);
    }

    /**
     * get 'Recommend' tab ad info
     */
    public static Request<String> getRecommendAdvertiseInfo(int adPosId, Response.JListener<String> listener,
                                                            Response.ErrorListener errorListener) {
        // The ad position id is sent under the "type" key, which is the same key getTrendingAdInfo
        // fills with 2 and getMessageAdInfo fills with 5 on this shared endpoint.
        HashMap<String, String> paramsMap = changeCustomParamsArr2Map(Urls.URL_HOME_AD_INFO,
                        getParamsKeyArr("type", "cookieId"),
                        getParamsValueArr(adPosId, CookieManager.getInstance().getCookieId()));
        BusinessCommon.addExposureParamsMap(paramsMap);
        return sendJsonByPost4FastJson(Urls.URL_HOME_AD_INFO, listener, errorListener,
                HomeADContainerEntity.class, paramsMap);
    }

    /**
     * get 'Trending' tab ad info
     */
    public static Request<String> getTrendingAdInfo(String tabCode, int pageNum, int seq,
                                                    Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> paramsMap;
        // "type" is fixed to the byte 2 and "rowsPerpage" to 10. Only tabCode, pageNum and seq
        // vary between calls.
        paramsMap = changeCustomParamsArr2Map(Urls.URL_HOME_AD_INFO,
                    getParamsKeyArr("tabCode", "type", "pageNum", "rowsPerpage", "seq", "cookieId"),
                    getParamsValueArr(tabCode, (byte) 2, pageNum, 10, seq, CookieManager.getInstance().getCookieId()));
        BusinessCommon.addExposureParamsMap(paramsMap);
        return sendJsonByPost4FastJson(Urls.URL_HOME_AD_INFO, listener, errorListener,
                HomeADContainerEntity.class, paramsMap);
    }

    /**
     * Get goods list of Subjects
     */
    public static Request<String> getAdGoodsList(int edtionId, int catId, int pageNum, int seq,
                                                 Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_EDTION_GOODLIST,
                getParamsKeyArr("edtionId", "pageNum", "seq", "cookieId"),
                getParamsValueArr(edtionId, pageNum, seq, CookieManager.getInstance().getCookieId()));
        // A catId of 0 means no category filter, and the key is omitted. For example, catId 0
        // sends only edtionId, pageNum, seq and cookieId.
        if(0 != catId){
            customMap.put("catId", "" + catId);
        }
        BusinessCommon.addExposureParamsMap(customMap);
        return sendJsonByPost4FastJson(Urls.URL_EDTION_GOODLIST, listener,
                errorListener, SpecialEntity.class, customMap);
    }

    /**
     * 兼容老的方法getAdGoodsList
     */
    public static Request<String> getAdGoodsList(int edtionId, int seq, Response.JListener<String> listener,
                                                 Response.ErrorListener errorListener) {
        // Older entry point that always asks for the first page with no category filter: catId 0
        // drops "catId", and pageNum is 1.
        return getAdGoodsList(edtionId, 0, 1, seq, listener, errorListener);
    }

    /**
     * 获取热卖商品
     */
    public static Request<String> getSpGoodsListNew(int type, int page, Response.JListener<String> listener,
                                                    Response.ErrorListener errorListener) {
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_FETCHSP_GOODSLIST,
                        getParamsKeyArr("type", "cookieId", "pageNum", "rowsPerpage"),
                        getParamsValueArr(type, CookieManager.getInstance().getCookieId(), page, CATEGORY_ROWSPERPAGE));
        BusinessCommon.addExposureParamsMap(customMap);
        return sendJsonByPost4FastJson(Urls.URL_FETCHSP_GOODSLIST, listener,
                errorListener, TopSaleContainerEntity.class, customMap);
    }

    /**
     * 根据ID获取分类商品列表
     */
    public static Request<String> getCatGoodsList(int catId, int pageNum, String sort,
                                                  String grade, String price, String skuId,
                                                  Response.JListener<String> listener,
                                                  Response.ErrorListener errorListener) {
        HashMap<String, String> customMap = changeCustomParamsArr2Map(Urls.URL_FETCHCAT_GOODSLIST,
                getParamsKeyArr("catId", "pageNum", "isCount", "rowsPerpage"),
                getParamsValueArr(catId, pageNum, 0, CATEGORY_ROWSPERPAGE));
        // A non-empty grade overrides sort, so orderNum falls back to the default code. For
        // example, grade "4" with sort SORT_DES still sends orderNum "011" plus grade "4".
        if (!TextUtils.isEmpty(grade)) {
            customMap.put("orderNum", SORT_DEF);
            customMap.put("grade", grade);
        } else {
            // Without a grade, the caller's sort code is used, and a null sort falls back to
            // SORT_DEF.
            customMap.put("orderNum", (sort == null ? SORT_DEF : sort));
        }
        // Null price or skuId becomes an empty string, so both keys are always present in the
        // request.
        customMap.put("price", (price == null ? "" : price));
        customMap.put("skuId", (skuId == null ? "" : skuId));
        customMap.put("cookieId", CookieManager.getInstance().getCookieId());
        BusinessCommon.addExposureParamsMap(customMap);
        return sendJsonByPost4FastJson(Urls.URL_FETCHCAT_GOODSLIST, listener,
                errorListener, TopSaleContainerEntity.class, customMap);
    }

    /**
     * Get sku list of a category
     *
     * @param catId: category id
     */
    public static Request<String> getCatSkuList(int catId, Response.JListener<String> listener,
                                                Response.ErrorListener errorListener) {
        // Built directly rather than through changeCustomParamsArr2Map; catId is the only
        // parameter, and no exposure step is applied.
        HashMap<String, String> customMap = new HashMap<>();
        customMap.put("catId", "" + catId);
        return sendJsonByPost4Json(Urls.URL_FETCHCAT_SKULIST, listener,
                errorListener, customMap);
    }

    /**
     * Obtain "Trending" tab list.
     *
     * @return trending tab list.
     */
    public static Request<String> getTrendingTabList(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Like the flash-sale tab call, this sends no parameter map.
        return sendJsonByPost4FastJson(Urls.URL_TRENDING_TAB_LIST, listener,
                errorListener, TrendingTabListEntity.class, null);
    }

    /**
     * Request goods recommended for the given goods, without pvid
     */
    public static void requestRelRecommendGoods(int goodsId, String cookieId, int flashSaleType,
                                               int fetchCount, int pageNum, Response.JListener<String> listener,
                                               Response.ErrorListener errorListener) {

        // Delegates with a null pvid, which the full overload then leaves out of the map. This
        // form returns void, so the Request is not handed back to the caller.
        requestRelRecommendGoods(null, goodsId, cookieId, flashSaleType, fetchCount, pageNum, listener, errorListener);
    }

    /**
     * cookieId comes from the caller here rather than from CookieManager. Empty or null pvid is
     * skipped, and the map then goes through the exposure step.
     */
    public static Request<String> requestRelRecommendGoods(String pvid, int goodsId, String cookieId, int flashSaleType,
                                                           int fetchCount, int pageNum, Response.JListener<String> listener,
                                                           Response.ErrorListener errorListener) {


        HashMap<String, String> customHashMap = changeCustomParamsArr2Map(Urls.URL_RECOMMEND_GOODS_LIST,
                                                getParamsKeyArr("goodsId", "cookieId", "flashSaleType", "fetchCount", "pageNum"),
                                                getParamsValueArr(goodsId, cookieId, flashSaleType, fetchCount, pageNum));

        if(!TextUtils.isEmpty(pvid)) {
            customHashMap.put("pvid", pvid);
        }

        BusinessCommon.addExposureParamsMap(customHashMap);

        return  sendJsonByPost4FastJson(Urls.URL_RECOMMEND_GOODS_LIST, listener,
                errorListener, RecommendGoodsListEntity.class, customHashMap);
    }

    /**
     * Request globally recommended goods
     */
    public static Request<String> requestGlobalRecommendGoods(int rowsPerpage, int pageNum, int fetchCount,
                                                             String cookieId, Response.JListener<String> listener,
                                                             Response.ErrorListener errorListener) {


        // The parameter order here differs from the argument order, but each key still sits at the
        // same position as its value.
        HashMap<String, String> customHashMap = changeCustomParamsArr2Map(Urls.URL_RECOMMEND_GLOBAL_GOODS_LIST,
                getParamsKeyArr("fetchCount", "pageNum", "cookieId", "rowsPerpage"),
                getParamsValueArr(fetchCount, pageNum, cookieId, rowsPerpage));

        BusinessCommon.addExposureParamsMap(customHashMap);

        return  sendJsonByPost4FastJson(Urls.URL_RECOMMEND_GLOBAL_GOODS_LIST, listener,
                errorListener, RecommendGoodsListEntity.class, customHashMap);
    }

    /**
     * get message list data.
     *
     * @param page: the send page
     */
    public static Request<String> getMessageAdInfo(int page, Response.JListener<String> listener,
                                                   Response.ErrorListener errorListener) {
        // The fixed "type" of 5 selects this listing on the shared ad endpoint, with 10 rows per
        // page.
        byte type = 5;
        HashMap<String, String> paramsMap;
        paramsMap = changeCustomParamsArr2Map(Urls.URL_HOME_AD_INFO,
                        getParamsKeyArr("type", "pageNum", "rowsPerpage", "cookieId"),
                        getParamsValueArr(type, page, 10, CookieManager.getInstance().getCookieId()));
        BusinessCommon.addExposureParamsMap(paramsMap);
        return sendJsonByPost4FastJson(Urls.URL_HOME_AD_INFO, listener, errorListener,
                HomeADContainerEntity.class, paramsMap);
    }

    /**
     * 获取分享内容
     */
    public static Request<String> getShareContent(String type, String id,
                                                  Response.JListener<String> listener,
                                                  Response.ErrorListener errorListener) {

        // id is listed before type, even though the method takes type first; the arrays keep them
        // paired by position.
        HashMap<String, String> paramsMap = changeCustomParamsArr2Map(Urls.URL_GOODS_GET_SHARE,
                getParamsKeyArr("id", "type"),
                getParamsValueArr(id, type));

        return sendJsonByPost4FastJson(Urls.URL_GOODS_GET_SHARE, listener, errorListener,
                ShareEntity.class, paramsMap);
    }

    /**
     * get new-in goods list; type is omitted when 0.
     */
    public static Request<String> getNewGoods(int idCategory, int seq, int pageNum,
                                              Response.JListener<String> listener, Response.ErrorListener errorListener) {
        HashMap<String, String> paramsMap;
        // The conditional expression has type Integer, so a nonzero category id is autoboxed,
        // while 0 becomes a null reference rather than the number 0.
        paramsMap = changeCustomParamsArr2Map(Urls.URL_GOODS_NEW_IN,
                getParamsKeyArr("type", "pageNum", "seq", "cookieId"),
                getParamsValueArr((idCategory == 0 ? null : idCategory), pageNum, seq, CookieManager.getInstance().getCookieId()));
        BusinessCommon.addExposureParamsMap(paramsMap);
        return sendJsonByPost4FastJson(Urls.URL_GOODS_NEW_IN, listener, errorListener,
                NewInContainerEntity.class, paramsMap);
    }
}
