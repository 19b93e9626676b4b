// Stand-in for the OneAPM agent, which no registry serves: keeps the token and user details it is
// given and starts nothing; no report leaves the device.
package com.oneapm.agent.android;

import android.content.Context;

import com.oneapm.agent.android.core.utils.ContextConfig;

public final class OneApmAgent {
    private static ContextConfig contextConfig;
    private static boolean started;

    private final Context context;
    private String token;

    private OneApmAgent(Context context) {
        this.context = context;
    }

    public static void setContextConfig(ContextConfig config) {
        contextConfig = config;
    }

    public static OneApmAgent init(Context context) {
        return new OneApmAgent(context);
    }

    public OneApmAgent setToken(String token) {
        this.token = token;
        return this;
    }

    public void start() {
        started = true;
    }
}
