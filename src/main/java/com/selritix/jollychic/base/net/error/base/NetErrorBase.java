package com.selritix.jollychic.base.net.error.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.util.Consumer;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.http.request.RequestBase;

/**
 * Base of the errors a Retrofit request ends with. It wraps the cause; its message is the
 * subclass's own text when it has one, else the cause's message.
 */
public abstract class NetErrorBase extends Exception implements INetError {

    @Nullable
    private final Throwable error;

    public NetErrorBase(@Nullable Throwable error) {
        super(error);
        this.error = error;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    /**
     * A fixed text for this kind of error, or null to use the cause's message.
     */
    @Nullable
    protected String getCustomMessage() {
        return null;
    }

    @Override
    public String getMessage() {
        String custom = getCustomMessage();
        if (custom != null) {
            return custom;
        }
        return error == null ? key() : error.getMessage();
    }

    /**
     * Logs which request failed and why; subclasses add what the user sees.
     */
    @WorkerThread
    @Override
    public void onError(@NonNull RequestBase request, @Nullable IBaseView baseView) {
        LogUtil.log(key(), "url:" + request.getUrl() + ", error:" + getMessage());
    }

    /**
     * Runs action on the main thread with the view, when there is a view.
     */
    protected void runOnUIThreadWhenBaseViewNotNull(@Nullable IBaseView baseView, @NonNull Consumer<IBaseView> action) {
        if (baseView == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.accept(baseView);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> action.accept(baseView));
        }
    }
}
