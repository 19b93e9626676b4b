/*
 * Base for the string requests: it stores the success listener, the parser type code and an
 * optional parse class, and offers parseFastJsonObj, which subclasses call on the decoded body.
 * The class is set through init after construction, since the constructor does not take it.
 */
package com.android.volley.request.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.common.VolleyCommons;

public abstract class StringRequestBase<T> extends Request<T> {

    protected final Response.JListener<T> mCommSuccessListener;
    protected final byte mResponseContentParserType;
    protected Class<?> mFastJsonParseCls;

    public StringRequestBase(byte method, String url,
                             Response.JListener<T> commSuccessListener, Response.ErrorListener commErrListener,
                             byte responseContentParserType,
                             boolean isUseDefaultRetryPolicy) {
        super(method, url, commErrListener, isUseDefaultRetryPolicy);
        mCommSuccessListener = commSuccessListener;
        mResponseContentParserType = responseContentParserType;
    }

    public void init(Class<?> fastJsonParseCls) {
        this.mFastJsonParseCls = fastJsonParseCls;
    }

    public Object parseFastJsonObj(String txt) {
        Object mFastJsonParsedObj = null;

        // All three must hold: the FASTJSON type, a parse class and non-empty text; otherwise null
        // is returned, so the JSON type always gives null.
        if (VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_FASTJSON == mResponseContentParserType
                && null != mFastJsonParseCls && !TextUtils.isEmpty(txt)) {
            try {
                mFastJsonParsedObj = JSON.parseObject(txt, mFastJsonParseCls);
            } catch (Throwable e) {
                // the parse failure itself is handed on as the parsed object
                mFastJsonParsedObj = e;
            }
        }

        return mFastJsonParsedObj;
    }

    public Response.JListener<T> getSuccessListener() {
        return mCommSuccessListener;
    }

}
