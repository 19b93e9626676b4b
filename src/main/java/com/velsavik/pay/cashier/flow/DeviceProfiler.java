/*
 * Starts a device-profiling request through the TrustDefender library and returns its session id.
 * startDeviceProfiling builds a configuration and initializes the shared library instance on every
 * call. It then issues a profile request whose completion reaches ProfilingListener, which logs
 * the status and starts a package scan.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.util.Log;

import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.TrustDefender;

import java.util.concurrent.TimeUnit;

public class DeviceProfiler {
    private final String orgId = "YOUR_ORG_ID";
    private final String fpServer = "h.online-metrix.net";
    private final String logTag = "OpenFPService";
    class ProfilingListener implements EndNotifier {
        private ProfilingListener() {
        }

        @Override
        public void complete(Profile.Result result) {
            result.getSessionID();

            Log.i("<YourAppName>Completion", "Profile completed with: "
                    +result.getStatus().toString() + " - " + result.getStatus().getDesc());

            TrustDefender trustDefenderInstance = TrustDefender.getInstance();
            trustDefenderInstance.doPackageScan();
        }
    }

    public String startDeviceProfiling(Context context, String token) {
        Config config = new Config()
                            .setOrgId(orgId)
                            .setFPServer(fpServer)
                            .setContext(context.getApplicationContext());
        // A profiling request gives up after 10 seconds.
        config.setTimeout(10, TimeUnit.SECONDS)
                .setRegisterForLocationServices(true)
                .setRegisterForPush(true);
        TrustDefender.getInstance().init(config);
        // The current time in milliseconds is appended, so two calls with the same token produce
        // different session ids.
        String sessionID = "cashier_risk_manager" + token + System.currentTimeMillis();
        ProfilingOptions options = new ProfilingOptions()
                .setSessionID(sessionID);
        Profile.Handle profileHandle = TrustDefender
                .getInstance()
                .doProfileRequest(options, new ProfilingListener());
        Log.d(logTag, "Session id = " + profileHandle.getSessionID());
        // Returns an empty string instead of null when the handle has no session id.
        return profileHandle.getSessionID() != null ? profileHandle.getSessionID() : "";
    }
}
