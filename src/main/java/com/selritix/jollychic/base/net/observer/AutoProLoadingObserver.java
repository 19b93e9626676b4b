/*
 * Shows a process-style loading indicator when a subscription starts and hides it after the result
 * or error is handled. isHideOnAfterBefore picks whether hiding happens in onAfterBefore, before
 * onSuccess, onFailure or onErrors, or in onAfter, after them.
 */
package com.selritix.jollychic.base.net.observer;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;

public abstract class AutoProLoadingObserver<T extends IServerResult> extends NetObserver<T> {

    private IBaseView baseView;
    /**
     * False unless passed in, so by default the indicator stays visible while the outcome
     * callbacks run.
     */
    private boolean isHideOnAfterBefore;

    public AutoProLoadingObserver(@NonNull IBaseView baseView) {
        this.baseView = baseView;
    }

    public AutoProLoadingObserver(IBaseView baseView, boolean isHideOnAfterBefore) {
        this.baseView = baseView;
        this.isHideOnAfterBefore = isHideOnAfterBefore;
    }

    @Override
    protected final void onStart() {
        runOnUIThreadWhenViewActive(baseView, baseView -> baseView.getMsgBox().showProcessLoading());
    }

    @CallSuper
    @Override
    protected void onAfterBefore(boolean isError) {
        // Exactly one of this branch and the one in onAfter fires for a given flag.
        if (isHideOnAfterBefore) {
            runOnUIThreadWhenViewActive(baseView, baseView -> baseView.getMsgBox().hideProcessLoading());
        }
    }

    @CallSuper
    @Override
    protected void onAfter(boolean isError) {
        if (!isHideOnAfterBefore) {
            runOnUIThreadWhenViewActive(baseView, baseView -> baseView.getMsgBox().hideProcessLoading());
        }
    }
}
