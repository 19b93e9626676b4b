/*
 * Builds the search requests: the hot-search list, a paged keyword search with sort and facet
 * filters, and keyword suggestions fetched by GET from URL_SEARCH_TIP. startSearch turns the
 * chosen filter models into a JSON array string for the facetFilter parameter. It then lets
 * BusinessCommon add its exposure parameters to the map before sending. The other two methods pass
 * their inputs straight to the helpers.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.server.HotSearchEntity;
import com.selritix.jollychic.data.entity.server.SearchResultEntity;
import com.selritix.jollychic.data.entity.server.SearchTipsEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.model.parce.FilterSelectContentModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索相关
 */
public class ProtocolSearch extends ProtocolBase{
    //热门搜索
    public static Request<String> getHotSearch(Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        return sendJsonByPost4FastJson(Urls.URL_HOT_SEARCH, responseListener, errorListener, HotSearchEntity.class, null);
    }

    //搜索
    public static Request<String> startSearch(String keyword, int page, String sort, boolean isShowFacet, List<FilterSelectContentModel> list,
                                              Response.JListener<String> responseListener, Response.ErrorListener errorListener) {
        // facetFilter defaults to "". An empty filter list, or a JSONException partway through the
        // loop, therefore sends an empty string rather than a partial array.
        JSONArray jsonArray = new JSONArray();
        String facetFiltserListStr = "";
        try {
            if(ToolList.getSize(list) > 0){
                for (FilterSelectContentModel filterSelectContentEntity : list) {
                    // Filters with a null or empty id are skipped. Every remaining id has at least
                    // one character, and the substring drops exactly the last one; an id of length
                    // 4 keeps its first 3 characters.
                    if (!TextUtils.isEmpty(filterSelectContentEntity.getId())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("key", filterSelectContentEntity.getKey());
                        //去掉id末尾的分隔符
                        jsonObject.put("value", filterSelectContentEntity.getId().substring(0, filterSelectContentEntity.getId().length() - 1));
                        jsonArray.put(jsonObject);
                    }
                }
                facetFiltserListStr = JSONArrayInstrumentation.toString(jsonArray);
            }
        } catch (JSONException e) {
            ToolException.printStackTrace(ProtocolSearch.class, e);
        }
        // page is turned into a String before mapping, while isShowFacet is passed as a boolean.
        // The five keys and five values line up by position.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_SEARCH,
                getParamsKeyArr("keyword", "pageNum", "sort", "showFacet", "facetFilter"),
                getParamsValueArr(keyword, String.valueOf(page), sort, isShowFacet, facetFiltserListStr));
        BusinessCommon.addExposureParamsMap(hashMapParams);//添加曝光统计参数
        return sendJsonByPost4FastJson(Urls.URL_SEARCH, responseListener, errorListener, SearchResultEntity.class, hashMapParams);
    }

    //21.搜索第三方url，搜索联想关键词提示
    public static Request<String> getSearchTipWords(Context context, String words, Response.JListener<String> responseListener, Response.ErrorListener errorListener){
        // Unlike the other requests, this one is sent as a GET. q carries the typed words, invoker
        // the fixed string "app" and language the app language name from UserConfig, which needs
        // the Context.
        HashMap<String, String> hashMapParams = changeCustomParamsArr2Map(Urls.URL_SEARCH_TIP,
                getParamsKeyArr("q", "invoker", "language"),  getParamsKeyArr(words, "app",
                        UserConfig.getInstance(context).getAppLanguageName()));
        return sendUrlByGet4FastJson(Urls.URL_SEARCH_TIP, responseListener, errorListener, SearchTipsEntity.class, hashMapParams);
    }
}
