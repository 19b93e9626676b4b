/*
 * Holds one app link url for a request; it is set through the constructor or setter and stays null
 * after the no-argument constructor.
 */
package com.selritix.jollychic.ui.other.func.deeplink.entity;

public class AppLinkRequestParams {
    private String mUrl;

    public AppLinkRequestParams(String url) {
        mUrl = url;
    }

    public AppLinkRequestParams() {
    }
    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
