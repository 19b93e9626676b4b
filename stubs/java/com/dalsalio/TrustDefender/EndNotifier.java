// Stand-in for the TrustDefender device-profiling SDK's completion callback (the SDK is not served).
package com.dalsalio.TrustDefender;

/** Told when a profile request has finished. */
public interface EndNotifier {

    void complete(Profile.Result result);
}
