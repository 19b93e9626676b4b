/*
 * Holds an optional presenter and forwards each lifecycle call to it, so the host can call every
 * hook without checking for a presenter first. With no presenter set, every call does nothing.
 * setPresenter can swap or clear the presenter at any time, and each call goes to whichever
 * presenter is current then.
 */
package com.selritix.jollychic.presentation.presenter.base;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.selritix.jollychic.ui.base.IBaseView;

public class PresenterProxy<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {

    private IBasePresenter<TSubPresenter, TSubView> mPresenter;

    public PresenterProxy() {}

    public void attach() {
        if (mPresenter != null) {
            mPresenter.attach();
        }
    }

    public void create() {
        if (mPresenter != null) {
            mPresenter.create();
        }
    }

    public void restart() {
        if (mPresenter != null) {
            mPresenter.restart();
        }
    }

    public void start() {
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    public void resume() {
        if (mPresenter != null) {
            mPresenter.resume();
        }
    }

    public void onSaveInstanceSate(Bundle outState) {
        if (mPresenter != null) {
            mPresenter.onSaveInstanceSate(outState);
        }
    }

    public void pause() {
        if (mPresenter != null) {
            mPresenter.pause();
        }
    }

    public void stop() {
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    public void destroyView() {
        if (mPresenter != null) {
            mPresenter.destroyView();
        }
    }

    /**
     * The proxy keeps its reference after forwarding destroy; only setPresenter(null) releases it.
     */
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }





    /**
     * Passing null turns every forwarded call into a no-op.
     */
    public void setPresenter(@Nullable IBasePresenter<TSubPresenter, TSubView> presenter) {
        this.mPresenter = presenter;
    }

    @Nullable
    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return mPresenter;
    }
}
