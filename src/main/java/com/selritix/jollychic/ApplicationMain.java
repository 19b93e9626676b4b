package com.selritix.jollychic;

import android.content.Context;
import android.text.TextUtils;

import io.branch.referral.Branch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.config.system.home.EnvHome;
import com.selritix.jollychic.base.common.config.system.home.HostHome;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.common.crash.CrashHandler;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.net.http.AppHost;
import com.selritix.jollychic.common.config.system.AppSystemConfig;
import com.selritix.jollychic.data.cache.db.DaoMaster;
import com.selritix.jollychic.data.cache.db.DaoSession;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.cart.wishlist.AppConfigurationUseCase;
import com.selritix.jollychic.init.AppInitializer;

import java.lang.reflect.Method;

/**
 * The application: sets up what the whole process shares before any page opens — the system
 * config (environment and hosts), the legacy Volley hosts, the language, the router with its
 * route tables, the crash handler — and starts the start-up use cases (logger, currency, phone
 * rules, ...).
 * <p>
 * Hosts: every server the app calls (API, H5 pages, search, images) is the server named by the
 * {@link #HOST_SETTING} setting when it is set (a system property, e.g. a local stand-in), else
 * the production hosts.
 */
public class ApplicationMain extends ApplicationBase {

    /**
     * The setting (system property) that points every host of the app at one server, e.g.
     * http://127.0.0.1:8080.
     */
    public static final String HOST_SETTING = "shop.server";

    /**
     * The route tables made at build time from the @Route, @Interceptor and provider classes
     * (build/RouteTables.java), and those of the router itself.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
    };

    private static final String SCHEME = "jollychic";
    private static final String PRODUCTION_API_HOST = "http://app.shop.example";
    private static final String PRODUCTION_H5_HOST = "http://h5app.shop.example";
    private static final String PRODUCTION_SEARCH_HOST = "http://search.shop.example";
    private static final String PRODUCTION_IMAGE_HOST = "http://img.shop.example";
    private static final String PRODUCTION_COUNTLY_HOST = "http://track.shop.example";

    /**
     * The application of this process.
     */
    public static ApplicationMain instance;

    /**
     * System.nanoTime() when the process started.
     */
    public static long APP_START_TIME;

    @NonNull
    public static ApplicationMain getInstance() {
        return instance;
    }

    /**
     * Closes every page and ends the process after delayMillis.
     */
    public static void exit(long delayMillis) {
        instance.killProcess(delayMillis);
    }

    /** The older screens' greenDAO session over "jollychic.db", opened on first use */
    private static DaoSession daoSession;

    /**
     * The older screens' database session (cache tables, the guest's shopping bag), made once.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "jollychic.db", null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        APP_START_TIME = System.nanoTime();
        super.onCreate();
        instance = this;

        String server = getServerSetting();
        EnvHome envHome = createEnvHome(server);
        HostHome hostHome = createHostHome(server);
        setSystemConfig(new AppSystemConfig(envHome, hostHome));
        AppHost.initHost(hostHome);
        Urls.initUrl(envHome.getType());

        UserConfig.getInstance().setProcessId(android.os.Process.myPid());
        LanguageManager.getInstance().init(UserConfig.getInstance(), getSystemConfig().createDefaultLanguage(),
                getSystemConfig().createSupportLanguageList());

        registerRouteTables();
        initRouter(envHome.isDebug());

        // Attribution: the launcher starts its session; the SDK's own server is the setting's too.
        // On a stand-in server there are no app stores to ask for the install referrer either.
        if (server != null) {
            Branch.setAPIUrl(server + "/");
            Branch.setCDNBaseUrl(server + "/");
            Branch.setPlayStoreReferrerCheckTimeout(0);
        }
        Branch.getAutoInstance(this);
        CrashHandler.getInstance().register();
        AppInitializer.init(this);

        AppConfigurationUseCase startUp = new AppConfigurationUseCase(getSystemConfig());
        UseCaseExecutor.getInstance().execute(startUp, new AppContextRequest(this));
    }

    /**
     * The server every host points at, or null for the production hosts.
     */
    @Nullable
    static String getServerSetting() {
        String server = System.getProperty(HOST_SETTING);
        if (TextUtils.isEmpty(server)) {
            return null;
        }
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /**
     * The build's environment (production), or the sandbox environment on the server of the
     * setting.
     */
    @NonNull
    private EnvHome createEnvHome(@Nullable String server) {
        byte type = server == null ? (byte) BuildConfig.ENVIRONMENT : (byte) 2;
        return new EnvHome()
                .setAppName(getString(R.string.app_name))
                .setType(type)
                .setDebug(BuildConfig.DEBUG)
                .setLogEnabled(BuildConfig.IS_LOG_DEBUG)
                .setScheme(SCHEME)
                .setHost(server == null ? PRODUCTION_API_HOST : server)
                .setPath("/")
                .setApiHost(server == null ? PRODUCTION_API_HOST : server)
                .setWebHost(server == null ? PRODUCTION_H5_HOST : server)
                .setCdnHost(server == null ? PRODUCTION_IMAGE_HOST : server)
                .setImageHost(server == null ? PRODUCTION_IMAGE_HOST : server)
                .setSecure(false)
                .setTerminalType("android")
                .setAppTypeId((byte) 1)
                .setChannel(BuildConfig.FLAVOR)
                .setCurrencyClassName("com.selritix.libs.currency.business.BusinessCurrency");
    }

    @NonNull
    private static HostHome createHostHome(@Nullable String server) {
        return new HostHome()
                .setApiHost(server == null ? PRODUCTION_API_HOST : server)
                .setAppHost(server == null ? PRODUCTION_H5_HOST : server)
                .setH5Host(server == null ? PRODUCTION_SEARCH_HOST : server)
                .setCdnHost(server == null ? PRODUCTION_IMAGE_HOST : server)
                .setImageHost(server == null ? PRODUCTION_IMAGE_HOST : server)
                .setWsHost(server == null ? PRODUCTION_API_HOST : server)
                .setCountlyUrl(server == null ? PRODUCTION_COUNTLY_HOST : server);
    }

    /**
     * Hands the route tables to the router the way its register plugin does (the router finds
     * them by scanning the APK's dex files otherwise, which only works on a device).
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register the route tables", e);
        }
    }
}
