/*
 * Builds Volley string requests for GET, form POST, JSON POST and multipart upload. All of them
 * use the listeners, default params and signer held by a RequestCreatorHelper. GET urls get the
 * merged params appended as an encoded query string. The POST variants pass through setPostParams,
 * which merges the defaults into the custom map, signs the merged map and attaches it to the
 * request.
 */
package com.selritix.jollychic.data.net.volley;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.request.StringRequestJson;
import com.android.volley.request.StringRequestWithUrl;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.MultipartRequestUpload;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.io.File;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Request 创建者，负责创建 Request
 */

public class RequestCreator {

    private RequestCreatorHelper mRequestCreatorHelper;

    /**
     * Package-private constructor, so requests are built through creators that the provider makes.
     */
    RequestCreator(@NonNull RequestCreatorHelper requestCreatorHelper) {
        mRequestCreatorHelper = requestCreatorHelper;
    }

    /**
     * 创建 get 请求对象
     */
    @NonNull
    public Request<String> createRequest4SendUrlByGet(String url, @Nullable HashMap<String, String>
            customParamsMap) {
        // The query string is built into the url here, so the request itself carries no params
        // map.
        String finalUrl = createRequestUrl4Get(url, customParamsMap);
        return new StringRequestWithUrl(finalUrl, mRequestCreatorHelper.getListener(), mRequestCreatorHelper
            .getErrorListener());
    }

    /**
     * 创建 post 请求对象，不使用json
     */
    @NonNull
    public Request<String> createRequest4SendUrlByPost(String url, @Nullable HashMap<String, String>
            customParamsMap) {
        // 1 为 POST 请求方式
        Request<String> request = new StringRequestWithUrl((byte) 1, url, mRequestCreatorHelper.getListener()
            , mRequestCreatorHelper.getErrorListener());
        // The request was built with method 1, which is the only method setPostParams accepts, so
        // here the params are merged, signed and set.
        setPostParams(url, request, customParamsMap);
        return request;
    }

    /**
     * 创建 post 请求对象，使用json
     */
    @NonNull
    public Request<String> createRequest4SendJsonByPost(String url, @Nullable HashMap<String,
        String> customParamsMap) {
        Request<String> request = new StringRequestJson(url, mRequestCreatorHelper.getListener(), mRequestCreatorHelper
            .getErrorListener());

        // Depends on StringRequestJson reporting method 1; any other method fails the switch in
        // setPostParams.
        setPostParams(url, request, customParamsMap);
        return request;
    }

    /**
     * 上传文件使用
     * @param url          请求地址
     * @param fileKey      作为[文件上传POST数据]的键名，譬如：fileKey=file1, 就可以在POST数据中找到一个  key="file1"
     * @param fileList     上传的文件列表
     * @param customParamsMap 自定义设置的参数
     * @return MultipartRequest
     */
    @NonNull
    public Request<String> createRequest4UploadFiles(String url, String fileKey, List<File> fileList, HashMap<String, String> customParamsMap) {
        MultipartRequestUpload multipartRequest = new MultipartRequestUpload(url, mRequestCreatorHelper.getListener(), mRequestCreatorHelper.getErrorListener(),
                fileKey, fileList, customParamsMap);

        // The custom map was already given to the constructor, but appendDefaultParams adds the
        // defaults into that same map object before it is signed and set.
        setPostParams(url, multipartRequest, customParamsMap);

        return multipartRequest;
    }

    /**
     * 创建get方式的请求链接
     * @param url 不能带参数，可以为：http://www.baidu.com，也可以是http://www.baidu.com?
     * @param customParamsMap Api 自定义的参数，会与默认参数合并。可以为空
     */
    private String createRequestUrl4Get(String url, @Nullable HashMap<String, String> customParamsMap) {
        // Only a url with no "?" or a trailing "?" gets params. When the check does not pass, the
        // url comes back as given.
        if (isUrlLegal4Get(url)) {
            StringBuffer urlSb = new StringBuffer(url.trim());

            // 处理用如下格式的url调用get方法：http://www.baidu.com
            appendQuestionCharToUrl(urlSb);

            // 合并默认参数和 Api 覆盖的自定义的参数
            HashMap<String, String> allParamsMap = appendDefaultParams(customParamsMap);

            // 生成final的 url
            url = createFinalUrl4Get(urlSb, allParamsMap);
        }
        return url;
    }

    /**
     * 生成get方式的请求链接
     * @param sbUrl       地址
     * @param paramsMap   参数
     * @return final的 url
     */
    private String createFinalUrl4Get(@NonNull StringBuffer sbUrl, @NonNull HashMap<String, String> paramsMap) {

        // Only decides whether "&" goes before a pair, so the first emitted pair gets none.
        boolean isAppendParamSep = false;//是否不是第一个参数

        for (String key : paramsMap.keySet()) {
            if (TextUtils.isEmpty(key)) {//跳过key为空字符串的参数
                continue;
            }

            // The emptiness check uses the trimmed value, so whitespace-only values are dropped
            // too.
            String paramValue = ToolsText.trim(paramsMap.get(key));
            if (TextUtils.isEmpty(paramValue)) {
                continue;//跳过value 为空字符串的参数
            }

            // 每次拼完一组参数，在下一组之前加上&符号
            sbUrl.append(isAppendParamSep ? "&" : "");

            sbUrl.append(ToolsText.trim(key));
            sbUrl.append("=");
            // The value is url-encoded, and the key is only trimmed.
            sbUrl.append(ToolsEncrypt.urlEncode(paramsMap.get(key)));

            isAppendParamSep = true;
        }

        return sbUrl.toString();
    }

    /**
     * 检测url是否合法
     * 通过get方式请求，参数不能带在链接后面。请将参数放在customParamsMap中
     * @param url url
     * @return 是否合法
     */
    private boolean isUrlLegal4Get(String url) {

        boolean isLegal = false;
        // An empty or null url is reported through ToolException, and the method returns false.
        if (TextUtils.isEmpty(url)) {
            ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(), "isUrlLegal4Get() -> url=为null! error");
            return isLegal;
        }
        int index = url.lastIndexOf("?");
        // No "?" at all, or "?" as the last character, is legal; "a?b=1" has index 1 and length 5,
        // so it is rejected.
        if (index < 0 || index == url.length() - 1) {//没有参数，放在url的末尾为合法。其他情况非法
            isLegal = true;
            return isLegal;
        }
        ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                "isUrlLegal4Get() -> " + "通过get方式请求，参数不能带在链接后面。请将参数放在customParamsMap中。url:" + url);

        return isLegal;
    }

    /**
     * 向url添加 ? 符号
     */
    private void appendQuestionCharToUrl(@NonNull StringBuffer sbUrl) {
        // A trailing "?" already passed the legality check, so it is not doubled.
        if (sbUrl.toString().lastIndexOf("?") < 0) {
            sbUrl.append("?");
        }
    }

    /**
     * 设置 post 请求参数
     * @return true 表示正确正常设置
     */
    private boolean setPostParams(String url, @NonNull Request<?> request, HashMap<String, String> customParamsMap) {
        boolean isSetted = false;

        // Only method 1 (POST) is handled; any other method is reported and false is returned. The
        // callers above ignore the result.
        switch (request.getMethod()) {
            case 1: // POST

                // 合并默认参数和 Api 覆盖的自定义的参数
                HashMap<String, String> allParamsMap = appendDefaultParams(customParamsMap);

                // 对请求参数绑定签名
                signRequestParams(url, allParamsMap);

                // Signing runs before this line, so the map that is attached already includes
                // whatever doSign adds.
                request.setParams(allParamsMap);
                isSetted = true;
                break;

            default:
                ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(), " setPostParams() -> "
                        + "request.getMethod():" + (int) request.getMethod() + ", 不支持此请求类型。");
        }
        return isSetted;
    }

    /**
     * 在 customParamsMap 中添加默认参数
     * @return 所有参数合并
     */
    @NonNull
    private HashMap<String, String> appendDefaultParams(@Nullable HashMap<String, String> customParamsMap) {

        // A null map is replaced with a new one. Otherwise the caller's own map is filled in place
        // and returned.
        if (null == customParamsMap) {
            customParamsMap = new HashMap<>();
        }

        // 向url添加默认的参数
        ConcurrentHashMap<String, String> defaultParams = mRequestCreatorHelper.getDefaultRequestParams().getParamsMap();
        for (String key : ((AbstractMap<String, String>) defaultParams).keySet()) {
            // A key mapped to null counts as missing. Example: custom {a:"1"} with defaults
            // {a:"2", b:"3"} gives {a:"1", b:"3"}.
            if (null == customParamsMap.get(key)) {//只有 customParamsMap中不存在此参数值的时候，才使用公共的默认值

                String defaultParamValue = defaultParams.get(key);
                // Empty default values are never copied.
                if (!TextUtils.isEmpty(defaultParamValue)) {
                    customParamsMap.put(key, defaultParamValue);
                }
            }
        }
        return customParamsMap;
    }

    /**
     * 对请求参数绑定签名
     */
    private void signRequestParams(String url, HashMap<String, String> allParamsMap) {
        // appVersion is read from the default params, not from the merged map, so a custom
        // appVersion does not change what is passed to doSign.
        String appVersion = mRequestCreatorHelper.getDefaultRequestParams().getParamsMap().get("appVersion");
        mRequestCreatorHelper.getSignBuilder().doSign(url, allParamsMap, appVersion);
    }
}
