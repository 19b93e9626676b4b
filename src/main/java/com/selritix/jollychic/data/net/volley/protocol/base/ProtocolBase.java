/*
 * Builds Volley string requests for the app's API, adds a shared set of global parameters and a
 * signature, and puts each request on the app's request queue. GET paths put the merged parameters
 * into the URL, after checking it and adding "?". POST, JSON and multipart paths pass the merged
 * map to the request through setParams. Both paths merge in appendRequisiteParams, which refreshes
 * the static global map from the current user settings and signs the result with the shared
 * SignBuilder. Every caller of the private helpers is a synchronized static method, so the static
 * map and the lazy signer are used under the class lock.
 */
package com.selritix.jollychic.data.net.volley.protocol.base;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.request.StringRequestJson;
import com.android.volley.request.StringRequestWithUrl;
import com.android.volley.request.base.Request;
import com.android.volley.retry.RetryPolicy;
import com.android.volley.retry.RetryPolicyBuilder;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.sign.SignBuilder;
import com.selritix.jollychic.common.tool.MultipartRequestUpload;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.net.volley.HttpVolley;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * <B>说明：</B>协议类基础类<br>
 */
public class ProtocolBase {

    /**
     * Global parameters added to every request. Terminal type and app version go in only when the
     * map is null or empty, so only on the first call. The user, language, currency and country
     * entries are rewritten on each call.
     */
    private static HashMap<String, String> mRequisiteParamsMap;

    /**
     * Passed as the request type only by the GET path into appendRequisiteParams. sendUrl takes 0,
     * not this value, as its GET method code.
     */
    private static final byte REQUEST_TYPE_GET = 2;
    /**
     * 请求类型 1：post
     */
    public static final byte REQUEST_TYPE_POST = 1;
    /**
     * Created on first use by getSignBuilder and then reused for every signature.
     */
    private static SignBuilder mSignBuilder;

    /**
     * Read once, when the class loads, so ApplicationMain.instance must already be set by then.
     * Used both as a global parameter and as an input to the signature.
     */
    private static final String VALUE_APP_VERSION = ToolApp.getCurrentVerName(ApplicationMain.instance);

    private static final String KEY_REQUEST_PARAM_TERMINAL_TYPE = "terminalType";
    /**
     * Sent as the string "1" under terminalType.
     */
    public static final byte VALUE_TERMINAL_TYPE = 1;
    private static final String KEY_REQUEST_PARAM_APP_VERSION = "appVersion";
    private static final String KEY_REQUEST_PARAM_USER_ID = "userId";
    private static final String KEY_REQUEST_PARAM_USER_TOKEN = "userToken";
    private static final String KEY_REQUEST_PARAM_LANG = "lang";
    private static final String KEY_REQUEST_PARAM_CURRENCY = "currency";
    private static final String KEY_REQUEST_PARAM_COUNTRY_CODE = "countryCode";

    /**
     * Puts the custom and global parameters into the URL, then queues a request with the
     * four-argument StringRequestWithUrl constructor.
     */
    @NonNull
    protected synchronized static Request<String> sendUrlByGet4FastJson(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            Class<?> fastJsonParseCls, HashMap<String, String> customParamsMap) {

        String finalUrl = createRequestUrl4Get(url, customParamsMap);
        StringRequestWithUrl request = new StringRequestWithUrl(finalUrl, listener, errorListener, fastJsonParseCls);
        return addToRequestQueue(request);
    }

    @NonNull
    protected synchronized static Request<String> sendUrlByPost4FastJson(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            Class<?> fastJsonParseCls, HashMap<String, String> customParamsMap) {
        // Builds a POST request with a fixed response parser type of 3. sendRequest4Post then
        // attaches the merged and signed parameters.
        Request<String> request = new StringRequestWithUrl(REQUEST_TYPE_POST, url, listener, errorListener,
                (byte) 3, fastJsonParseCls);
        return sendRequest4Post(url, request, customParamsMap);
    }

    @NonNull
    protected synchronized static Request<String> sendUrl(byte requestMethod, String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            byte responseContentParserType, Class<?> fastJsonParseCls, RetryPolicy retryPolicy,
            HashMap<String, String> customParamsMap) {

        // Method codes 0 to 7 pass this check, but only 0 (GET) and REQUEST_TYPE_POST get through
        // later. For example, a requestMethod of 2 takes the else branch, and setPostParams
        // reports it as unsupported.
        if (requestMethod < 0 || requestMethod > 7 || retryPolicy == null) {
            ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                    "Error! sendUrl() -> retryPolicy:" + retryPolicy +
                            ", requestMethod:" + requestMethod + ", url:" + url);
        }
        Request<String> request;
        // Code 0 is the only method that has its parameters put into the URL. All other codes have
        // them set on the request body.
        if (requestMethod == 0) {
            //GET请求：参数拼接到URL上
            String finalUrl = createRequestUrl4Get(url, customParamsMap);

            Request<String> requestWithUrl = new StringRequestWithUrl(requestMethod, finalUrl,
                    listener, errorListener, responseContentParserType, fastJsonParseCls, retryPolicy);
            request = addToRequestQueue(requestWithUrl);

        } else {
            Request<String> requestWithUrl = new StringRequestWithUrl(requestMethod, url, listener,
                    errorListener, responseContentParserType, fastJsonParseCls, retryPolicy);
            request = sendRequest4Post(url, requestWithUrl, customParamsMap);
        }
        return request;
    }


    @Deprecated
    @NonNull
    protected synchronized static Request<String> sendJsonByPost4Json(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            HashMap<String, String> customParamsMap) {

        // Uses the JSON request without a parse class, so no entity class goes to the response
        // handling.
        Request<String> request = new StringRequestJson(url, listener, errorListener);
        return sendRequest4Post(url, request, customParamsMap);
    }

    @NonNull
    protected synchronized static Request<String> sendJsonByPost4FastJson(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            Class<?> fastJsonParseCls, HashMap<String, String> customParamsMap) {
        Request<String> request = new StringRequestJson(url, listener, errorListener, fastJsonParseCls);
        return sendRequest4Post(url, request, customParamsMap);
    }

    /**
     * send file by post
     *
     * @param url                 请求url
     * @param listener            响应监听器
     * @param errorListener       错误监听器
     * @param fastJsonParseCls    need parse entity class
     * @param filePartName        post 文件参数名
     * @param file                待发送文件
     * @param customParamsMap     用户自定义参数
     * @return 请求
     */
    @NonNull
    public synchronized static Request<String> sendJsonByPost4UploadFile(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            Class<?> fastJsonParseCls, String filePartName, File file, HashMap<String, String> customParamsMap) {

        // The same customParamsMap object goes to the multipart request, and sendRequest4Post then
        // fills it in place with the global parameters and signature.
        Request<String> request = new MultipartRequestUpload(url, listener, errorListener,
                fastJsonParseCls, filePartName, file, customParamsMap);
        return sendRequest4Post(url, request, customParamsMap);
    }

    /**
     * send files by post
     *
     * @param url                 请求url
     * @param listener            响应监听器
     * @param errorListener       错误监听器
     * @param fastJsonParseCls    need parse entity class
     * @param filePartName        post 文件参数名
     * @param files               待发送文件列表
     * @param customParamsMap     用户自定义参数
     * @return 请求
     */
    @NonNull
    public synchronized static Request<String> sendJsonByPost4UploadFile(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            Class<?> fastJsonParseCls, String filePartName, List<File> files, HashMap<String, String> customParamsMap) {

        // Same as the single-file overload, except that a list of files is sent under the one part
        // name.
        Request<String> request = new MultipartRequestUpload(url, listener, errorListener,
                fastJsonParseCls, filePartName, files, customParamsMap);
        return sendRequest4Post(url, request, customParamsMap);
    }

    @Deprecated
    @NonNull
    protected synchronized static Request<String> sendJsonByPost(String url,
            Response.JListener<String> listener, Response.ErrorListener errorListener,
            byte responseContentParserType, Class<?> fastJsonParseCls, RetryPolicy retryPolicy,
            HashMap<String, String> customParamsMap) {

        // A null policy is reported before the request is built, because the JSON request is given
        // this policy.
        if (retryPolicy == null) {
            ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                    "sendJsonByPost() -> retryPolicy=null");
        }
        Request<String> request = new StringRequestJson(url, listener, errorListener,
                responseContentParserType, fastJsonParseCls, retryPolicy);
        return sendRequest4Post(url, request, customParamsMap);
    }

    /**
     * Pairs keys with values by index. Each value is converted with toString and trimmed. Pairs
     * with an empty key or an empty value are dropped, and a later duplicate key overwrites an
     * earlier one. If either array is null, the result is an empty map. Example: keys {"page", ""}
     * with values {5, "x"} gives {page=5}.
     */
    @NonNull
    protected synchronized static HashMap<String, String> changeCustomParamsArr2Map(String url,
            String[] paramsKeyArr, Object[] paramsValueArr) {
        HashMap<String, String> params = new HashMap<>();

        if (paramsKeyArr != null && paramsValueArr != null) {
            // Key and value arrays of different lengths are reported with the URL. In that case no
            // pairs are copied.
            if (paramsKeyArr.length != paramsValueArr.length) {
                ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                        " changeCustomParamsArr2Map() ->  (paramsKeyArr.length!=paramsValueArr.length), keys.length" +
                                paramsKeyArr.length + " VS values.length" + paramsValueArr.length + ", requestUrl:" + url);
            } else {
                String value;
                for (int i = 0; i < paramsValueArr.length; i++) {
                    value = ToolsText.trim(getParamsValue(paramsValueArr[i]));
                    if (!TextUtils.isEmpty(paramsKeyArr[i]) && !TextUtils.isEmpty(value)) {
                        params.put(paramsKeyArr[i], value);
                    }
                }
            }
        }
        return params;
    }

    @NonNull
    protected synchronized static RetryPolicy createSlowRequestRetryPolicy(int timeOutSeconds) {
        // Limits the timeout to 10 to 20 seconds and then converts it to milliseconds. For
        // example, 5 becomes 10000 ms, 15 becomes 15000 ms and 30 becomes 20000 ms.
        if (timeOutSeconds < 10) {
            timeOutSeconds = 10;
        } else if (timeOutSeconds > 20) {
            timeOutSeconds = 20;
        }
        //设置请求超时时间
        return RetryPolicyBuilder.buildRetryPolicy(timeOutSeconds * 1000, 0, 1f);
    }

    /**
     * Returns the varargs array itself, which is empty when no argument is given. It builds the
     * key array for changeCustomParamsArr2Map.
     */
    public synchronized static String[] getParamsKeyArr(String... keyArr) {
        return keyArr;
    }

    /**
     * Companion to getParamsKeyArr. Its values are matched to keys by position.
     */
    public synchronized static Object[] getParamsValueArr(Object... valueArr) {
        return valueArr;
    }

    /**
     * Adds the request to the HttpVolley singleton's queue. It returns the same request so the
     * caller can keep a handle to it.
     */
    @NonNull
    private static Request<String> addToRequestQueue(@NonNull Request<String> request) {
        HttpVolley.getInstance(ApplicationMain.instance).addToRequestQueue(request);
        return request;
    }

    /**
     * Example: "/api/list " with {page=2} is trimmed to "/api/list", gets "?", and then "page=2&…"
     * with the global and signature entries. The untrimmed url is what goes to signing.
     */
    private static String createRequestUrl4Get(String url, HashMap<String, String> customParamsMap) {

        if (!isUrlLegal4Get(url)) {
            ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                    "createRequestUrl4Get() -> url 不合法! url:" + url);
        } else {
            StringBuffer sbUrl = new StringBuffer(url.trim());
            //为url加上"?" 动态参数
            appendQuestionChar4Get(sbUrl);
            //创建get请求链接
            url = createFinalUrl4Get(sbUrl, appendRequisiteParams(url, customParamsMap, REQUEST_TYPE_GET));
        }
        return url;
    }

    /**
     * Parameters are set before queueing, so they are already on the request when it is sent.
     */
    private static Request<String> sendRequest4Post(String url, @NonNull Request<String> request,
            HashMap<String, String> customParamsMap) {
        setPostParams(url, request, customParamsMap);
        return addToRequestQueue(request);
    }

    /**
     * 为Post请求设置参数
     * @return 是否设置成功
     */
    private static boolean setPostParams(String url, @NonNull Request<?> request, HashMap<String, String> customParamsMap) {
        boolean result = true;
        // Only REQUEST_TYPE_POST is accepted. Any other method code is reported as unsupported,
        // and the method returns false.
        switch (request.getMethod()) {
            case REQUEST_TYPE_POST:
                request.setParams(appendRequisiteParams(url, customParamsMap, REQUEST_TYPE_POST));
                break;
            default:
                ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                        " setPostParams() -> request.getMethod():" + request.getMethod() +
                                ", 不支持此请求类型。");
                result = false;
                break;
        }
        return result;
    }

    /**
     * 增加额外的请求参数，必须的全局性参数，并签名
     */
    private static HashMap<String, String> appendRequisiteParams(String url, HashMap<String, String> customParamsMap,
            byte requestType) {
        // A null map is replaced with a new one. A non-null map is filled in place, so the
        // caller's own map also gets the global and signature entries.
        if (customParamsMap == null) {
            customParamsMap = new HashMap<>();
        }
        //必须的全局性参数参数
        checkRequisiteParamsMap();
        //请求参数
        for (String key : mRequisiteParamsMap.keySet()) {
            // A value the caller already gave wins over the global one, and global values that are
            // null or empty are skipped. Example: a caller map holding lang=3 keeps 3.
            if (customParamsMap.get(key) == null) {
                String requisiteParamVal = mRequisiteParamsMap.get(key);
                if (!TextUtils.isEmpty(requisiteParamVal)) {
                    customParamsMap.put(key, requisiteParamVal);
                }
            }
        }
        // Signs after all parameters are merged, so the signature covers the global entries as
        // well.
        getSignBuilder().doSign(url, customParamsMap, VALUE_APP_VERSION);
        return customParamsMap;
    }

    /**
     * 为Get请求链接后面加上自定义参数
     */
    private static String createFinalUrl4Get(StringBuffer sbUrl, HashMap<String, String> paramsMap) {
        // Entries are written in HashMap iteration order, with "&" only between entries. Keys are
        // trimmed. A value is tested after trimming but encoded as stored.
        if (sbUrl != null && paramsMap != null) {
            boolean isAppendParamSep = false;
            for (String key : paramsMap.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    String paramValue = ToolsText.trim(paramsMap.get(key));
                    if (!TextUtils.isEmpty(paramValue)) {
                        sbUrl.append((isAppendParamSep ? "&" : ""));
                        sbUrl.append(ToolsText.trim(key));
                        sbUrl.append("=");
                        sbUrl.append(ToolsEncrypt.urlEncode(paramsMap.get(key)));
                        isAppendParamSep = true;
                    }
                }
            }
        }
        return (sbUrl == null ? null : sbUrl.toString());
    }

    /**
     * 检查get请求的URL合法性
     *
     * @param url 请求url
     * @return url合法性
     */
    private static boolean isUrlLegal4Get(String url) {
        boolean result = false;
        // An empty URL is reported, and result stays false.
        if (TextUtils.isEmpty(url)) {
            ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                    "isUrlLegal4Get() -> url==null !!! error");
        } else {
            int index = url.lastIndexOf("?");
            // A "?" is allowed only as the last character or not at all. For example, "/a?"
            // passes, but "/a?b=1" has "?" at index 2 of 6 characters and is reported.
            if (index < 0 || index == (url.length() - 1)) {
                result = true;
            } else {
                ToolException.throwIllegalStateExceptionError(ProtocolBase.class.getSimpleName(),
                        "isUrlLegal4Get() -> '?'必须在URL最后 ，即：通过get方式请求，参数不能带在链接后面");
            }
        }
        return result;
    }

    /**
     * 为请求URL加上"?"
     */
    private static void appendQuestionChar4Get(StringBuffer sbUrl) {
        // Adds "?" only when the URL has none, so a URL that already ends in "?" does not get a
        // second one.
        if (!TextUtils.isEmpty(sbUrl) && sbUrl.toString().lastIndexOf("?") < 0) {
            sbUrl.append("?");
        }
    }

    /**
     * 检查类属性HashMap<String, String> mRequisiteParamsMap，赋以工程设定的固定值
     */
    private static void checkRequisiteParamsMap() {
        // Once filled, the map is never empty again, so the fixed entries are built only once.
        if (mRequisiteParamsMap == null || mRequisiteParamsMap.isEmpty()) {
            mRequisiteParamsMap = new HashMap<>();
            //终端类型
            mRequisiteParamsMap.put(KEY_REQUEST_PARAM_TERMINAL_TYPE, ""+ VALUE_TERMINAL_TYPE);
            //版本号
            mRequisiteParamsMap.put(KEY_REQUEST_PARAM_APP_VERSION, VALUE_APP_VERSION);
        }
        // The user entries are read again on every request, so a new login, language or currency
        // applies to the next request. A null user ID or token stays in the map, but
        // appendRequisiteParams skips it.
        SettingsManager settingsMgr = SettingsManager.getSettingsManager(ApplicationMain.instance);
        //用户ID
        mRequisiteParamsMap.put(KEY_REQUEST_PARAM_USER_ID, settingsMgr.getUserId());
        //用户token
        mRequisiteParamsMap.put(KEY_REQUEST_PARAM_USER_TOKEN, settingsMgr.getUserToken());
        //国际化语言ID
        mRequisiteParamsMap.put(KEY_REQUEST_PARAM_LANG, "" + UserConfig.getInstance(ApplicationMain.instance).getAppLanguageID());
        //当前币种
        mRequisiteParamsMap.put(KEY_REQUEST_PARAM_CURRENCY, ExchangeRateManager.getInstance().getCurrentCurrency());
        //国家编码
        if (settingsMgr.getCountryCode() != null) {
            mRequisiteParamsMap.put(KEY_REQUEST_PARAM_COUNTRY_CODE, settingsMgr.getCountryCode());
        }
    }

    /**
     * Converts a value with toString. A null value stays null, so changeCustomParamsArr2Map treats
     * it as empty.
     */
    private static String getParamsValue(Object objVal) {
        return objVal == null ? null : objVal.toString();
    }

    private static SignBuilder getSignBuilder() {
        // Reached only from synchronized methods, so a single SignBuilder is created.
        if (mSignBuilder == null) {
            mSignBuilder = new SignBuilder();
        }
        return mSignBuilder;
    }

}
