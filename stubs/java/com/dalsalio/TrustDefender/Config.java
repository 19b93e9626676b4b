// Stand-in for the TrustDefender device-profiling SDK's configuration (the SDK is not served).
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/** Settings handed to TrustDefender.init. */
public class Config {

    String orgId;
    String fpServer;
    Context context;
    long timeoutMs;
    boolean registerForLocationServices;
    boolean registerForPush;

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setTimeout(int timeout, TimeUnit unit) {
        this.timeoutMs = unit.toMillis(timeout);
        return this;
    }

    public Config setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    public Config setRegisterForPush(boolean register) {
        this.registerForPush = register;
        return this;
    }
}
