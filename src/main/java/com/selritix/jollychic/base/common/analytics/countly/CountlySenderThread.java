/*
 * Background consumer that drains a bounded queue of parameter maps and sends each one through the
 * Countly sender named by the map's c_sender entry. Producers call enqueue, which drops the oldest
 * item when the queue is nearly full. run() blocks on take(), strips the flag, sends the map and
 * then returns it to ParamsPool for reuse. stopSender sets the stop flags, empties the queue and
 * the pool, and interrupts the blocking take so that run() can exit. isStalled lets a caller
 * detect a backlog that is not being drained.
 */
package com.selritix.jollychic.base.common.analytics.countly;

import android.os.Process;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.countly.sender.AtyStartSender;
import com.selritix.jollychic.base.common.analytics.countly.sender.AtyStopSender;
import com.selritix.jollychic.base.common.analytics.countly.sender.EventSender;
import com.selritix.jollychic.base.common.analytics.countly.sender.FmtStartSender;
import com.selritix.jollychic.base.common.analytics.countly.sender.FmtStopSender;
import com.selritix.jollychic.base.common.analytics.countly.sender.base.ICountlySender;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.IResponseRunnable;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.ll.lib.log.LogFacade;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * <pre>
 *     desc   : Countly 发送器后台 Job
 * </pre>
 */
class CountlySenderThread extends Thread {

    /**
     * Cleared only by stopSender; isRunning reports it.
     */
    private boolean running = true;
    /**
     * The loop condition in run(); once it is true, the thread exits at its next check or when
     * interrupted.
     */
    private boolean stopped;
    private long startTime;
    /**
     * Time of the last take(). It stays 0 until the first item is taken, and isStalled treats that
     * as no idle time.
     */
    private long lastSendTime;

    /** 有界缓存队列，队列将满时丢弃最早的数据 **/
    private BlockingQueue<Map<String, String>> queue;
    /**
     * Keyed by each sender's getSenderFlag(), which is matched against the c_sender value of
     * queued maps.
     */
    private Map<String, ICountlySender> senders;

    CountlySenderThread() {
        super("CountlySenderJob");
    }

    synchronized void enqueue(@NonNull Map<String, String> paramsMap) {
        // The queue is built with capacity 30, and add throws when the queue is full. At 29 items
        // the head is dropped first (29 → poll → 28 → add → 29), so the queue never holds more
        // than 29.
        if (getQueue().size() >= 29) {
            getQueue().poll();
        }
        getQueue().add(paramsMap);
    }

    /**
     * 停止发送线程，清空队列及参数池
     */
    synchronized void stopSender() {
        stopped = true;
        this.running = false;
        if (queue != null) {
            queue.clear();
        }

        ParamsPool.getInstance().clear();
        // Wakes a thread blocked in take(); the InterruptedException handler sees stopped and
        // returns.
        interrupt();
    }

    boolean isStopped() {
        return stopped;
    }

    boolean isRunning() {
        return running;
    }

    synchronized boolean isStalled() {
        long idleTimes;
        if (lastSendTime > 0) {
            idleTimes = System.currentTimeMillis() - lastSendTime;
        } else {
            idleTimes = 0;
        }
        int dataSize = getQueue().size();
        //队列积压超过 10 条且超过 15 秒未取出数据时，视为线程卡死
        boolean stalled = dataSize > 10 && idleTimes > 15000;
        if (stalled) {
            // Example: 12 queued items, 20000 ms idle and 3 minutes since start send the label
            // "12,20,3".
            HitSender.sendEvent("Test", "BiJobDead", dataSize + "," + idleTimes / 1000 + "," + (System.currentTimeMillis() - startTime) / 60000);
        }
        return stalled;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        startTime = System.currentTimeMillis();

        while (!stopped) {
            try {
                // Blocks until an item arrives or the thread is interrupted.
                Map<String, String> paramsMap = getQueue().take();
                lastSendTime = System.currentTimeMillis();
                if (paramsMap != null) {
                    // The routing key is removed so that it is not sent as a parameter. A map that
                    // held only c_sender is then empty and is skipped.
                    String senderFlag = paramsMap.remove("c_sender");
                    ICountlySender countlySender = getSenders().get(senderFlag);
                    if (countlySender == null || paramsMap.isEmpty()) {
                        logMissingSender(senderFlag, countlySender);
                        // A skipped map is not recycled to the pool.
                        continue;
                    }

                    countlySender.sendDataFacade(paramsMap);
                    // The pool clears this map and may hand it out again, so producers must not
                    // keep using a map after enqueue.
                    ParamsPool.getInstance().recycle(paramsMap);
                } else if (stopped) {
                    return;
                }
            } catch (InterruptedException ignored) {
                //当必需要退出线程时，线程被终止
                if (stopped) {
                    return;
                }
            } catch (Exception e) {
                // Any other failure is logged, and the loop moves on to the next item.
                logException(e);
            }
        }
    }

    @NonNull
    private synchronized BlockingQueue<Map<String, String>> getQueue() {
        if (queue == null) {
            // Created lazily, so enqueue and isStalled work before run starts.
            queue = new ArrayBlockingQueue<>(30);
        }
        return queue;
    }

    @NonNull
    private synchronized Map<String, ICountlySender> getSenders() {
        if (senders == null) {
            // All five senders are registered together on the first lookup; if two senders share a
            // flag, only the later one is kept.
            senders = new HashMap<>(5);
            registerSender(senders, new AtyStartSender());
            registerSender(senders, new AtyStopSender());
            registerSender(senders, new FmtStartSender());
            registerSender(senders, new FmtStopSender());
            registerSender(senders, new EventSender());
        }
        return senders;
    }

    private void registerSender(@NonNull Map<String, ICountlySender> senders, @NonNull ICountlySender iCountlySender) {
        senders.put(iCountlySender.getSenderFlag(), iCountlySender);
    }

    private void logException(Exception e) {
        final String tag = "CountlySenderJob";
        String message = "saveErrorLogAndThrowException(Exception) -> " + LogUtil.getStackTrace(e);
        LogFacade.logErrorTagged(tag, message);
        // In debug builds the error is also posted to UseCaseExecutor as an ExceptionRunnable.
        if (ToolAppExt.getEnvHome().isDebug()) {
            IResponseRunnable.ExceptionRunnable response = new IResponseRunnable.ExceptionRunnable(CountlySenderThread.class, e);
            UseCaseExecutor.getInstance().post(response);
        }
    }

    private void logMissingSender(String senderFlag, ICountlySender countlySender) {
        final String tag = "CountlySenderJob";
        String message = "重要值为null！senderFlag:" + senderFlag + ", sender:" + countlySender;
        LogFacade.logErrorTagged(tag, "saveErrorLogAndThrowException(String, ICountlySender) -> " + message);
        if (ToolAppExt.getEnvHome().isDebug()) {
            IResponseRunnable.ExceptionRunnable response = new IResponseRunnable.ExceptionRunnable(CountlySenderThread.class, new IllegalStateException(message));
            UseCaseExecutor.getInstance().post(response);
        }
    }

}
