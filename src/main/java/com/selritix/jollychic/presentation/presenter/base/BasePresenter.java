/*
 * Base presenter that holds its view, runs use cases through the globally provided handler and
 * routes their results back to subclasses. Results come in through onResultOkFacade and
 * onResultErrorFacade, which drop them once the view is cleared or inactive and otherwise pass
 * them to the subclass's onResultOk or onResultError. The lifecycle hooks are empty defaults.
 * destroy removes the view's entries from UseCaseManager by the view's unique id and then clears
 * the view, so later results are ignored and getView returns null.
 */
package com.selritix.jollychic.presentation.presenter.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.di.UseCaseInjection;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.domain.interactor.UseCaseManager;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.presentation.model.normal.result.ResultExceptionModel;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.ResultVolleyConnectionErrorModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.Collections;
import java.util.Map;

public abstract class BasePresenter<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        implements IBasePresenter<TSubPresenter, TSubView>, IUseCaseCallback {
    
    private IBaseView<TSubPresenter, TSubView> mBaseView;

    /**
     * A null view is handed to ToolException before the field is assigned.
     */
    public BasePresenter(IBaseView<TSubPresenter, TSubView> baseView) {
        if (baseView == null) {
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(),
                    "BasePresenter() 构造器, baseView==null !");
        }

        this.mBaseView = baseView;
    }

    @Override
    public IBaseView<TSubPresenter, TSubView> getView() {
        return mBaseView;
    }

    @Override
    public final void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        // Results that arrive after destroy, or while the view is not active, are dropped without
        // reaching the subclass.
        if (isViewDeprecated()) {
            return;
        }

        boolean isOperated = onResultOk(resultOkModel);

        // A false return means the subclass did not handle this use case tag, and it is reported
        // through ToolException with the tag and presenter name.
        if (!isOperated) {
            String msg = " onResultOkFacade() 4[resultMode未被处理], useCaseTag:" + resultOkModel.getUseCaseTag()
                    + ", presenterName:" + getClass().getSimpleName();
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), msg);
        }
    }

    @Override
    public final void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {
        // Only connection errors reach onResultError, and only while the view is active; its
        // boolean result is ignored here. Exception models and any other error type go to
        // ToolException whatever the view's state.
        if (resultErrorModel instanceof ResultVolleyConnectionErrorModel) {
            if (!isViewDeprecated()) {
                onResultError(resultErrorModel);
            }
        } else if (resultErrorModel instanceof ResultExceptionModel) {
            //发生异常
            ResultExceptionModel resultExceptionModel = (ResultExceptionModel)resultErrorModel;

            String msg = " onResultErrorFacade() 3[发生异常了！], presenterName:" + getClass().getSimpleName()
                    + ", 错误信息:" + ToolException.getErrLogMsg(resultExceptionModel.getError());
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), msg);
        } else {
            String msg = " onResultErrorFacade() 4[Unknown ResultErrorModel], useCaseTag:" + resultErrorModel.getUseCaseTag()
                    + ", presenterName:" + getClass().getSimpleName();
            ToolException.throwIllegalStateExceptionError(getClass().getSimpleName(), msg);
        }
    }

    @Override
    public void onSaveInstanceSate(Bundle outState) {

    }

    @Override
    public void attach() {}

    @Override
    public void create() {}

    public void activityCreated() {

    }

    @Override
    public void restart() {

    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroyView() {

    }

    @Override
    public void destroy() {
        //取消订阅
        unSubscribe();

        mBaseView = null;
    }

    @Override
    public void detach() {}

    @SuppressWarnings("unchecked")
    protected void executeUseCase(AbsUseCase useCase) {
        // Raw AbsUseCase is passed through, hence the unchecked suppression; this overload sends
        // no request values.
        GlobalInjection.provideUseCaseHandler().execute(useCase);
    }

    @SuppressWarnings("unchecked")
    protected <Q extends AbsUseCase.RequestValues> void executeUseCase(AbsUseCase useCase, Q requestValues) {
        GlobalInjection.provideUseCaseHandler().execute(useCase, requestValues);
    }

    private void unSubscribe() {
        // The null check makes a second destroy call do nothing, since the view is already cleared
        // by then.
        if (getView() != null) {
            UseCaseManager.getInstance().remove(getView().getViewUniqueId());
        }
    }

    @NonNull
    protected Map<String, String> createExposureMap() {
        // Once the view is cleared this returns an immutable empty map instead of null.
        return mBaseView != null ? mBaseView.createExposureMap() : Collections.<String, String>emptyMap();
    }

    @Nullable
    protected Context getActivityCtx() {
        return mBaseView != null ? mBaseView.getActivityCtx() : null;
    }

    @Nullable
    protected Context getApplicationCtx() {
        Context activityCtx = getActivityCtx();
        // The application context comes from the activity context, so this is also null after
        // destroy.
        return activityCtx == null ? null : activityCtx.getApplicationContext();
    }

    protected UseCaseBundle createUseCaseBundle() {
        // Must be called before destroy, because getView() is dereferenced without a null check.
        // The bundle ties the view's unique id to this presenter as callback.
        return UseCaseInjection.createBundle(getView().getViewUniqueId(), this);
    }

    private boolean isViewDeprecated() {
        // The view counts as deprecated when it is cleared or reports itself inactive.
        return mBaseView == null || !mBaseView.isActive();
    }




}
