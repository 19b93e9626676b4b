/*
 * Names each new thread with a fixed prefix plus a running count.
 */
package com.selritix.jollychic.common.tool.executor;

import java.util.concurrent.ThreadFactory;

/**
 * 用于给线程池内的线程起名字
 */
@SuppressWarnings("unused")
public class BaseThreadFactory implements ThreadFactory {
    private String newThreadPrefixName;
    private int counter;

    /**
     * @param newThreadPrefixName threadFactory里拼接的新建线程的名字前缀
     */
    public BaseThreadFactory(String newThreadPrefixName) {
        this.newThreadPrefixName = newThreadPrefixName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Pre-increment starts numbering at 1: prefix "io-" gives "io-1", then "io-2"; a null
        // prefix yields "null1".
        String threadName = newThreadPrefixName + (++counter);
        return new Thread(runnable, threadName);
    }
}
