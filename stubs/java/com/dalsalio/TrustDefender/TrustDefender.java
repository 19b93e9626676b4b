// Stand-in for the TrustDefender device-profiling SDK (the SDK is not served). It sends nothing:
// a profile request completes at once, on the main thread, with the session id it was given.
package com.dalsalio.TrustDefender;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/** Device profiling entry point. */
public class TrustDefender {

    private static final TrustDefender INSTANCE = new TrustDefender();

    private Config config;
    private String sessionId;

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Config config) {
        this.config = config;
    }

    /** The session id is the one in the options, or a new random one. */
    public synchronized Profile.Handle doProfileRequest(ProfilingOptions options, final EndNotifier notifier) {
        if (config == null) {
            throw new IllegalStateException("init must be called before doProfileRequest");
        }
        sessionId = options != null && options.sessionId != null ? options.sessionId
                : UUID.randomUUID().toString().replace("-", "");
        final Profile.Result result = new Profile.Result(sessionId, Profile.Status.THM_OK);
        if (notifier != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifier.complete(result);
                }
            });
        }
        return new Profile.Handle(sessionId);
    }

    public synchronized String getSessionID() {
        return sessionId;
    }

    /** No packages are scanned. */
    public void doPackageScan() {
    }
}
