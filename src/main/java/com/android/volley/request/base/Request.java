/*
 * Holds what the network and delivery layers read from a request: method, url, headers, a
 * form-encoded body built from the params map, priority, retry policy, and the cache and cancel
 * flags. Subclasses supply parseNetworkResponse and deliverResponse, while the base class sends
 * errors to the error listener. compareTo orders requests in the queue, and finish hands the
 * request back to its owning queue.
 */
package com.android.volley.request.base;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.common.VolleyCommons;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.base.VolleyError;
import com.android.volley.retry.DefaultRetryPolicy;
import com.android.volley.retry.RetryPolicy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of all requests. The method is one of the VolleyCommons method codes. The sequence number
 * is set by the caller (it is handed back to the listeners) and is not changed by the queue.
 */
public abstract class Request<T> implements Comparable<Request<T>> {

    private final byte mMethod;
    private final String mOriginUrl;
    /**
     * setUrl can change this one, and the network and the cache key use it, while listeners are
     * given mOriginUrl.
     */
    private String mUrl;
    private final Response.ErrorListener mErrorListener;
    private final long mRequestBirthTime = System.currentTimeMillis();

    private int mSequence;
    /**
     * Tie-breaker for equal priorities in compareTo, set from outside through setOrder.
     */
    private int mOrder;
    private Object mTag;
    private HashMap<String, ?> mParams;
    private boolean mShouldCache = true;
    /**
     * volatile because cancel may be called on one thread and read at delivery on another.
     */
    private volatile boolean mCanceled;
    private RetryPolicy mRetryPolicy;
    private RequestQueue mRequestQueue;

    public Request(byte method, String url, Response.ErrorListener listener,
                   boolean isUseDefaultRetryPolicy) {
        mMethod = method;
        mOriginUrl = url;
        mUrl = url;
        mErrorListener = listener;
        // With false, no policy is set here and one must come from setRetryPolicy. Until then
        // getTimeoutMs uses DEFAULT_TIMEOUT_MS and BasicNetwork gives up at the first retryable
        // failure.
        if (isUseDefaultRetryPolicy) {
            setRetryPolicy(new DefaultRetryPolicy());
        }
    }

    public byte getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** The url the request was made with. */
    public String getOriginUrl() {
        return mOriginUrl;
    }

    public String getCacheKey() {
        // GET is keyed by the url alone; other methods get their code as a prefix, so a method
        // code of 1 gives "1-" + url, keeping them apart from GET entries for the same url.
        return mMethod == VolleyCommons.REQUEST_METHOD_GET ? mUrl : mMethod + "-" + mUrl;
    }

    public long getRequestBirthTime() {
        return mRequestBirthTime;
    }

    public Request<?> setSequence(int sequence) {
        mSequence = sequence;
        return this;
    }

    public int getSequence() {
        return mSequence;
    }

    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    public Response.ErrorListener getErrorListener() {
        return mErrorListener;
    }

    /** The map is kept, not copied; values are sent as their string form. */
    public void setParams(HashMap<String, ?> params) {
        mParams = params;
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getParams() throws AuthFailureError {
        return (HashMap<String, String>) mParams;
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    public String getParamsEncoding() {
        return VolleyCommons.ENCODING_UTF8;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    /** The parameters form-encoded, or null without parameters. */
    public byte[] getBody() throws AuthFailureError {
        Map<String, ?> params = getParams();
        // An absent or empty map gives null, and BasicNetwork then writes no body.
        if (params == null || params.size() == 0) {
            return null;
        }
        String encoding = getParamsEncoding();
        StringBuilder encodedParams = new StringBuilder();
        try {
            // Pairs are joined in the map's iteration order; for example {q: "a b"} becomes q=a+b,
            // since URLEncoder encodes a space as a plus.
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (encodedParams.length() > 0) {
                    encodedParams.append('&');
                }
                encodedParams.append(URLEncoder.encode(entry.getKey(), encoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(String.valueOf(entry.getValue()), encoding));
            }
            return encodedParams.toString().getBytes(encoding);
        } catch (UnsupportedEncodingException uee) {
            // Rethrown unchecked so getBody's signature declares only AuthFailureError.
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    public VolleyCommons.Priority getPriority() {
        return VolleyCommons.Priority.NORMAL;
    }

    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public int getTimeoutMs() {
        // BasicNetwork reads this before each attempt, so a policy that grows the timeout on retry
        // makes the next attempt longer.
        return mRetryPolicy == null ? DefaultRetryPolicy.DEFAULT_TIMEOUT_MS
                : mRetryPolicy.getCurrentTimeout();
    }

    public Request<?> setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
        return this;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        mRequestQueue = requestQueue;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    /** Takes the request out of its queue's set of current requests. */
    public void finish(String tag) {
        // Does nothing while no queue has been set.
        if (mRequestQueue != null) {
            mRequestQueue.finish(this);
        }
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public VolleyError parseNetworkError(VolleyError volleyError) {
        return volleyError;
    }

    public abstract void deliverResponse(Response<T> response);

    public void deliverError(VolleyError error) {
        // Listeners get the original url, so they see the url the request was made with even after
        // setUrl.
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error, getOriginUrl(), getSequence(), getRequestBirthTime());
        }
    }

    /** Higher priority first, then the order the requests were added in. */
    @Override
    public int compareTo(Request<T> other) {
        VolleyCommons.Priority left = getPriority();
        VolleyCommons.Priority right = other.getPriority();
        // right.ordinal() - left.ordinal() is negative when this request's priority is declared
        // later in the enum, so later constants sort first. With equal priorities, orders 3 and 5
        // give -2, so the request added first goes first.
        return left == right ? mOrder - other.mOrder : right.ordinal() - left.ordinal();
    }

    @Override
    public String toString() {
        return (mCanceled ? "[X] " : "[ ] ") + getUrl() + " " + getPriority() + " " + mSequence;
    }
}
