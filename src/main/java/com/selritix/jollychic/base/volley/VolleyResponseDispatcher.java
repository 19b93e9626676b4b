/*
 * Process-wide singleton that routes Volley responses to callbacks registered under an int tag.
 * Callers register a callback with addCallback and pass the shared ok and error listeners to their
 * requests. When a response arrives, the listener looks up the tag and, if the callback and its
 * inner callback exist, wraps the response in an entity and runs a use case on UseCaseExecutor.
 * Lookup does not remove the callback; that only happens through removeCallback. Map access and
 * lazy initialization are guarded by one lock object.
 */
package com.selritix.jollychic.base.volley;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.VolleyRequestCallback;
import com.selritix.jollychic.base.domain.interactor.response.ConnectionErrorUseCase;
import com.selritix.jollychic.base.domain.interactor.response.DataOkUseCase;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.ll.lib.log.LogFacade;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VolleyResponseDispatcher {

    private static VolleyResponseDispatcher instance;
    /**
     * Created lazily by getLock, which is synchronized on this instance so only one lock object is
     * ever made.
     */
    private Object lock;

    /**
     * Tag to callback; adding a second callback with the same tag replaces the first.
     */
    private Map<Integer, VolleyRequestCallback> callbacks;
    private Response.JListener<String> okListener;
    private Response.ErrorListener errorListener;

    private VolleyResponseDispatcher() {

    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized VolleyResponseDispatcher getInstance() {
        if (instance == null) {
            instance = new VolleyResponseDispatcher();
        }

        return instance;
    }


    /**
     * Adds a callback.
     */
    public void addCallback(@NonNull VolleyRequestCallback callback) {
        synchronized (getLock()) {
            // Keyed by callback.getTag(); a duplicate tag overwrites the earlier registration.
            getCallbackMap().put(callback.getTag(), callback);
        }
    }

    /**
     * Removes and returns the callback registered for the tag.
     */
    @Nullable
    public VolleyRequestCallback removeCallback(int tag) {
        synchronized (getLock()) {
            // Before any addCallback the map is still null, so removal returns null.
            if (callbacks == null) {
                return null;
            }

            return callbacks.remove(tag);
        }
    }

    /**
     * Gets okListener
     * */
    public Response.JListener<String> getOkListener() {
        synchronized (getLock()) {
            if (okListener == null) {
                // Created once and reused, so every request shares the same listener instance.
                okListener = (response, requestUrl, tag, reference, reqMethod, reqBody) ->
                        onOkResponse(response, requestUrl, tag, reference, reqMethod, reqBody);
            }

            return okListener;
        }
    }


    /**
     * RequestOk response method
     * */
    private void onOkResponse(String response, String requestUrl, int tag, long reference,
                              byte reqMethod, final Object reqBody) {
        synchronized (getLock()) {
            if (callbacks == null) {
                return;
            }
            // Lookup only; the callback stays registered after this response is handled.
            VolleyRequestCallback callback = callbacks.get(tag);
            // Responses with an unknown tag, or a callback whose inner callback is null, are
            // dropped silently.
            if (callback == null || callback.getCallback() == null) {
                return;
            }

            ResponseVolleyOkEntity responseEntity;
            // A null body becomes an empty string, so the entity never holds null.
            responseEntity = new ResponseVolleyOkEntity<>(response == null ? "" : response
                    , requestUrl, tag, reference, reqMethod);
            // The raw response is logged only when the environment has logging enabled.
            if (ToolAppExt.getEnvHome().isLogEnabled()) {
                LogFacade.logJson("MyVolley", "url:" + requestUrl, response);
            }

            DataOkUseCase dataOkUseCase = new DataOkUseCase();
            dataOkUseCase.setRequestValues(new DataOkUseCase.OkRequestValues(callback, responseEntity));
            // Delivery to the callback happens inside DataOkUseCase, run by the shared executor.
            UseCaseExecutor.getInstance().execute(dataOkUseCase);
        }
    }

    /**
     * Gets errorListener
     * */
    public Response.ErrorListener getErrorListener() {
        synchronized (getLock()) {
            if (errorListener == null) {
                errorListener = (response, requestUrl, tag, reference) ->
                        onErrorResponse(response, requestUrl, tag, reference);
            }

            return errorListener;
        }
    }

    /**
     * RequestError response method
     * */
    private void onErrorResponse(VolleyError response, String requestUrl, int tag, long reference) {
        synchronized (getLock()) {
            if (callbacks == null) {
                return;
            }
            VolleyRequestCallback callback = callbacks.get(tag);
            if (callback == null || callback.getCallback() == null) {
                return;
            }

            // The error entity keeps the URL, tag and reference; this path does no logging.
            ResponseVolleyErrorEntity responseEntity = new ResponseVolleyErrorEntity(response
                    , requestUrl, tag, reference);
            ConnectionErrorUseCase connectionErrorUseCase = new ConnectionErrorUseCase();
            connectionErrorUseCase.setRequestValues(new ConnectionErrorUseCase
                    .ErrorRequestValues(callback, responseEntity));
            UseCaseExecutor.getInstance().execute(connectionErrorUseCase);
        }
    }

    /**
     * Gets callbacks
     * */
    @NonNull
    private Map<Integer, VolleyRequestCallback> getCallbackMap() {
        synchronized (getLock()) {
            if (callbacks == null) {
                // ConcurrentHashMap
                callbacks = new ConcurrentHashMap<>();
            }

            return callbacks;
        }
    }

    /**
     * Gets lock
     * */
    @NonNull
    private synchronized Object getLock() {
        // Because the method is synchronized, the check and the creation cannot race.
        if (lock == null) {
            lock = new Object();
        }
        return lock;
    }

}
