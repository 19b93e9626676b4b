/*
 * Carries one use case's page id, id, result callback and optional network request. The cancelled
 * flag is set only by cancel(), which also cancels the attached request; result runnables read
 * that flag before calling back.
 */
package com.selritix.jollychic.base.domain.interactor.base;

import com.android.volley.request.base.Request;

/**
 * Description:用例参数包裹
 *
 */
public class UseCaseBundle {
    //page uniqueId
    private String pageUniqueId;
    //用例id
    private int useCaseId;
    //用例当前是否被取消
    private boolean cancelled;

    //用例结果的回调接口
    private IUseCaseCallback callback;

    /**
     * Optional; set so that cancel() can also stop the network request.
     */
    private Request request;

    public UseCaseBundle(String uniqueId) {
        this.pageUniqueId = uniqueId;
    }

    public UseCaseBundle(String uniqueId, IUseCaseCallback callback) {
        this.pageUniqueId = uniqueId;
        this.callback = callback;
    }

    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public int getUseCaseId() {
        return useCaseId;
    }

    /**
     * Must be set to a positive value, such as one from UseCaseManager.nextId, before registering;
     * the default 0 is rejected.
     */
    public void setUseCaseId(int useCaseId) {
        this.useCaseId = useCaseId;
    }

    public IUseCaseCallback getCallback() {
        return callback;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setRequest(Request request) {
        this.request = request;
    }

    /**
     * 取消用例
     * 1. 标记用例已取消，防止用例结果返回。
     * 2. 如果有关联的请求，同时取消该请求。
     */
    public void cancel() {
        // The flag is set before the request is cancelled and is never cleared, so once cancelled,
        // the bundle stays cancelled.
        this.cancelled = true;

        // A bundle without a request just gets the flag.
        if (request != null) {
            request.cancel();
        }

    }

}
