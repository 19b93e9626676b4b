/*
 * Base exception for request failures, holding the server's NetworkResponse when one came back
 * and, if set, the time the network took.
 */
package com.android.volley.error.base;

import com.android.volley.NetworkResponse;

/**
 * Base of every error a request can end with. networkResponse is set when the server answered.
 */
public class VolleyError extends Exception {

    /**
     * Only the NetworkResponse constructor sets this, and every other constructor leaves it null,
     * so check it before reading a status or body.
     */
    public NetworkResponse networkResponse;
    /**
     * Stays 0 unless setNetworkTimeMs is called.
     */
    private long networkTimeMs;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        networkResponse = null;
    }

    public VolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    public long getNetworkTimeMs() {
        return networkTimeMs;
    }
}
