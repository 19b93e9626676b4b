// Stand-in for the OkHttp logging interceptor library's text helper (not served under these names).
package com.ihsanbal.logging;

final class e {

    private e() {
    }

    /** True for null or "". */
    static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
