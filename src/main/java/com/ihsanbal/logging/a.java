package com.ihsanbal.logging;

import java.util.logging.Level;

/**
 * Writes log lines through java.util.logging, optionally with an alternating tag prefix.
 */

class a {

    private static String[] a = {". ", " ."};
    /**
     * Shared by every caller, so the prefix alternates across all tags, not per tag.
     */
    private static int b = 0;     // 当前Prefix

    static void a(int priority, String tag, String message, boolean useTagPrefix) {
        // With the prefix on, one tag maps to two distinct loggers, one per prefix.
        tag = a(tag, useTagPrefix);
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(useTagPrefix ? tag : tag);
        switch (priority) {
            // Only priority 4 logs at INFO; every other value logs at WARNING.
            case 4:
                logger.log(Level.INFO, message);
                break;
            default:
                logger.log(Level.WARNING, message);
                break;
        }
    }

    // alternates between the two prefixes so consecutive tags differ
    private static String a(String tag, boolean useTagPrefix) {
        if (useTagPrefix) {
            b = b ^ 1;
            return a[b] + tag;
        } else {
            return tag;
        }
    }
}
