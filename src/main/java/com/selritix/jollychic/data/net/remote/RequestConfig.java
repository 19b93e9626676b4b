/*
 * Bundles the signer, the common params and the response and error listeners that RequestFactory
 * attaches to every request it builds; the fields are set only in the constructor and have no
 * setters.
 */
package com.selritix.jollychic.data.net.remote;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.selritix.jollychic.common.sign.SignHelper;
import com.selritix.jollychic.data.net.ServerParams;

/**
 * 类说明：请求配置类
 */
public class RequestConfig {

    private SignHelper appConfig;
    private ServerParams serverParams;
    private Response.JListener<String> listener;
    private Response.ErrorListener errorListener;

    public RequestConfig(@NonNull SignHelper appConfig, @NonNull ServerParams serverParams, @NonNull Response.JListener<String> listener, @NonNull Response.ErrorListener errorListener) {
        this.appConfig = appConfig;
        this.serverParams = serverParams;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /**
     * Package-private; RequestFactory.signParams reads it to sign POST and multipart params.
     */
    SignHelper getSignHelper() {
        return appConfig;
    }

    public ServerParams getServerParams() {
        return serverParams;
    }

    public Response.JListener<String> getListener() {
        return listener;
    }

    public Response.ErrorListener getErrorListener() {
        return errorListener;
    }

}
