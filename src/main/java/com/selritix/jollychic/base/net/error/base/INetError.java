/*
 * Contract for one kind of network error: key() identifies it and onError handles the failed
 * request, with an optional view, off the main thread.
 */
package com.selritix.jollychic.base.net.error.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.http.request.RequestBase;

public interface INetError {

    @NonNull
    String key();

    @WorkerThread
    void onError(@NonNull RequestBase request, @Nullable IBaseView baseView);
}
