/*
 * Runs a network use case in two phases. First, doWork() asks the subclass, through
 * executeUseCase(), for a Repo that wraps a Volley string request. It tags that request with this
 * instance's use case id, registers a response callback and the bundle, and queues the request.
 * The reply later arrives through onDataOkFacade() or onConnectionErrorFacade(). A success is
 * parsed by parseBean(), buildModel() and onModelReady(), in that order, passed to the server
 * token check and dispatched as an ok result. A connection failure is posted as a
 * ResultVolleyConnectionErrorModel. Both reply paths record the elapsed time for the URL and
 * remove the id from UseCaseManager.
 */
package com.selritix.jollychic.base.domain.interactor.base.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultVolleyConnectionErrorModel;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.UseCaseManager;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.CallbackUseCase;
import com.selritix.jollychic.base.domain.interactor.base.IResponseRunnable;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.VolleyRequestCallback;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.net.http.ToolHttp;
import com.selritix.jollychic.base.net.volley.HttpVolley;
import com.selritix.jollychic.base.net.volley.VolleyCallback;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.volley.VolleyResponseDispatcher;

/**
 * Description: 请求网络数据的任务
 */
public abstract class VolleyUseCase<TRequest extends AbsUseCase.RequestValues, TDataBean, TDataModel>
        extends CallbackUseCase<TRequest, Repo<com.android.volley.request.base.Request<String>>>
        implements VolleyCallback {

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Fields                                                                                                       -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    private int useCaseId;
    /**
     * Set just before the request is queued; both reply handlers subtract it from the current time
     * to get the duration passed to ToolHttp.watchTime().
     */
    private long startTime;
    /**
     * Captured from the request in doWork() and reported together with the duration when the reply
     * arrives.
     */
    private String requestUrl;

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Constructors                                                                                                 -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    public VolleyUseCase(UseCaseBundle bundle) {
        super(bundle);
        // The id is drawn once per instance, in the constructor rather than in doWork(), so that
        // getUseCaseId() can return it before the request is sent. The request sequence, the
        // callback and the bundle all reuse this one value.
        useCaseId = UseCaseManager.getInstance().nextId();
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Override Methods                                                                                             -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    @Override
    public void onDataOkFacade(Object data) {
        // The unchecked cast assumes the response dispatcher passes a
        // ResponseVolleyOkEntity<String>; any other type throws ClassCastException before
        // handleOkResponse() runs.
        handleOkResponse((ResponseVolleyOkEntity<String>) data);
    }

    @Override
    public void onConnectionErrorFacade(Object data) {
        handleErrorResponse((ResponseVolleyErrorEntity) data);
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Public Methods                                                                                               -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    public int getUseCaseId() {
        return useCaseId;
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Protected Methods                                                                                            -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    @Override
    public final void doWork() {
        // doWork() only builds and queues the request. The result arrives later through the
        // VolleyCallback methods, so nothing is dispatched from here on success.
        logDebug("runJob() 1,[Begin], tName:" + currentThreadName());

        // A use case that is cancelled before sending queues nothing and registers nothing.
        if (isCancelled()) {
            logDebug("runJob() 2,[任务被取消, return]");
            return;
        }

        try {
            Repo<com.android.volley.request.base.Request<String>> repo = executeUseCase(requestValues);
            com.android.volley.request.base.Request<String> request = repo.getData();
            // The request sequence and the VolleyRequestCallback both carry useCaseId, which links
            // the reply on the queue to this instance.
            request.setSequence(useCaseId);

            VolleyRequestCallback volleyCallback = new VolleyRequestCallback(useCaseId, this);
            // The callback is added before the request is queued, so it is already in place
            // however quickly a reply comes back.
            VolleyResponseDispatcher.getInstance().addCallback(volleyCallback);

            // The bundle gets its id and the request before register(), so the manager entry holds
            // everything the id refers to.
            getUseCaseBundle().setUseCaseId(useCaseId);
            getUseCaseBundle().setRequest(request);
            UseCaseManager.getInstance().register(getUseCaseBundle());

            requestUrl = request.getUrl();
            // The URL and start time are stored before addToRequestQueue() so that they are set by
            // the time either reply handler reads them.
            startTime = System.currentTimeMillis();
            HttpVolley.getInstance(ToolAppExt.getAppContext()).addToRequestQueue(request);
            logDebug("runJob() 3,[End, buildUseCase()执行完毕, 正在请求服务器...], useCaseId:" + useCaseId + ", tName:" + currentThreadName());

        } catch (Exception e) {
            // Removing the id here also covers failures that happen before register() was reached;
            // the exception is then sent through the normal exception response.
            UseCaseManager.getInstance().removeById(useCaseId);
            dispatchExceptionResponse(e);
        }
    }

    /**
     * By default this returns null, so buildModel() receives a null bean unless a subclass
     * overrides it to parse the response body.
     */
    protected TDataBean parseBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return null;
    }

    /**
     * The only parsing step subclasses must supply; it gets the raw response and whatever
     * parseBean() returned, and its result becomes the dispatched ok model.
     */
    protected abstract TDataModel buildModel(@NonNull ResponseVolleyOkEntity<String> okEntity, TDataBean dataBean);

    /**
     * Called after buildModel() and before the token check and dispatch; by default it does
     * nothing.
     */
    protected void onModelReady(@Nullable TDataBean dataBean, @Nullable TDataModel model) {

    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Response Methods                                                                                             -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    public void handleOkResponse(ResponseVolleyOkEntity<String> okEntity) {
        // The time is recorded and the id removed before the cancellation check, so a cancelled
        // use case is still timed and deregistered, but its response is not parsed or dispatched.
        logDebug("onDataOkFacade() 1,[begin, 数据正确返回], 任务被取消？:" + isCancelled() + ", tName:" + currentThreadName());
        ToolHttp.watchTime(requestUrl, System.currentTimeMillis() - startTime, true);

        UseCaseManager.getInstance().removeById(useCaseId);
        if (isCancelled()) {
            return;
        }

        try {
            logDebug("onDataOkFacade() 2,[数据解析], tName:" + currentThreadName());
            TDataModel model = parseResponse(okEntity);
            // The built model goes through the server token check before dispatch; an exception
            // from the check or from parsing turns the reply into an exception response instead.
            UserSecurityManager.getInstance().checkServerTokenResult(model);
            dispatchOkResponse2(model);
        } catch (Exception e) {
            dispatchExceptionResponse(e);
        }
    }

    /**
     * The error path records the time with false and deregisters the id, but it does not check
     * isCancelled(); posting depends only on isCallbackable() in notifyConnectionError().
     */
    public void handleErrorResponse(ResponseVolleyErrorEntity errorEntity) {
        logDebug("onResultErrorFacade() 1,[begin, 通信出问题], 任务被取消？:" + isCancelled() + ", tName:" + currentThreadName());
        ToolHttp.watchTime(requestUrl, System.currentTimeMillis() - startTime, false);

        UseCaseManager.getInstance().removeById(useCaseId);
        notifyConnectionError(errorEntity);
    }

    @Nullable
    private TDataModel parseResponse(ResponseVolleyOkEntity<String> okEntity) throws Exception{
        TDataBean dataBean = parseBean(okEntity);
        TDataModel model = buildModel(okEntity, dataBean);
        onModelReady(dataBean, model);
        return model;
    }

    private void notifyConnectionError(ResponseVolleyErrorEntity errorEntity) {
        logDebug("onResultErrorFacade() 2,[End, 连接失败], 回调状态:" + isCallbackable() + ", tName:" + currentThreadName());
        // The error model is posted only when isCallbackable() is true; otherwise the failure
        // ends at the log line.
        if (isCallbackable()) {
            // getTag() tags the error model so receivers can tell which use case failed; the model
            // is posted through UseCaseExecutor rather than delivered on the network reply's
            // thread.
            ResultVolleyConnectionErrorModel errorModel = new ResultVolleyConnectionErrorModel(errorEntity, getTag());
            UseCaseExecutor.getInstance().post(new IResponseRunnable.ErrorResultRunnable(getUseCaseBundle(), errorModel));
        }
    }
}
