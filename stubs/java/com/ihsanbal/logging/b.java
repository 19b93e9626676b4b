// Stand-in for the OkHttp logging interceptor library's print level (not served under these names).
package com.ihsanbal.logging;

/** How much of a call the interceptor logs. */
public enum b {
    /** Nothing. */
    NONE,
    /** Method, url, status and time. */
    BASIC,
    /** BASIC and the headers. */
    HEADERS,
    /** HEADERS and the bodies. */
    BODY
}
