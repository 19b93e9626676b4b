/*
 * Builds and holds the single OkHttpClient behind the app's network layer. getInstance lazily runs
 * init on the holder's instance, which sets up the interceptor chain, timeouts and optional mock
 * and debug logging, then stores the client in a static field. On each request the parameter
 * interceptor calls addDefaultParameters to fill in common fields and sign them, and the timing
 * interceptor reports each call's duration through watchTime.
 */
package com.selritix.jollychic.base.net;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.retrofit.ToolRetrofit;
import com.selritix.android.libs.retrofit.interceptor.TimeWatchInterceptor;
import com.selritix.android.libs.retrofit.interceptor.CommonInterceptor;
import com.selritix.android.libs.retrofit.interceptor.parameter.IParameterAction;
import com.selritix.android.libs.retrofit.interceptor.parameter.ParameterInterceptor;
import com.selritix.android.libs.retrofit.interceptor.parameter.BodyParameterAction;
import com.selritix.android.libs.retrofit.interceptor.parameter.QueryParameterAction;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.mock.MockInterceptor;
import com.selritix.jollychic.base.mock.MockManager;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.net.http.ToolHttp;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolMapExt;
import com.selritix.jollychic.common.sign.SignHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ly.count.android.sdk.DeviceIdStore;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("WeakerAccess")
class OkHttpManager {

    /**
     * 超时时间（秒）
     */
    private static final byte DEFAULT_TIME_OUT = 15;

    /**
     * Static and null until init runs; getInstance checks this field, not the holder, to decide
     * whether setup is still needed.
     */
    private static OkHttpClient mClient;

    private SignHelper mSignBuilder;

    /**
     * Synchronized on the class, so two threads arriving first cannot both run init and build two
     * clients.
     */
    static synchronized OkHttpManager getInstance() {
        if (mClient == null) {
            RetrofitClientHolder.INSTANCE.init();
        }
        return RetrofitClientHolder.INSTANCE;
    }

    OkHttpClient getClient() {
        return mClient;
    }

    private void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //默认配置
        initOkHttpDefaultConfig(builder);
        //DEBUG环境配置
        initOkHttpDebugConfig(builder);

        mClient = builder.build();
        mSignBuilder = new SignHelper();
    }

    /**
     * 默认配置
     */
    private void initOkHttpDefaultConfig(@NonNull OkHttpClient.Builder builder) {
        // OkHttp runs application interceptors in the order added: parameters are filled and
        // signed first, then timing and CommonInterceptor, then the mock interceptor, then the
        // debug log one added later. Connection failures are not retried, and each timeout is
        // DEFAULT_TIME_OUT seconds, a byte, so at most 127.
        builder.addInterceptor(new ParameterInterceptor(createParameterActions()))
                .addInterceptor(new TimeWatchInterceptor(this::watchTime))
                .addInterceptor(new CommonInterceptor())
                .retryOnConnectionFailure(false)

                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        // Checked once while the client is built, so switching mock mode afterwards does not
        // change the client already stored in mClient.
        if (MockManager.getInstance().isMockEnable()) {
            builder.addInterceptor(new MockInterceptor());
        }
    }

    /**
     * DEBUG环境配置
     */
    private void initOkHttpDebugConfig(@NonNull OkHttpClient.Builder builder) {

        if (ToolAppExt.getEnvHome().isDebug()) {
            builder.addInterceptor(ToolRetrofit.createDefaultLogInterceptor().build());
        }
    }

    @NonNull
    private Map<String, IParameterAction> createParameterActions() {

        // Keyed by the method string each action returns, so an action reporting a method already
        // present replaces the earlier entry.
        Map<String, IParameterAction> actionMap = new HashMap<>(2);
        putParameterAction(actionMap, new BodyParameterAction(this::addDefaultParameters));
        putParameterAction(actionMap, new QueryParameterAction(this::addDefaultParameters));

        return actionMap;
    }

    private void putParameterAction(@NonNull Map<String, IParameterAction> actionMap,
                                    @NonNull IParameterAction parameterAction) {

        actionMap.put(parameterAction.requestMethod(), parameterAction);
    }

    /**
     * 添加默认参数
     */
    private void addDefaultParameters(@NonNull Map<String, Object> paramsMap, @NonNull String method) {
        //添加sign相关参数
        UserSecurityManager.getInstance().putParams4ServerNew(paramsMap);
        // The sign-related entries from UserSecurityManager go in first; each default below then
        // goes through ToolMapExt.putNonExistent under its fixed key.
        ToolMapExt.putNonExistent(paramsMap, "lang", LanguageManager.getInstance().getAppLanguageID());
        String appVersion = AppUtils.getVersionName(ApplicationBase.getInstance());
        ToolMapExt.putNonExistent(paramsMap, "appVersion", appVersion);
        ToolMapExt.putNonExistent(paramsMap, "cookieId", CookieManager.getInstance().getCookieId());
        ToolMapExt.putNonExistent(paramsMap, "currency", ExchangeRateManager.getInstance().getCurrentCurrency());
        ToolMapExt.putNonExistent(paramsMap, "terminalType", ToolAppExt.getEnvHome().getTerminalType());
        ToolMapExt.putNonExistent(paramsMap, "appTypeId", ToolAppExt.getEnvHome().getAppTypeId());
        ToolMapExt.putNonExistent(paramsMap, "appChannel", ToolAppExt.getEnvHome().getAppChannel());
        ToolMapExt.putNonExistent(paramsMap, "countryCode", ServerConfigPrefs.getInstance().getCountryCode());
        ToolMapExt.putNonExistent(paramsMap, "deviceId", DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext()));
        // Signing comes last, after all defaults are in the map, and gets the same appVersion
        // string stored under appVersion; moving it earlier would leave later entries out of what
        // sign sees.
        getSignBuilder().sign(paramsMap, appVersion);
    }

    /**
     * 统计请求耗时
     */
    private void watchTime(Interceptor.Chain chain, long useTime, Response response) {

        // A null chain records nothing. If reading the path or response.isSuccessful throws, the
        // error is logged and success stays false; a null response, for example, leaves the
        // encoded path set but success false.
        if (chain != null) {
            String url = null;
            boolean success = false;
            Request request = chain.request();
            try {
                url = request.url().encodedPath();
                success = response.isSuccessful();
            } catch (Exception e) {
                LogUtil.logError("watchTime", e);
            } finally {
                // Falls back to the full URL string when no non-empty path was obtained.
                if (!StringUtils.isNotEmpty(url)) {
                    url = request.url().toString();
                }
            }

            ToolHttp.watchTime(url, useTime, success);

        }
    }

    @NonNull
    private synchronized SignHelper getSignBuilder() {
        if (mSignBuilder == null) {
            mSignBuilder = new SignHelper();
        }
        return mSignBuilder;
    }

    /**
     * The JVM builds INSTANCE once, when getInstance first touches this holder class.
     */
    static class RetrofitClientHolder {
        static final OkHttpManager INSTANCE = new OkHttpManager();
    }
}
