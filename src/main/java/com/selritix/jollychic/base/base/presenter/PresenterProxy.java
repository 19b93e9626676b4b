/*
 * Forwards each lifecycle call (attach, create, restart, start, resume, pause, stop, destroyView,
 * destroy, detach) to an optional presenter. Every forwarding method checks for null first, so a
 * proxy built without a presenter turns each of these calls into a no-op instead of failing.
 */
package com.selritix.jollychic.base.base.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Fragment or activity presenter。{@link IBasePresenter} proxy
 * 
 */
public class PresenterProxy<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter
        , TSubView extends IBaseView.ISubView> {

    /**
     * Null when the no-argument constructor is used; it is set only through the constructor, and
     * nothing here replaces it later.
     */
    private IBasePresenter<TParams, TSubPresenter, TSubView> presenter;

    /**
     * Leaves the presenter null, so every lifecycle call on this proxy does nothing and
     * getPresenter returns null.
     */
    public PresenterProxy() {}

    /**
     * constructor dependency injection
     */
    public PresenterProxy(IBasePresenter<TParams, TSubPresenter, TSubView> presenter) {
        this.presenter = presenter;
    }

    /**
     * attach Presenter to View
     */
    public void attach() {
        if (presenter != null) {
            presenter.attach();
        }
    }

    public void create(Bundle savedInstanceState) {
        if (presenter != null) {
            presenter.create(savedInstanceState);
        }
    }

    public void restart() {
        if (presenter != null) {
            presenter.restart();
        }
    }

    public void start() {
        if (presenter != null) {
            presenter.start();
        }
    }

    public void resume() {
        if (presenter != null) {
            presenter.resume();
        }
    }

    public void pause() {
        if (presenter != null) {
            presenter.pause();
        }
    }

    public void stop() {
        if (presenter != null) {
            presenter.stop();
        }
    }

    public void destroyView() {
        if (presenter != null) {
            presenter.destroyView();
        }
    }

    public void destroy() {
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public void detach() {
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Callers must handle null, since the field is null for a proxy built with the no-argument
     * constructor.
     */
    @Nullable
    public IBasePresenter<TParams, TSubPresenter, TSubView> getPresenter() {
        return presenter;
    }

}
