/*
 * Keeps one process-wide table of pending ResponseBundle objects keyed by use case id, and hands
 * out one shared success listener and one shared error listener for Volley requests. A caller puts
 * a bundle before its request completes. When a listener fires, it finds the bundle by the
 * response sequence number, wraps the result in an OK or error entity, and runs a dispatch use
 * case through the global use case handler. Entries stay until remove is called, and every access
 * goes through a single lazily created lock object.
 */
package com.selritix.jollychic.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.ResponseBundle;
import com.selritix.jollychic.domain.interactor.common.volley.DispatchVolleyErrorData;
import com.selritix.jollychic.domain.interactor.common.volley.DispatchVolleySuccessData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * ResponseBundle Manager
 */

public class RepositoryVolleyManager {

    private static RepositoryVolleyManager mInstance;

    private Response.ErrorListener mErrorListener;
    private Response.JListener<String> mSuccessListener;

    private Object mLockObject;
    /**
     * Created on the first put. The key is the same int that later arrives as responseSeqNumber,
     * so a bundle is found only if its use case id equals the request's sequence number.
     */
    private ConcurrentHashMap<Integer, ResponseBundle> mResponseBundleMaps;

    private RepositoryVolleyManager() {
    }

    public static synchronized RepositoryVolleyManager getInstance() {
        if (mInstance == null) {
            mInstance = new RepositoryVolleyManager();
        }

        return mInstance;
    }

    /**
     * A second put with the same use case id replaces the earlier bundle.
     */
    public void put(@NonNull ResponseBundle responseBundle) {
        synchronized (getLockObject()) {
            getResponseBundleMap().put(responseBundle.getUseCaseId(), responseBundle);
        }
    }

    /**
     * Returns null both when the id is absent and when no put has ever created the map.
     */
    @Nullable
    public ResponseBundle remove(int useCaseId) {
        synchronized (getLockObject()) {
            return mResponseBundleMaps == null ? null : mResponseBundleMaps.remove(useCaseId);
        }
    }

    /**
     * Reports 0 before the first put, since the map does not exist yet.
     */
    public int size() {
        synchronized (getLockObject()) {
            return mResponseBundleMaps == null ? 0 : mResponseBundleMaps.size();
        }
    }

    /**
     * jListener for success
     */
    public Response.JListener<String> getSuccessListener() {
        // Built once and reused, so every caller gets the same listener instance.
        synchronized (getLockObject()) {
            if (mSuccessListener == null) {
                mSuccessListener = new Response.JListener<String>() {
                    @Override
                    public void onResponse(String response, String url, int responseSeqNumber, long requestBirthTime, byte responseContentParserType, Object fastJsonObj) {
                        synchronized (getLockObject()) {
                            if (mResponseBundleMaps == null) {
                                return;
                            }

                            // Lookup uses get, not remove, so the bundle stays registered after
                            // dispatch until remove is called.
                            ResponseBundle responseBundle = mResponseBundleMaps.get(responseSeqNumber);
                            // A response with no registered bundle, or whose bundle has no
                            // callback, is dropped without dispatch.
                            if (responseBundle == null
                                    || responseBundle.getCallback() == null) {
                                return;
                            }

                            // A null body becomes an empty string, so the entity always carries a
                            // non-null response.
                            ResponseVolleyOkEntity<String> responseVolleyOkEntity = new ResponseVolleyOkEntity<>(
                                    response == null ? "" : response, url, responseSeqNumber, requestBirthTime, responseContentParserType);

                            DispatchVolleySuccessData useCase = new DispatchVolleySuccessData();
                            useCase.setRequestValues(new DispatchVolleySuccessData.RequestValues(responseBundle, responseVolleyOkEntity));
                            // The use case is handed to the shared handler while the lock is still
                            // held.
                            GlobalInjection.provideUseCaseHandler().execute(useCase);
                        }
                    }
                };
            }

            return mSuccessListener;
        }
    }

    /**
     * ErrorListener for failure
     */
    public Response.ErrorListener getErrorListener() {
        synchronized (getLockObject()) {
            if (mErrorListener == null) {
                mErrorListener = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error, String url, int responseSeqNumber, long requestBirthTime) {
                        synchronized (getLockObject()){
                            if (mResponseBundleMaps == null) {
                                return;
                            }

                            // Follows the same lookup rules as the success path: the bundle stays
                            // in the map, and a missing bundle or callback ends the call.
                            ResponseBundle responseBundle = mResponseBundleMaps.get(responseSeqNumber);
                            if (responseBundle == null
                                    || responseBundle.getCallback() == null) {
                                return;
                            }

                            ResponseVolleyErrorEntity responseVolleyErrorEntity = new ResponseVolleyErrorEntity(error, url, responseSeqNumber, requestBirthTime);

                            DispatchVolleyErrorData useCase = new DispatchVolleyErrorData();
                            useCase.setRequestValues(new DispatchVolleyErrorData.RequestValues(responseBundle, responseVolleyErrorEntity));
                            GlobalInjection.provideUseCaseHandler().execute(useCase);
                        }
                    }
                };
            }

            return mErrorListener;
        }
    }

    @NonNull
    private ConcurrentHashMap<Integer, ResponseBundle> getResponseBundleMap() {
        synchronized (getLockObject()) {
            if (mResponseBundleMaps == null) {
                mResponseBundleMaps = new ConcurrentHashMap<>();
            }

            return mResponseBundleMaps;
        }
    }

    /**
     * Synchronized on the manager itself so that only one lock object is created; every other
     * method then synchronizes on that object.
     */
    @NonNull
    private synchronized Object getLockObject() {
        if (mLockObject == null) {
            mLockObject = new Object();
        }

        return mLockObject;
    }
}
