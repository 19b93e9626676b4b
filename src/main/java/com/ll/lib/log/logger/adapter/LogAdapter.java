package com.ll.lib.log.logger.adapter;

/**
 * Destination for log messages, filtered by a lowest priority.
 */

public interface LogAdapter {

    void setLowestPriority(int lowestPriority);

    /**
     * Checked apart from log; log in AbstractLogAdapter applies no priority filter.
     */
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
