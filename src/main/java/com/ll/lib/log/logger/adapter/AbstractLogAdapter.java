/*
 * Base adapter that filters by a minimum priority and hands messages to its Format, silently
 * dropping them when no format was given.
 */
package com.ll.lib.log.logger.adapter;

import com.ll.lib.log.logger.format.Format;

abstract class AbstractLogAdapter implements LogAdapter {
    private final Format format;
    private int lowestPriority;

    AbstractLogAdapter(Format format) {
        this.format = format;
    }

    @Override
    public void setLowestPriority(int lowestPriority) {
        this.lowestPriority = lowestPriority;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // lowestPriority starts at 0, so until it is set every priority passes; the tag is not
        // consulted, and log does not check this itself.
        return lowestPriority <= priority;
    }

    @Override
    public void log(int priority, String tag, String message) {
        if (format != null) {
            format.log(priority, tag, message);
        }
    }
}
