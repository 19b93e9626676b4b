/*
 * Callback contract for file downloads: progress is reported on a worker thread, while success,
 * completion and error arrive on the UI thread.
 */
package com.selritix.jollychic.base.net.download;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.selritix.jollychic.base.net.http.request.RequestBase;

import java.io.File;

public interface DownloadFileListener {

    @WorkerThread
    void onProgress(@NonNull RequestBase request, int progress);
    @UiThread
    void onSuccess(@NonNull RequestBase request, @NonNull File result);

    /**
     * Does nothing by default, so implementers override it only when they need it.
     */
    @UiThread
    default void onComplete(@NonNull RequestBase request, @NonNull String filePath) {
        /*empty*/
    }

    @UiThread
    void onError(@NonNull RequestBase request, @NonNull Throwable error);

}
