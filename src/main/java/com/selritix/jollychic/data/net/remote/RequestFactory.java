/*
 * Builds Volley requests for the API implementations and adds the common ServerParams to each. GET
 * requests get the merged params URL-encoded into the query string, with no signature. POST and
 * multipart requests get them merged into the body params and signed by the SignHelper before
 * setParams. Custom params win over common ones with the same key, and a non-null custom map is
 * filled in place.
 */
package com.selritix.jollychic.data.net.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.data.net.remote.multipart.MultipartRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：请求工厂类
 */
public class RequestFactory {

    private RequestConfig config;

    RequestFactory(@NonNull RequestConfig config) {
        this.config = config;
    }

    /**
     * get请求
     * @param url 请求路径
     * @param customParamsMap 用户自定义参数
     * @return get请求对象
     */
    @NonNull
    public Request<String> createGetRequest(String url, @Nullable HashMap<String, Object> customParamsMap) {
        // An illegal URL comes back unchanged, so the request is sent without common params.
        url = buildGetUrl(url, customParamsMap);
        return new com.android.volley.request.StringRequestWithUrl(url, config.getListener(), config.getErrorListener());
    }

    /**
     * post请求
     * @param url 请求路径
     * @param customParamsMap 用户自定义参数
     * @return post请求对象
     */
    @NonNull
    public Request<String> createPostRequest(String url, @Nullable HashMap<String, Object> customParamsMap) {
        // Uses CharsetStringRequest so the response is decoded by its Content-Type charset;
        // setPostParams attaches the params after construction.
        Request<String> request = new CharsetStringRequest(url, config.getListener(), config.getErrorListener());
        setPostParams(request, customParamsMap);
        return request;
    }

    /**
     * Multipart请求
     * @param url 请求路径
     * @param customParamsMap 用户自定义参数
     * @param paramFilesMap 文件参数
     * @return Multipart请求对象
     */
    @NonNull
    public Request<String> createMultipartRequest(String url, Map<String, List<File>> paramFilesMap, HashMap<String, Object> customParamsMap) {
        // The config and custom map also go to the MultipartRequest constructor; setPostParams
        // then merges and signs into that same map object when it is non-null.
        Request<String> request = new MultipartRequest(url, config, paramFilesMap, customParamsMap);
        setPostParams(request, customParamsMap);
        return request;
    }

    /**
     * 构建get请求的URL
     * @param url 请求路径
     * @param customParamsMap 用户自定义参数
     * @return 请求URL
     */
    private String buildGetUrl(String url, @Nullable HashMap<String, Object> customParamsMap) {
        if (isUrlLegal(url)) {
            StringBuffer urlBuffer = new StringBuffer(url.trim());
            appendQueryMark(urlBuffer);
            return appendParams(urlBuffer, mergeCommonParams(customParamsMap));
        }
        return url;
    }

    /**
     * url后面加参数
     * @param url 修改后url
     * @param paramsMap 要拼接的参数
     * @return URL加参数
     */
    private String appendParams(@NonNull StringBuffer url, @NonNull HashMap<String, Object> paramsMap) {
        // Becomes true once the first pair is written; from then on each pair is prefixed with &.
        boolean isFirstAppend = false;
        for (String key : paramsMap.keySet()) {
            // Empty keys, null values and values that are empty after trimming are dropped; keys
            // are trimmed and only values are URL-encoded.
            if (TextUtils.isEmpty(key) || paramsMap.get(key) == null) {
                continue;
            }
            String value = StringUtils.trim(paramsMap.get(key).toString());
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            url.append(isFirstAppend ? "&" : "");
            url.append(StringUtils.trim(key));
            url.append("=");
            url.append(UrlBase64Utils.urlEncode(value));
            isFirstAppend = true;
        }
        return url.toString();
    }

    /**
     * URL是否合法，不能包括?后面的参数，只能放在paramsMap中
     * @param url URL
     * @return URL是否合法
     */
    private boolean isUrlLegal(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.log(RequestFactory.class.getSimpleName(), "isUrlLegal4Get() -> url=为null! ic_error");
            return false;
        }
        int index = url.lastIndexOf("?");
        // A ? at the very end is allowed. For example, "/api?" passes while "/api?page=1" is
        // refused, since params must come through customParamsMap.
        if (index >= 0 && index != url.length() -1) {
            LogUtil.log(RequestFactory.class.getSimpleName(), "isUrlLegal4Get() -> 通过get方式请求，参数不能带在链接后面。请将参数放在customParamsMap中。url:" + url);
            return false;
        }
        return true;
    }

    private void appendQueryMark(@NonNull StringBuffer urlBuffer) {
        String url = urlBuffer.toString();
        int markIndex = url.lastIndexOf("?");
        if (markIndex < 0) {
            urlBuffer.append("?");
        }
    }

    private void setPostParams(@NonNull Request<?> request, HashMap<String, Object> customParamsMap) {
        // 1: POST
        if (1 == request.getMethod()) {
            customParamsMap = mergeCommonParams(customParamsMap);
            signParams(customParamsMap);
            request.setParams(customParamsMap);
        } else {
            LogUtil.log(RequestFactory.class.getSimpleName(), " setPostParams() -> request.getMethod():" + request.getMethod() + ", 不支持此请求类型。");
        }
    }

    /**
     * 添加共同参数：版本、语言、Cookie等，如果有用户传入，以用户传入为主
     * @param customParamsMap 用户传入Map
     * @return 封装过的Map
     */
    @NonNull
    private HashMap<String, Object> mergeCommonParams(@Nullable HashMap<String, Object> customParamsMap) {
        if (customParamsMap == null) {
            customParamsMap = new HashMap<>();
        }

        // getParams also rewrites the user values in the shared ServerParams map, so each merge
        // sees the current token, currency, country, language and device ID.
        Map<String, String> commonMap = config.getServerParams().getParams();
        for (String key: commonMap.keySet()) {
            // A key the caller set to a non-null value keeps it; a key that is absent or mapped to
            // null takes the common value, if that value is non-empty.
            if (customParamsMap.get(key) == null){
                String value = commonMap.get(key);
                if (!TextUtils.isEmpty(value)) {
                    customParamsMap.put(key, value);
                }
            }
        }
        return customParamsMap;
    }

    /**
     * 加签名
     */
    private void signParams(Map<String, Object> customParamsMap) {
        String appVersion = config.getServerParams().getParams().get("appVersion");
        // Called after merging, so the map given to sign already holds the common params;
        // appVersion is read from the same common map.
        config.getSignHelper().sign(customParamsMap, appVersion);
    }

}
