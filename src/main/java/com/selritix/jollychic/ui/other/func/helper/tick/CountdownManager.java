/*
 * Runs a set of countdowns from one handler message posted once per second, keyed by tag and held
 * through weak references. register stamps a start time, stores the item and schedules a tick.
 * Each tick calls tickAll, which drops inactive items, works out elapsed seconds for each running
 * item, and either refreshes its view or finishes it. updateSchedule then posts the next message
 * only while some live item is not stopped. start and stop only flip an item's flag, and elapsed
 * time keeps counting by the wall clock while an item is stopped. The map and handler are created
 * lazily and shared by all calls.
 */
package com.selritix.jollychic.ui.other.func.helper.tick;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CountdownManager {


    private Handler handler;
    private static CountdownManager instance;
    /**
     * Weak references let registered items be collected; a cleared reference is skipped on each
     * tick.
     */
    private Map<String, WeakReference<CountdownItem>> countdowns;

    private final byte mode = 1;


    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }


    /**
     * An empty tag or a null item is ignored, and a repeated tag replaces the earlier entry.
     */
    public void register(String tag, CountdownItem item) {
        if (TextUtils.isEmpty(tag) || item == null) {
            return;
        }

        onRegistered(tag, item);

        // Must run before the item is stored, so the first tick measures from a real time. A start
        // time of 0 would make elapsed seconds equal the current epoch seconds and finish the item
        // at once.
        markStartTime(item);

        getCountdowns().put(tag, new WeakReference<>(item));
        // Posts only when no tick is pending, so several registrations never stack up extra ticks.
        scheduleTick();
    }


    /**
     * The start time is not reset, so seconds that passed while the item was stopped still count.
     */
    public void start(String tag) {
        setStopped(countdowns, tag, false);

        updateSchedule(countdowns);
    }


    /**
     * Does not cancel the pending tick; that tick skips stopped items, and updateSchedule cancels
     * the next one if nothing is left running.
     */
    public void stop(String tag) {
        setStopped(countdowns, tag, true);
    }


    public void remove(String tag) {
        if (countdowns != null && tag != null) {
            countdowns.remove(tag);

            updateSchedule(countdowns);
        }
    }


    public void clear() {
        if (countdowns != null) {
            countdowns.clear();
        }
    }


    public boolean contains(String tag) {
        return tag != null && countdowns != null && countdowns.containsKey(tag);
    }


    private void onRegistered(@NonNull String tag, @NonNull CountdownItem item) {
    }


    /**
     * A start time of zero or below counts as unset; a positive value passed in the constructor is
     * kept.
     */
    private void markStartTime(@NonNull CountdownItem item) {
        if (item.getStartTime() <= 0) {
            item.setStartTime(System.currentTimeMillis()/1000);
        }
    }


    @NonNull
    private Map<String, WeakReference<CountdownItem>> getCountdowns() {
        if (countdowns == null) {
            countdowns = new ConcurrentHashMap<>(5);
        }
        return countdowns;
    }


    private void setStopped(Map<String, WeakReference<CountdownItem>> countdowns, String tag, boolean stopped) {
        if (TextUtils.isEmpty(tag) || countdowns == null) {
            return;
        }
        WeakReference<CountdownItem> itemReference = countdowns.get(tag);
        if (itemReference == null) {
            return;
        }
        CountdownItem item = itemReference.get();
        if (item != null) {
            item.setStopped(stopped);
        }
    }


    private void updateSchedule(Map<String, WeakReference<CountdownItem>> countdowns) {
        if (hasActive(countdowns)) {
            scheduleTick();
        } else {
            cancelTick();
        }
    }


    /**
     * Checks only the stopped flag and whether the reference is live, not isActive.
     */
    private boolean hasActive(Map<String, WeakReference<CountdownItem>> countdowns) {
        if (countdowns != null) {
            for (WeakReference<CountdownItem> itemReference : countdowns.values()) {
                if (itemReference == null) {
                    continue;
                }

                CountdownItem item = itemReference.get();
                if (item != null && item.isStopped() == false) {
                    return true;
                }
            }
        }
        return false;
    }


    private void scheduleTick() {
        if (!getHandler().hasMessages(1)) {
            getHandler().sendEmptyMessageDelayed(1, 1000);
        }
    }


    private void cancelTick() {
        // A null handler means nothing was ever scheduled, so there is no message to remove.
        if (handler != null) {
            getHandler().removeMessages(1);
        }
    }


    @NonNull
    private Handler getHandler() {
        if (handler == null) {
            // Bound to the Looper of the thread that first schedules a tick, so the first register
            // must happen on a thread with a Looper. All ticks and item callbacks then run on that
            // thread. Returning false also lets the Handler's own handleMessage run.
            handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    tickAll(countdowns);
                    updateSchedule(countdowns);
                    return false;
                }
            });
        }
        return handler;
    }


    private void tickAll(Map<String, WeakReference<CountdownItem>> countdowns) {
        if (countdowns == null) {
            return;
        }

        // Removing entries while iterating does not throw here, because ConcurrentHashMap
        // iterators are weakly consistent.
        for (String tag : countdowns.keySet()) {
            WeakReference<CountdownItem> reference = countdowns.get(tag);
            if (reference == null) {
                continue;
            }

            CountdownItem item = reference.get();
            if (item == null) {
                continue;
            }

            if (!item.isActive()) {
                countdowns.remove(tag);
                continue;
            }

            if (item.isStopped() == false) {
                tickOne(countdowns, tag);
            }
        }
    }


    private void tickOne(@NonNull Map<String, WeakReference<CountdownItem>> countdowns, @NonNull String tag) {
        WeakReference<CountdownItem> itemReference = countdowns.get(tag);
        if (itemReference == null) {return;}

        CountdownItem item = itemReference.get();
        if (item == null) {return;}

        long currTime = System.currentTimeMillis()/1000;
        // Example: start 100, duration 10. At 105 the view gets 5; at 110 elapsed equals duration,
        // so it gets 0. At 111 elapsed exceeds duration and the item finishes.
        long tickDuration = currTime - item.getStartTime();
        if (tickDuration > item.getDuration()) {
            countdowns.remove(tag);
            // The duration is zeroed before onFinish, so the callback sees a duration of 0.
            item.setDuration(0);
            item.onFinish();

        } else if (item.getTimeView() != null) {
            item.getTimeView().refreshTime(item.getDuration() - tickDuration);
            item.onTick();

        } else {
            // An item with no view is dropped without onFinish being called.
            countdowns.remove(tag);
        }
    }
}
