/*
 * Turns RxJava's DisposableObserver into a fixed callback order for server results. Each onNext or
 * onError calls onAfterBefore, then the outcome handler, then onAfter, passing a flag that marks
 * errors. onNext and onError are final, so subclasses hook in only through the protected methods.
 * runOnUIThreadWhenViewActive lets subclasses reach a view on the main thread while it is active.
 */
package com.selritix.jollychic.base.net.observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import io.reactivex.observers.DisposableObserver;

public abstract class NetObserver<T extends IServerResult> extends DisposableObserver<T> {

    @Override
    public final void onNext(T result) {
        onAfterBefore(false);

        // result is used directly, since RxJava 2 rejects null onNext values.
        if (result.isLogicOk()) {
            onSuccess(result);
        } else {
            onFailure(result);
        }

        // Reached only if onSuccess or onFailure returns normally; if either throws, onAfter is
        // skipped.
        onAfter(false);
    }

    /**
     * 执行{@link #onSuccess(IServerResult)}、{@link #onFailure(IServerResult)}和{@link #onErrors(Throwable)}前执行的方法<br/>
     * 可以进行某些共有操作，如关闭对话框
     */
    protected void onAfterBefore(boolean isError) {
        //do nothing
    }

    /**
     * 请求成功并且逻辑正常
     */
    protected abstract void onSuccess(@NonNull T result);

    /**
     * 请求成功但逻辑异常
     */
    protected void onFailure(@NonNull T result) {
        //do nothing
    }

    /**
     * Runs no hooks, so a stream that completes without emitting never calls onAfterBefore or
     * onAfter.
     */
    @Override
    public void onComplete() {
        //do nothing
    }

    @Override
    public final void onError(Throwable e) {
        // Same order as onNext, with isError true so hooks can tell the two paths apart.
        onAfterBefore(true);
        onErrors(e);
        onAfter(true);
    }

    protected void onErrors(Throwable e) {
        //do nothing
    }

    /**
     * 执行{@link #onNext(Object)}和{@link #onErrors(Throwable)}后执行的方法
     */
    protected void onAfter(boolean isError) {
        //do nothing
    }

    void runOnUIThreadWhenViewActive(@Nullable IBaseView baseView, @NonNull Consumer<IBaseView> viewConsumer) {
        // A null or inactive view makes the call a no-op.
        if ((baseView == null) || !baseView.isActive()) {
            return;
        }
        if (AppUtils.isMainThread()) {
            viewConsumer.accept(baseView);
        } else {
            // Off the main thread, the action is posted to the main thread, and the view's
            // activity is checked again when it runs, since the view may become inactive in
            // between.
            MainThreadExecutor.getInstance().execute(() -> {
                        if ((baseView != null) && baseView.isActive()) {
                            viewConsumer.accept(baseView);
                        }
                    }
            );
        }
    }
}
