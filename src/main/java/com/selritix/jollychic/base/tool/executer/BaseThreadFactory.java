/*
 * Thread factory that names each new thread with a fixed prefix followed by a counter starting at
 * 1.
 */
package com.selritix.jollychic.base.tool.executer;

import java.util.concurrent.ThreadFactory;

public class BaseThreadFactory implements ThreadFactory {

    private int counter;
    private String newThreadPrefixName;

    public BaseThreadFactory(String newThreadPrefixName) {
        this.newThreadPrefixName = newThreadPrefixName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Pre-incrementing the counter makes the first name end in 1; for example, prefix "job-"
        // yields job-1, then job-2.
        String newThreadFullName = newThreadPrefixName + (++counter);
        return new Thread(runnable, newThreadFullName);
    }
}
