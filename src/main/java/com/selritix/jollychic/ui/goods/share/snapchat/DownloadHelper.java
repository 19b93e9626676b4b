/*
 * Downloads a single file from a URL through the project's use-case executor and reports the
 * outcome to a caller-supplied callback. download stores the callback and builds an
 * ImageDownloadUseCase around a callback bundle. It then hands that use case and the request to
 * the shared executor. The bundle's result handlers post back through the same executor, where a
 * non-null file that exists on disk counts as success and anything else counts as failure.
 */
package com.selritix.jollychic.ui.goods.share.snapchat;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.cache.ImageDownloadUseCase;
import com.selritix.jollychic.ui.goods.share.ShareResultHandler;

import java.io.File;

public class DownloadHelper {

    /**
     * A do-nothing default, so the field is not null before download assigns a real callback.
     */
    private Callback callback = new Callback() {
        @Override
        public void onSuccess(File file) {

        }

        @Override
        public void onFailed() {

        }
    };

    void download(String url, Callback callback) {
        // Kept in a field because the anonymous handlers below read it only when a result arrives;
        // a second download on the same instance replaces it for any result still pending.
        this.callback = callback;

        ImageDownloadUseCase useCase = new ImageDownloadUseCase(buildDownloadUseCase());
        ImageDownloadUseCase.ImageDownloadRequest request
                = new ImageDownloadUseCase.ImageDownloadRequest(url);
        UseCaseExecutor.getInstance().execute(useCase, request);
    }

    private UseCaseBundle buildDownloadUseCase() {
        return UseCaseFactory.createCallbackTask(UseCaseFactory.getTaskName(ShareResultHandler.class),
                new IUseCaseCallback() {
                    @Override
                    public void onResultOkFacade(@NonNull ResultOkModel okModel) {
                        // A null result passes the cast and then reaches onFailed in notifyResult.
                        File result = (File) okModel.getResult();
                        // The result is handed over through the executor's post, so the callback
                        // runs where post dispatches it, not on the thread that produced the
                        // result.
                        UseCaseExecutor.getInstance().post(() -> notifyResult(result));
                    }

                    private void notifyResult(File file) {
                        if (file != null && file.exists()) {
                            callback.onSuccess(file);
                        } else {
                            callback.onFailed();
                        }
                    }

                    @Override
                    public void onResultErrorFacade(@NonNull ResultErrorModel errorModel) {
                        // No error detail is passed on; the caller only learns that the download
                        // failed.
                        UseCaseExecutor.getInstance().post(() -> notifyFailed());
                    }

                    private void notifyFailed() {
                        callback.onFailed();
                    }
                });
    }

    /**
     * Each result handler above calls exactly one of these two methods.
     */
    public interface Callback {
        void onSuccess(File file);

        void onFailed();
    }
}
