// Stand-in for the TrustDefender profiling SDK's internal interface-list source (the SDK is not
// served).
package com.dalsalio.TrustDefender.internal;

/** Interface list read by the platform layer; none here, so NetworkIdentity enumerates itself. */
final class NetworkInterfaceSource {

    private static final NetworkInterfaceSource INSTANCE = new NetworkInterfaceSource();

    private NetworkInterfaceSource() {
    }

    static NetworkInterfaceSource getInstance() {
        return INSTANCE;
    }

    NetworkIdentity.InterfaceInfo[] getInterfaces() {
        return null;
    }
}
