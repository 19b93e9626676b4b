/*
 * Picks the base URL of each backend service from a byte environment mode: mobile API, search, PHP
 * site, BI goods, category admin, BI analytics, BI push and H5. initHost must run before the
 * static mHost* fields are read, since they start out null. Modes 1 and 2 use built-in
 * local-network constants, and each of these can be replaced by BuildConfig.APP_SERVER_URL. Mode 3
 * uses the beta set and mode 4 the production set.
 */
package com.selritix.jollychic.data.net;

import androidx.annotation.NonNull;

import com.selritix.jollychic.BuildConfig;

public class AppHost {
    private static final String HOST_VERSION_PHP = "http://192.168.3.117"; //php地址
    private static final String HOST_VERSION_MOBILE_SERVER = "http://192.168.3.38:84";
    private static final String HOST_VERSION_SEARCH = "http://192.168.2.118:8080"; //搜索地址
    private static final String HOST_VERSION_BI_GOODS = "http://192.168.3.112:8080";
    private static final String HOST_VERSION_CATE = "http://192.168.3.117:9092/fashionAdmin";
    private static final String HOST_VERSION_BI_ANALYSIS = "http://192.168.2.41:8088/_zyutm.gif?";
    private static final String HOST_VERSION_BI_APP_PUSH = "http://192.168.2.41:8088/zy_app_push?";
    private static final String HOST_VERSION_H5 = "http://192.168.3.117:3187";

    /**
     * Read only by mode 1 as its mobile server. Mode 2 uses HOST_VERSION_MOBILE_SERVER instead,
     * and all the other HOST_VERSION_* constants are shared by modes 1 and 2.
     */
    private static final String HOST_WEEKLY_MOBILE_SERVER = "http://192.168.3.33:2015/";

    //正式地址
    private static final String HOST_MOBILE = "http://app.shop.example:80/";
    private static final String HOST_SEARCH = "http://search.shop.example/";
    private static final String HOST_PHP = "http://www.shop.example/";
    private static final String HOST_BI_GOODS = "http://tj.shop.example";
    private static final String HOST_CATE = "http://203.0.113.2:8080/fashionAdmin/";
    private static final String HOST_BI_ANALYSIS = "http://track.shop.example/_zyutm.gif?";
    private static final String HOST_BI_APP_PUSH = "http://track.shop.example/zy_app_push?";
    private static final String HOST_H5 = "http://h5app.shop.example";

    //当前环境地址
    public static String mHostServer;
    /**
     * The fields declared without public are visible only inside this package. None of the fields
     * is final, so code with access can overwrite any of them after initHost.
     */
    static String mHostSearch;
    static String mHostPhp;
    static String mHostBiGoods;
    public static String mHostCateServer;
    static String mHostBiAnalysis;
    public static String mHostBiAppPush;
    public static String mHostH5Server;

    //测试地址
    private static final String HOST_BETA_SEARCH = "http://search.shop.example";
    private static final String HOST_BETA_PHP = "http://beta.shop.example";
    private static final String HOST_BETA_CATE = "http://beta.shop.example:9092/fashionAdmin/";
    private static final String HOST_BETA_BI_GOODS = "http://203.0.113.1:81/GoodsRecommend";
    private static final String HOST_BETA_BI_ANALYSIS = "http://192.168.2.41:8088/_zyutm.gif?";
    private static final String HOST_BETA_BI_APP_PUSH = "http://192.168.2.41:8088/zy_app_push?";
    private static final String HOST_BATE_MOBILE_SERVER = "http://appbeta.shop.example/App2.0/";
    private static final String HOST_BETA_H5 = "http://iphonebeta.shop.example";

    /** 初始化服务器地址 */
    static void initHost(byte appEnvironmentMode) {
        // A mode outside 1 to 4 reaches the default branch and leaves every host unchanged, which
        // is null if initHost has not run successfully before.
        switch (appEnvironmentMode) {
            case 1: //本地服务器环境
                // Each local value passes through getSandboxAppHost. When APP_SERVER_URL
                // qualifies, all eight hosts, not only the API server, become that one URL.
                mHostServer = getSandboxAppHost(appEnvironmentMode, HOST_WEEKLY_MOBILE_SERVER);
                mHostSearch = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_SEARCH);
                mHostPhp = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_PHP); 
                mHostBiGoods = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_BI_GOODS);
                mHostCateServer = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_CATE);
                mHostBiAnalysis = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_BI_ANALYSIS); 
                mHostBiAppPush = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_BI_APP_PUSH); 
                mHostH5Server = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_H5);
                break;
            case 2: //沙箱服务器环境
                mHostServer = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_MOBILE_SERVER);
                mHostSearch = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_SEARCH);
                mHostPhp = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_PHP);
                mHostBiGoods = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_BI_GOODS);
                mHostCateServer = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_CATE);
                mHostBiAnalysis = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_BI_ANALYSIS);
                mHostBiAppPush = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_BI_APP_PUSH);
                mHostH5Server = getSandboxAppHost(appEnvironmentMode, HOST_VERSION_H5);
                break;
            case 3:
                // Beta and production hosts are assigned directly, without getSandboxAppHost, so
                // APP_SERVER_URL has no effect in modes 3 and 4.
                mHostServer = HOST_BATE_MOBILE_SERVER;
                mHostSearch = HOST_BETA_SEARCH;
                mHostPhp = HOST_BETA_PHP;
                mHostCateServer = HOST_BETA_CATE;
                mHostBiGoods = HOST_BETA_BI_GOODS;
                mHostBiAnalysis = HOST_BETA_BI_ANALYSIS;
                mHostBiAppPush = HOST_BETA_BI_APP_PUSH;
                mHostH5Server = HOST_BETA_H5;
                break;
            case 4:
                mHostServer = HOST_MOBILE;
                mHostSearch = HOST_SEARCH;
                mHostPhp = HOST_PHP;
                mHostBiGoods = HOST_BI_GOODS;
                mHostCateServer = HOST_CATE;
                mHostBiAnalysis = HOST_BI_ANALYSIS;
                mHostBiAppPush = HOST_BI_APP_PUSH;
                mHostH5Server = HOST_H5;
                break;
            default: break;
        }
    }

    /** 本地/沙箱环境下，若配置了有效的地址（BuildConfig.APP_SERVER_URL）则使用该地址 */
    @NonNull
    private static String getSandboxAppHost(byte appEnvironmentMode, String defaultAppHost) {
        String appHost = defaultAppHost;
        // The mode test repeats the callers' condition, so a call with mode 3 or 4 would still
        // return defaultAppHost. startsWith is case-sensitive: a value beginning with an uppercase
        // HTTP scheme, or with no scheme, keeps the default.
        if ((appEnvironmentMode == 1
                || appEnvironmentMode == 2)
            && (BuildConfig.APP_SERVER_URL.startsWith("http://")
                || BuildConfig.APP_SERVER_URL.startsWith("https://"))) {
            appHost = BuildConfig.APP_SERVER_URL;
        }
        return appHost;
    }
}
