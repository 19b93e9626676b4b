/*
 * Receives the outcome of a server request, typed by the response data T: a non-null ok entity on
 * success or a non-null error entity on failure.
 */
package com.selritix.jollychic.ui.callback;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;

/**
 * 客户端和服务器端通讯回调
 */
public interface VolleyCommCallback<T> {
    void onConnectionSuccess(@NonNull ResponseVolleyOkEntity<T> responseOkEntity);
    void onConnectionError(@NonNull ResponseVolleyErrorEntity responseError);
}
