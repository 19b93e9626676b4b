/*
 * Holds the four dependencies that RequestCreator needs: a SignBuilder for POST signing, the
 * DefaultRequestParams merged into every request, and the success and error listeners attached to
 * each request. The values are set once in the constructor and only read afterwards.
 */
package com.selritix.jollychic.data.net.volley;

import android.support.annotation.NonNull;

import com.android.volley.Response;
import com.selritix.jollychic.common.sign.SignBuilder;
import com.selritix.jollychic.data.net.DefaultRequestParams;

/**
 * RequestCreator使用到的工具。即创建Request对象所需的辅助内容。
 */
public class RequestCreatorHelper {

    private SignBuilder mSignBuilder;
    private DefaultRequestParams mDefaultRequestParams;
    private Response.JListener<String> mListener;
    private Response.ErrorListener mErrorListener;

    /**
     * Non-null is only annotated here, not checked, so a null value surfaces later, when a request
     * is built.
     */
    public RequestCreatorHelper(@NonNull SignBuilder signBuilder
            , @NonNull DefaultRequestParams defaultRequestParams
            , @NonNull Response.JListener<String> listener
            ,  @NonNull Response.ErrorListener errorListener) {

        mSignBuilder = signBuilder;
        mDefaultRequestParams = defaultRequestParams;
        mListener = listener;
        mErrorListener = errorListener;
    }

    /**
     * Package-private, since only RequestCreator in this package signs requests.
     */
    SignBuilder getSignBuilder() {
        return mSignBuilder;
    }

    public DefaultRequestParams getDefaultRequestParams() {
        return mDefaultRequestParams;
    }

    public Response.JListener<String> getListener() {
        return mListener;
    }

    public Response.ErrorListener getErrorListener() {
        return mErrorListener;
    }

}
