// Stand-in for the TrustDefender device-profiling SDK's per-request options (the SDK is not served).
package com.dalsalio.TrustDefender;

/** Options of one profile request. */
public class ProfilingOptions {

    String sessionId;

    public ProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }
}
