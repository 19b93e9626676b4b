/*
 * Contract for presenters: lifecycle callbacks that mirror the host activity or fragment, access
 * to the view and a sub-presenter, and result handlers whose defaults return false, meaning the
 * result was not handled.
 */
package com.selritix.jollychic.base.base.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

public interface IBasePresenter<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {

    void start();

    void resume();

    void pause();

    void stop();

    void restart();

    void destroy();

    void create();

    void create(Bundle savedInstanceState);

    void destroyView();

    void attach();

    void detach();

    void onSaveInstanceSate(Bundle outState);

    IBaseView<TParams, TSubPresenter, TSubView> getView();

    /**
     * Return true when the result was consumed; BasePresenter logs any successful result left
     * unhandled.
     */
    default boolean onResultOk(@NonNull ResultOkModel resultOkModel){
        return false;
    }

    default boolean onResultError(@NonNull ResultErrorModel resultErrorModel){
        return false;
    }

    public interface ISubPresenter{
    }

    TSubPresenter getSub();

}
