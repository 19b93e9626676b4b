/*
 * Lazily builds one RemoteApi for the whole process and hands it out. getInstance creates the
 * manager on its first call. getRemoteApi then builds a RequestConfig from a new SignHelper,
 * ServerParams for the given context, and the shared dispatcher's success and error listeners, and
 * wraps that config in RemoteApiImpl.
 */
package com.selritix.jollychic.data.net.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;
import com.selritix.jollychic.common.sign.SignHelper;
import com.selritix.jollychic.data.net.ServerParams;
import com.selritix.jollychic.data.net.remote.RemoteApiImpl;
import com.selritix.jollychic.data.net.remote.RequestConfig;

public class RemoteApiManager {

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static RemoteApiManager instance;
    private RemoteApi remoteApi;
    private RequestConfig requestExecutor;

    //单例
    @NonNull
    public static synchronized RemoteApiManager getInstance() {
        if (instance == null) {
            instance = new RemoteApiManager();
        }

        return instance;
    }

    /**
     * Only the first caller's context is used; later calls return the cached RemoteApi whatever
     * context they pass. The method is synchronized so two threads cannot both see null and each
     * build an instance.
     */
    public synchronized RemoteApi getRemoteApi(Context context) {
        if (this.remoteApi == null) {
            this.requestExecutor = createRequestExecutor(context);
            this.remoteApi = new RemoteApiImpl(requestExecutor);
        }

        return this.remoteApi;
    }

    @NonNull
    private RequestConfig createRequestExecutor(Context context) {
        SignHelper signHelper = new SignHelper();
        ServerParams serverParams = new ServerParams(context);
        Response.JListener<String> okListener = VolleyResponseDispatcher.getInstance().getOkListener();
        Response.ErrorListener errorListener = VolleyResponseDispatcher.getInstance().getErrorListener();

        return new RequestConfig(signHelper, serverParams, okListener, errorListener);
    }
}
