// Stand-in for the TrustDefender profiling SDK's internal address helpers (the SDK is not served).
package com.dalsalio.TrustDefender.internal;

import java.util.Map;
import java.util.regex.Pattern;

/** Formatting and checks of the addresses NetworkIdentity gathers. */
final class NetAddressUtil {

    private static final Pattern MAC = Pattern.compile("([0-9a-f]{2}:){5}[0-9a-f]{2}");

    private NetAddressUtil() {
    }

    static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    /** Lower-case hex bytes joined by ':'. */
    static String formatMac(byte[] address) {
        StringBuilder mac = new StringBuilder();
        for (byte b : address) {
            if (mac.length() > 0) {
                mac.append(':');
            }
            mac.append(String.format("%02x", b & 0xff));
        }
        return mac.toString();
    }

    /** Six bytes, and not all zero. */
    static boolean isValidMac(String mac) {
        return mac != null && MAC.matcher(mac).matches() && !mac.equals("00:00:00:00:00:00");
    }

    /** The keys joined by ',' in the map's order; null for an empty map. */
    static String mapToString(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (String key : map.keySet()) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(key);
        }
        return joined.toString();
    }
}
