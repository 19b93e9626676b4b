/*
 * Holds the network hosts the app uses: the API, app, H5, CDN, image and websocket hosts, plus the
 * countly URL. Each setter stores its argument and returns this, so the hosts can be set in one
 * chain. Getters return the stored strings unchanged, or null for any that was never set.
 */
package com.selritix.jollychic.base.common.config.system.home;

import androidx.annotation.NonNull;

/**
 * Description:host config
 */

public class HostHome {

    private String apiHost;
    private String appHost;
    private String h5Host;
    private String cdnHost;
    private String imageHost;
    private String wsHost;
    private String countlyUrl;


    /**
     * The base URL of the Retrofit client: the API host (every request names its full URL).
     */
    public String getUrl() {
        // Returns the same apiHost field as getApiHost, so setApiHost changes both.
        return apiHost;
    }

    public String getApiHost() {
        return apiHost;
    }

    public HostHome setApiHost(@NonNull String apiHost) {
        this.apiHost = apiHost;
        return this;
    }

    public String getAppHost() {
        return appHost;
    }

    public HostHome setAppHost(@NonNull String appHost) {
        this.appHost = appHost;
        return this;
    }

    public String getH5Host() {
        return h5Host;
    }

    public HostHome setH5Host(@NonNull String h5Host) {
        this.h5Host = h5Host;
        return this;
    }

    public String getCdnHost() {
        return cdnHost;
    }

    public HostHome setCdnHost(@NonNull String cdnHost) {
        this.cdnHost = cdnHost;
        return this;
    }

    public String getImageHost() {
        return imageHost;
    }

    public HostHome setImageHost(String imageHost) {
        this.imageHost = imageHost;
        return this;
    }

    public String getWsHost() {
        return wsHost;
    }

    public HostHome setWsHost(String wsHost) {
        this.wsHost = wsHost;
        return this;
    }

    /**
     * The server the analytics (Countly) events are sent to.
     */
    public String getCountlyUrl() {
        return countlyUrl;
    }

    public HostHome setCountlyUrl(String countlyUrl) {
        this.countlyUrl = countlyUrl;
        return this;
    }
}
