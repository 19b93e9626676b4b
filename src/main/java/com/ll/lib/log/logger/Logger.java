/*
 * Static entry point that forwards adapter registration, tagging and logging to one shared
 * Printer, which is created lazily as a DefaultPrinter on first use.
 */
package com.ll.lib.log.logger;

import com.ll.lib.log.logger.adapter.LogAdapter;
import com.ll.lib.log.logger.printer.DefaultPrinter;
import com.ll.lib.log.logger.printer.Printer;

public final class Logger {

    private static Printer printer;

    private Logger() {
        // no instance
    }

    public static void addAdapter2(LogAdapter adapter) {
        getPrinter().addAdapter(adapter);
    }

    public static Printer tag(String tag) {
        return getPrinter().t(tag);
    }

    public static void log2(int priority, String tag, String message, Throwable throwable) {
        getPrinter().log(priority, tag, message, throwable);
    }


    /**
     * Synchronized so that threads racing on the first call still end up sharing a single printer
     * instance.
     */
    private static synchronized Printer getPrinter() {
        if (printer == null) {
            printer = new DefaultPrinter();
        }
        return printer;
    }
}
