/*
 * Runs one Volley request as a tracked job and turns its answer into a model for the page. runJob
 * gives the request a fresh use-case id as its sequence, registers a callback under that id with
 * the dispatcher and the bundle with UseCaseManager, then queues the request. Whichever of
 * onDataOkFacade or onConnectionErrorFacade is called first calls release, which drops both
 * registrations kept under mUseCaseId.
 */
package com.selritix.jollychic.domain.interactor.base.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.interactor.base.VolleyRequestCallback;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.net.volley.VolleyCallback;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.UseCaseManager;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.AbsUseCaseCallbackBase;
import com.selritix.jollychic.domain.interactor.base.IResponseRunnable;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.presentation.model.normal.result.ResultVolleyConnectionErrorModel;

/**
 * A light job that sends one Volley request and hands the parsed answer back to the page.
 * <p>buildUseCase gives the request (built by the remote api, whose listeners answer through
 * {@link VolleyResponseDispatcher} by the request's sequence); the answer's text goes through
 * transformBean → transformModel → doDataThings and the model is dispatched with getTag().
 * A connection error is dispatched as a {@link ResultVolleyConnectionErrorModel}.
 */
public abstract class AbsLightUseCase4Volley<TRequest extends AbsUseCase.RequestValues, TBean, TModel>
        extends AbsUseCaseCallbackBase<TRequest, Repo<Request<String>>>
        implements VolleyCallback<com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity<String>,
        com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity> {

    /**
     * Zero until runJob creates an id; release reads zero as nothing registered.
     */
    private int mUseCaseId;

    public AbsLightUseCase4Volley(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
    }

    protected abstract TBean transformBean(@NonNull ResponseVolleyOkEntity<String> okEntity);

    protected abstract TModel transformModel(@NonNull TBean bean);

    /** Work on the parsed answer before it is dispatched (saving it, ...). */
    protected void doDataThings(@Nullable TBean bean, @Nullable TModel model) {
    }

    @Override
    protected final void runJob() {
        // A job canceled before it starts builds no request and registers nothing, so release has
        // nothing to undo.
        if (isCanceled()) {
            return;
        }
        try {
            Request<String> request = buildUseCase(getRequestValues()).getData();
            mUseCaseId = UseCaseManager.getInstance().createUseCaseId();
            // The sequence is what the dispatcher matches against the id the callback is
            // registered under.
            request.setSequence(mUseCaseId);
            VolleyResponseDispatcher.getInstance().addCallback(new VolleyRequestCallback(mUseCaseId, this));
            getBundle().setUseCaseId(mUseCaseId);
            getBundle().setVolleyRequest(request);
            UseCaseManager.getInstance().put(getBundle());
            // The request is queued only after the callback and manager entry exist, so an answer
            // cannot come back for an id nobody listens on.
            GlobalInjection.provideHttpVolley().addToRequestQueue(request);
        } catch (Exception e) {
            // If the failure came after the id was made, its callback and manager entry are
            // dropped; if it came before, mUseCaseId is still zero and nothing is removed.
            release();
            dispatchExceptionErrorResponse(e);
        }
    }

    @Override
    public void onDataOkFacade(com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity<String> data) {
        // Released before the cancel check, so a canceled job is still unregistered when its
        // answer comes.
        release();
        if (isCanceled()) {
            return;
        }
        try {
            ResponseVolleyOkEntity<String> okEntity = new ResponseVolleyOkEntity<>(data.getResponse(), data.getUrl(),
                    data.getSeqNum(), data.getBirthTime(), data.getRequestMethod());
            TBean bean = transformBean(okEntity);
            // A null bean skips transformModel, whose parameter is @NonNull, and a null model is
            // dispatched; doDataThings still runs with both values null.
            TModel model = bean == null ? null : transformModel(bean);
            doDataThings(bean, model);
            dispatchOkResponse(model);
        } catch (Exception e) {
            dispatchExceptionErrorResponse(e);
        }
    }

    @Override
    public void onConnectionErrorFacade(com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity data) {
        release();
        // This path checks isDispatchData instead of isCanceled. It sends the error straight
        // through the use case handler, tagged with getTag() so the page knows which job lost its
        // connection.
        if (isDispatchData()) {
            ResponseVolleyErrorEntity errorEntity = new ResponseVolleyErrorEntity(data.getError(), data.getUrl(),
                    data.getSeqNum(), data.getBirthTime());
            ResultVolleyConnectionErrorModel errorModel = new ResultVolleyConnectionErrorModel(errorEntity, getTag());
            GlobalInjection.provideUseCaseHandler().notifyResponse(new IResponseRunnable.Error(getBundle(), errorModel));
        }
    }

    private void release() {
        if (mUseCaseId > 0) {
            VolleyResponseDispatcher.getInstance().removeCallback(mUseCaseId);
            UseCaseManager.getInstance().remove(mUseCaseId);
        }
    }
}
