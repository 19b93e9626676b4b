/*
 * Keeps one process-wide registry of named channels, each a LiveEvent subclass that also
 * implements Observable. A channel is created on its first lookup and stays in the registry, so
 * every later lookup by that name gets the same object. Callers get the singleton through
 * getInstance, fetch a channel by name, then observe it (plain or sticky, tied to a lifecycle or
 * forever) and post or set values through the same Observable.
 */
package com.selritix.android.libs.data.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selritix.android.libs.data.bus.event.LiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * Message Bus Assistant Class.<br>
 * 消息总线辅助类。<br>
 *
 */
public class LiveDataBus {

    /**
     * Channel name to channel; entries are only added, never removed. All access goes through the
     * synchronized getChannel.
     */
    private final Map<String, BusEvent<Object>> observables = new HashMap<>();
    //---------------------------------------------------------------------------

    private LiveDataBus() {
    }
    //---------------------------------------------------------------------------

    /**
     * getInstance.<br>
     * 获取LiveDataBus单例。<br>
     *
     * @return LiveDataBus.<br>
     *         消息总线Bean。<br>
     */
    public static LiveDataBus getInstance() {
        // The holder idiom: the JVM initializes INSTANCE on the first call here, and class loading
        // guarantees a single instance without locking.
        return InstanceHolder.INSTANCE;
    }
    //---------------------------------------------------------------------------

    /**
     * GetChannel.<br>
     * 获取关联频道消息总线。<br>
     *
     * @param target Channel name：Channel name.<br>
     *               频道名称。<br>
     * @param type   Message object type：Message object type.<br>
     *               消息对象类型。<br>
     * @return Live event.<br>
     *         活动事件。<br>
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public synchronized <T> Observable<T> getChannel(String target, Class<T> type) {
        // The method is synchronized, so two threads asking for the same new name get one shared
        // channel, not two. HashMap accepts a null key, so null is a valid channel name.
        if (!observables.containsKey(target)) {
            observables.put(target, new BusEvent<>());
        }
        // The type argument is neither stored nor checked: asking for "a" with String.class and
        // later with Integer.class returns the same object cast twice, and a mismatch shows up
        // only as a ClassCastException where a value is used.
        return (Observable<T>) observables.get(target);
    }
    //---------------------------------------------------------------------------

    /**
     * GetChannel.<br>
     * 获取关联频道消息总线.<br>
     *
     * @param target Channel name：Channel name.<br>
     *               频道名称。<br>
     * @return Live events：Live events.<br>
     *         活动事件：活动事件。<br>
     */
    @NonNull
    public Observable<Object> getChannel(String target) {
        // This is an untyped view of the same channel that the two-argument overload returns for
        // this name.
        return getChannel(target, Object.class);
    }
    //---------------------------------------------------------------------------

    /**
     * Interface for message listening object.<br>
     * 消息监听对象接口。<br>
     *
     */
    public interface Observable<T> {

        void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);
        //---------------------------------------------------------------------------

        void observeForever(@NonNull Observer<T> observer);
        //---------------------------------------------------------------------------

        void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);
        //---------------------------------------------------------------------------

        void observeStickyForever(@NonNull Observer<T> observer);
        //---------------------------------------------------------------------------

        void removeObserver(@NonNull Observer<T> observer);
        //---------------------------------------------------------------------------

        void postValue(T value);
        //---------------------------------------------------------------------------

        void setValue(T value);
        //---------------------------------------------------------------------------

    }

    /**
     * Loaded only when getInstance first reads INSTANCE.
     */
    private static class InstanceHolder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    /**
     * Message Bus Entity Class.<br>
     * 消息总线实体类。<br>
     */
    private static class BusEvent<T> extends LiveEvent<T> implements Observable<T> {

    }
}
