/*
 * Contract for a presenter paired with an IBaseView: result callbacks, lifecycle hooks, and
 * accessors for the view and sub-presenter.
 */
package com.selritix.jollychic.presentation.presenter.base;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.base.IBaseView;

public interface IBasePresenter<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {
    
    interface ISubPresenter {}

    /**
     * Return true when the model was handled; BasePresenter treats false as an error.
     */
    boolean onResultOk(@NonNull ResultOkModel resultOkModel);

    /**
     * Its return value is not checked by BasePresenter.
     */
    boolean onResultError(@NonNull ResultErrorModel resultErrorModel);

    void attach();

    void create();

    void restart();

    void start();

    void resume();

    void onSaveInstanceSate(Bundle outState);

    void pause();

    void stop();

    void destroyView();

    void destroy();

    void detach();

    IBaseView<TSubPresenter, TSubView> getView();

    TSubPresenter getSubPresenter();
}
