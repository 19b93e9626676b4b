/*
 * Empty sub-presenter and sub-view types for screens that need none of their own.
 */
package com.selritix.jollychic.base.base.presenter;

public interface IDefaultContract {
    public interface SubPresenter extends IBasePresenter.ISubPresenter {
    }

    public interface SubView extends IBaseView.ISubView {
    }
}
