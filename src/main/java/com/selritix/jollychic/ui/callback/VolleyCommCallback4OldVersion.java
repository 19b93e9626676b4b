/*
 * Older server callback set with separate paths for an ok reply parsed to JSONObject, an ok reply
 * already parsed into a Fastjson entity, an ok reply whose JSON failed to parse, and a failed
 * request. Every method receives the request's data URL and a sequence number.
 */
package com.selritix.jollychic.ui.callback;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器回调接口（旧版）
 */
public interface VolleyCommCallback4OldVersion {

    /**
     * 解析成JSONObject后的ok返回值
     */
    void onServerOkResponse(int rtnCode, String msgInfo, String dataUrl, JSONObject result, int seqNumber) throws JSONException;

    /**
     * 直接返回一个Fastjson的entity类
     */
    void onServerOkResponseFastJson(ServerResponseEntity result, String dataUrl, int seqNumber);

    /**
     * 返回ok，但解析JSON出现错误的返回值
     */
    void onServerJsonParseErr(int rtnCode, String msgInfo, String dataUrl, int seqNumber);

    /**
     * Both fragments shown here return false from their implementations of this method.
     */
    boolean onServerErrResponse(String message, VolleyError error, String dataUrl, int seqNumber);
}
