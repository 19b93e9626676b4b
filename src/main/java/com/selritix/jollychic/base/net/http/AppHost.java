/*
 * Builds absolute URLs by prefixing a path with one of the hosts from the current app config,
 * re-reading the config on every call. In debug builds a developer setting can override the API
 * host, and paths that do not start with "/" are logged.
 */
package com.selritix.jollychic.base.net.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.config.system.home.HostHome;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * get correlation app host
 * Host:Host domain,First-level domain name
 * Server:Service domain name
 */
public class AppHost {

    /**
     * Snapshot copies set only by initHost; they do not follow later config changes, unlike the
     * builder methods below.
     */
    @Deprecated public static String mHostServer;
    @Deprecated public static String mHostSearch;
    @Deprecated public static String mHostH5Server;

    @Deprecated
    public static void initHost(@NonNull HostHome home) {
        mHostServer = getApp2HostServer(home);
        mHostSearch = home.getH5Host();
        mHostH5Server = home.getAppHost();
    }

    public static String app2(@NonNull String absUrl) {
        checkAbstractUrl(absUrl);

        // Host and path are joined by plain concatenation with no slash handling, so API host H
        // and path "/a" yield "H/a".
        return getApp2HostServer(ToolAppExt.getConfig().getHostHome()) + absUrl;
    }

    public static String h5(@NonNull String absUrl) {
        checkAbstractUrl(absUrl);

        return ToolAppExt.getConfig().getHostHome().getAppHost() + absUrl;
    }

    public static String search(@NonNull String absUrl) {
        checkAbstractUrl(absUrl);

        return ToolAppExt.getConfig().getHostHome().getH5Host() + absUrl;
    }

    public static String live(@NonNull  String absUrl) {
        checkAbstractUrl(absUrl);

        return ToolAppExt.getConfig().getHostHome().getImageHost() + absUrl;
    }

    @NonNull
    private static String getApp2HostServer(@NonNull HostHome home) {
        if (ToolAppExt.getEnvHome().isDebug()) {
            String host = UserConfig.getInstance().getDevApp2Host();

            if (!TextUtils.isEmpty(host) && (host.startsWith("http://") || host.startsWith("https://"))) {
                return host;
            }
        }

        return home.getApiHost();
    }

    /**
     * Only warns, and only in debug builds; the path is never changed or rejected.
     */
    private static void checkAbstractUrl(@NonNull String absUrl) {
        if (!ToolAppExt.getEnvHome().isDebug()) {
            return;
        }

        if (!absUrl.startsWith("/")) {
            LogUtil.log("absUrl地址为以 / 开头！");
        }
    }
}
