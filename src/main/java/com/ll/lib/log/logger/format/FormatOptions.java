/*
 * Formats one log call into several logcat lines. log first works out the tag, then writes an
 * optional thread line, then up to methodCount stack frames of the caller, then one line per line
 * of the message, all at the same priority and through the same writer. The caller's frames are
 * found by scanning the current stack for the first frame after the logger's own frames, then
 * moving methodOffset frames further. Options are fixed once build() has run, since every field is
 * final and copied from the Builder.
 */
package com.ll.lib.log.logger.format;

import com.ll.lib.log.logger.writer.LogWriter;
import com.ll.lib.log.logger.writer.LogcatWriter;

/**
 * Console format: optional thread line, the calling methods (methodCount of them, skipping
 * methodOffset frames above the logger) and the message, each line written to logcat under the
 * global tag, or "tag-onceTag" when a call names its own tag.
 */
public class FormatOptions implements Format {

    /**
     * Frames of the logger (its package and LogFacade) are skipped before methodOffset applies.
     */
    private static final String LOGGER_PACKAGE = "com.ll.lib.log.logger.";
    /**
     * Prefix match, so nested and inner classes of LogFacade are skipped too.
     */
    private static final String FACADE = "com.ll.lib.log.LogFacade";

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;
    private final LogWriter writer;

    /**
     * Copies each builder value, so later changes to the builder do not reach this instance.
     */
    private FormatOptions(Builder builder) {
        this.showThreadInfo = builder.showThreadInfo;
        this.methodCount = builder.methodCount;
        this.methodOffset = builder.methodOffset;
        this.tag = builder.tag;
        this.writer = builder.writer;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder with the default options.
     */
    public static Builder instance() {
        return new Builder();
    }

    @Override
    public void log(int priority, String onceTag, String message) {
        // Worked out once per call, so every line of one message shares the same tag.
        String logTag = formatTag(onceTag);
        if (showThreadInfo) {
            writer.log(priority, logTag, "Thread: " + Thread.currentThread().getName());
        }
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            // Example: with the stack [VMStack, Thread, FormatOptions, LogFacade, MainActivity,
            // ...] the first caller is MainActivity; methodOffset 1 starts one frame further, at
            // its own caller.
            int start = firstCallerIndex(trace) + methodOffset;
            // Stops at methodCount lines or the end of the stack, whichever comes first, so a
            // large offset writes no frame lines.
            for (int i = start, n = 0; i < trace.length && n < methodCount; i++, n++) {
                StackTraceElement e = trace[i];
                writer.log(priority, logTag, e.getClassName() + "." + e.getMethodName()
                        + " (" + e.getFileName() + ":" + e.getLineNumber() + ")");
            }
        }
        // String.valueOf turns a null message into "null"; each line is written separately so that
        // multi-line messages keep their layout in logcat.
        for (String line : String.valueOf(message).split(System.getProperty("line.separator"))) {
            writer.log(priority, logTag, line);
        }
    }

    private String formatTag(String onceTag) {
        // Example: tag "PRETTY_LOGGER" and onceTag "Net" give "PRETTY_LOGGER-Net"; a null, empty
        // or equal onceTag keeps the global tag alone.
        if (onceTag != null && onceTag.length() > 0 && !onceTag.equals(tag)) {
            return tag + "-" + onceTag;
        }
        return tag;
    }

    /**
     * Frames before the first logger frame, such as the VM's own stack frames, are skipped because
     * inLogger is still false there; a stack with no frame after the logger gives 0.
     */
    private static int firstCallerIndex(StackTraceElement[] trace) {
        boolean inLogger = false;
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            boolean logger = name.startsWith(LOGGER_PACKAGE) || name.startsWith(FACADE);
            if (inLogger && !logger) {
                return i;
            }
            inLogger |= logger;
        }
        return 0;
    }

    public static final class Builder {
        /**
         * Defaults: thread line on, two caller frames, no offset, tag "PRETTY_LOGGER".
         */
        boolean showThreadInfo = true;
        int methodCount = 2;
        int methodOffset = 0;
        String tag = "PRETTY_LOGGER";
        LogWriter writer;

        private Builder() {
        }

        public Builder showThreadInfo(boolean showThreadInfo) {
            this.showThreadInfo = showThreadInfo;
            return this;
        }

        public Builder methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }

        public Builder methodOffset(int methodOffset) {
            this.methodOffset = methodOffset;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public FormatOptions build() {
            // A builder with no writer gets a LogcatWriter, so log never meets a null writer from
            // this path.
            if (writer == null) {
                writer = new LogcatWriter();
            }
            return new FormatOptions(this);
        }
    }
}
