/*
 * Turns a priority, tag and message into output for a destination.
 */
package com.ll.lib.log.logger.format;

public interface Format {

    void log(int priority, String tag, String message);
}
