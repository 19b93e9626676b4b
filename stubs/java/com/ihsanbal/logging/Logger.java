// Stand-in for the OkHttp logging interceptor library's custom log output (not served under these
// names).
package com.ihsanbal.logging;

/** Receives every log line instead of java.util.logging. */
public interface Logger {

    void log(int level, String tag, String msg);
}
