package com.ll.lib.log.logger.printer;

import com.ll.lib.log.logger.adapter.LogAdapter;

/**
 * Contract behind the static Logger facade, which creates one DefaultPrinter on first use and
 * forwards addAdapter2, tag and log2 to it. t returns a Printer so a tag and a logging call can be
 * chained, e.g. Logger.tag("Net").d("x").
 */
public interface Printer {

    /**
     * Adds new log adapter.
     */
    void addAdapter(LogAdapter adapter);

    /**
     * Uses the given tag for logging.
     *
     * @param tag is the tag to use
     * @return {@link Printer}
     */
    Printer t(String tag);

    /**
     * Clear all the adapters
     */
    void clearLogAdapters();

    /**
     * Logs a message with the given priority.
     *
     * @param priority is the log priority
     * @param tag      is the tag to identify the log (if available)
     * @param message  is the log message
     * @param throwable    is the throwable error (if available).
     */
    void log(int priority, String tag, String message, Throwable throwable);

    /**
     * Logs the given object at debug level.
     *
     * @param object is the object to log.
     */
    void d(Object object);

    /**
     * Logs a debug message.
     *
     * @param message    is the message you would like logged.
     * @param args is one or more arguments to be formatted into the message.
     */
    void d(String message, Object... args);

    /**
     * Logs an error message.
     *
     * @param message    is the message you would like logged.
     * @param args is one or more arguments to be formatted into the message.
     */
    void e(String message, Object... args);

    /**
     * Logs an error message with its throwable.
     *
     * @param throwable is the throwable to be logged.
     * @param message      is the message you would like logged.
     * @param args   is one or more arguments to be formatted into the message.
     */
    void e(Throwable throwable, String message, Object... args);

    /**
     * Logs an info message.
     *
     * @param message    is the message you would like logged.
     * @param args is one or more arguments to be formatted into the message.
     */
    void i(String message, Object... args);

    /**
     * Allow you to print the log as JSON
     *
     * @param tag is the tag of the log
     * @param json is the raw JSON
     */
    void json(String tag, String json);

    /**
     * Logs a verbose message.
     *
     * @param message    is the message you would like logged.
     * @param args is one or more arguments to be formatted into the message.
     */
    void v(String message, Object... args);

    /**
     * Logs a warning message.
     *
     * @param message    is the message you would like logged.
     * @param args is one or more arguments to be formatted into the message.
     */
    void w(String message, Object... args);

    /**
     * Logs a "what a terrible failure" message.
     *
     * @param message    is the message you would like logged.
     * @param args is one or more arguments to be formatted into the message.
     */
    void wtf(String message, Object... args);

    /**
     * Allow you to print the log as XML
     *
     * @param xml is the raw XML
     */
    void xml(String xml);
}
