package com.android.volley.retry;

import com.android.volley.error.base.VolleyError;

/**
 * Timeout and retry rule of one request.
 */
public interface RetryPolicy {

    int getCurrentTimeout();

    int getCurrentRetryCount();

    /**
     * Prepares the next attempt; throws the error when no attempt is left.
     */
    void retry(VolleyError error) throws VolleyError;
}
