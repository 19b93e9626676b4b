/*
 * Builds the wishlist sync request, which sends one collect-or-cancel flag for one or more goods
 * in a single call. getGoodsListIds turns a comma-separated id string into a JSON array string,
 * one entry per id, and that string becomes the only goodsList parameter.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.server.GoodsCollectEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * wishlist相关指令请求
 */
public class ProtocolWishlist extends ProtocolBase{
    public static final byte FLASH_SALE_TYPE_YES = 1;
    public static final byte FLASH_SALE_TYPE_NO = 0;

    //收藏夹 同步收藏夹接口
    public static Request<String> collectOrCancelWishList(String strGoodsId, int collectOrCancelFlag, Response.JListener<String> responseListener,
                                                          Response.ErrorListener errorListener){
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_WL_SYNCLIST,
                getParamsKeyArr("goodsList"), getParamsValueArr(getGoodsListIds(strGoodsId, collectOrCancelFlag)));
        return sendJsonByPost4FastJson(Urls.URL_WL_SYNCLIST, responseListener, errorListener, GoodsCollectEntity.class, hashMapParams);
    }

    //获取wishlist goodslist value
    private static String getGoodsListIds(String strGoodsId, int optType){
        // A null or empty id string yields an empty array, not a missing parameter. split keeps
        // empty pieces between commas, so "10,,20" gives three entries, one with an empty goodsId.
        // Duplicates are not removed.
        JSONArray _JsonArray = new JSONArray();
        if(!TextUtils.isEmpty(strGoodsId)){
            String[] _GoodsIdList = strGoodsId.split(",");
            for (String goodsId : _GoodsIdList) {
                JSONObject object = new JSONObject();
                try {
                    object.put("goodsId", goodsId);
                    object.put("optType", optType);
                    // addTime is Unix time in whole seconds, read per entry, so ids in one call
                    // can differ by a second if the clock ticks over between them.
                    object.put("addTime", new Date().getTime() / 1000);
                } catch (JSONException e) {
                    // On a put failure the entry is still appended, holding only the fields set
                    // before the error.
                    ToolException.printStackTrace(ProtocolWishlist.class, e);
                }
                _JsonArray.put(object);
            }
        }
        return JSONArrayInstrumentation.toString(_JsonArray);
    }
}
