/*
 * Per-request context shared by a use case and its response runnables: the page id and callback
 * given at construction, an optional Volley request, and a cancel flag. Calling cancel() sets the
 * flag that isCanceled() reports and also cancels the Volley request if one was set.
 */
package com.selritix.jollychic.domain.interactor.base;

import com.android.volley.request.base.Request;

/**
 * Encapsulate Request's callback
 */

public class UseCaseBundle {

    private String pageUniqueId;

    private Request volleyRequest;

    private IUseCaseCallback responseCallback;

    private int useCaseId;

    /**
     * Once set by cancel() it is never cleared, so a canceled bundle stays canceled.
     */
    private boolean canceled;


    public UseCaseBundle(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
    }

    public UseCaseBundle(String pageUniqueId, IUseCaseCallback responseCallback) {
        this.pageUniqueId = pageUniqueId;
        this.responseCallback = responseCallback;
    }


    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public int getUseCaseId() {
        return useCaseId;
    }

    public void setUseCaseId(int useCaseId) {
        this.useCaseId = useCaseId;
    }

    IUseCaseCallback getResponseCallback() {
        return responseCallback;
    }

    boolean isCanceled() {
        return canceled;
    }

    public void setVolleyRequest(Request request) {
        volleyRequest = request;
    }

    public void cancel() {
        canceled = true;
        if(volleyRequest != null) {
            volleyRequest.cancel();
        }
    }

}
