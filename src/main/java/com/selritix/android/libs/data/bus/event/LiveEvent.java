/*
 * Delivers event values to observers on the main thread by LiveData-like rules, but each observer
 * chooses between receiving only later values and also getting the latest earlier one. A version
 * counter that rises with each set is compared with each wrapper's lastVersion to decide whether a
 * value is new to that wrapper. setValue bumps the version and runs dispatchingValue over all
 * wrappers, while a wrapper that becomes active runs it for itself only. Lifecycle wrappers also
 * register with their owner, so state changes turn delivery on and off and destruction removes
 * them.
 */
package com.selritix.android.libs.data.bus.event;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.data.bus.map.IterableMap;

import java.util.Map;

/**
 * A LiveData for events. A plain observer gets only the values set after it subscribed; a sticky
 * observer also gets the latest value set before. Lifecycle observers get values while their
 * owner is at least STARTED and are removed when it is destroyed.
 */
public class LiveEvent<T> {

    private static final int START_VERSION = -1;

    /**
     * A sentinel that tells an unset value apart from a null one; getValue maps both to null.
     */
    private static final Object NOT_SET = new Object();

    /**
     * Keyed by the caller's observer, so the same observer is wrapped at most once.
     */
    private final IterableMap<Observer<T>, ObserverWrapper> observers = new IterableMap<>();

    /**
     * Volatile so that getValue on other threads sees the latest write made on the main thread.
     */
    private volatile Object data = NOT_SET;

    /**
     * Starts at START_VERSION and rises by one per setValue, so after two sets it is 1.
     */
    private int version = START_VERSION;

    private boolean dispatching;

    private boolean dispatchInvalidated;

    //---------------------------------------------------------------------------

    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        addLifecycleObserver(owner, observer, false);
    }

    @MainThread
    public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        addLifecycleObserver(owner, observer, true);
    }

    @MainThread
    public void observeForever(@NonNull Observer<T> observer) {
        addForeverObserver(observer, false);
    }

    @MainThread
    public void observeStickyForever(@NonNull Observer<T> observer) {
        addForeverObserver(observer, true);
    }

    @MainThread
    public void removeObserver(@NonNull Observer<T> observer) {
        assertMainThread("removeObserver");
        // detach unregisters a lifecycle wrapper from its owner, and marking the wrapper inactive
        // stops later delivery even if a dispatch loop still holds it.
        ObserverWrapper removed = observers.remove(observer);
        if (removed != null) {
            removed.detach();
            removed.activeStateChanged(false);
        }
    }

    /**
     * Sets the value from any thread; observers get it on the main thread, after the caller
     * returns.
     */
    public void postValue(T value) {
        // Each call captures its own value and schedules its own setValue, so posts are not merged
        // into one.
        MainThreadExecutor.getInstance().executeDelayed(() -> setValue(value), 0);
    }

    @MainThread
    public void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        dispatchingValue(null);
    }

    /**
     * @return the latest value, null when none was set
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = data;
        return current == NOT_SET ? null : (T) current;
    }

    public boolean hasObservers() {
        return observers.size() > 0;
    }

    //---------------------------------------------------------------------------

    private void addLifecycleObserver(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer, boolean sticky) {
        assertMainThread("observe");
        // A destroyed owner never starts again, so the observer is silently ignored.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleWrapper wrapper = new LifecycleWrapper(owner, observer, sticky);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // The same observer is rejected under another owner or when it was already added with
        // observeForever; under the same owner the call is a no-op and the first sticky flag
        // stays.
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Registering replays the owner's current state to the wrapper, which activates it and may
        // deliver at once if the owner is started.
        owner.getLifecycle().addObserver(wrapper);
    }

    private void addForeverObserver(@NonNull Observer<T> observer, boolean sticky) {
        assertMainThread("observeForever");
        ForeverWrapper wrapper = new ForeverWrapper(observer, sticky);
        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        if (existing instanceof LiveEvent.LifecycleWrapper) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Becomes active immediately: after two earlier sets (version 1), a sticky wrapper at -1
        // gets the latest value now, while a plain one at 1 gets nothing.
        wrapper.activeStateChanged(true);
    }

    private void considerNotify(@NonNull ObserverWrapper wrapper) {
        if (!wrapper.active) {
            return;
        }
        // An owner below STARTED is caught here as well, and the wrapper is deactivated before any
        // delivery.
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        // Skips a version already delivered or an older one; this also keeps a plain wrapper from
        // getting the value set before it subscribed.
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.notifyChanged();
    }

    @SuppressWarnings("unchecked")
    private void dispatchingValue(@Nullable ObserverWrapper initiator) {
        if (dispatching) {
            // A value set from inside onChanged restarts the loop below instead of nesting.
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            // Activating one wrapper notifies only that wrapper; a null initiator means a full
            // pass.
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                IterableMap<Observer<T>, ObserverWrapper>.SafeIterator iterator = observers.iteratorWithRemoval();
                while (iterator.hasNext()) {
                    Map.Entry<Observer<T>, ObserverWrapper> entry = iterator.nextEntry();
                    if (entry == null) {
                        break;
                    }
                    considerNotify(entry.getValue());
                    // Restarts from the first wrapper: if A's onChanged sets value 2 while value 1
                    // is being dispatched, B never gets 1, and both get 2 on the next pass.
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    private static void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    //---------------------------------------------------------------------------

    private abstract class ObserverWrapper {

        final Observer<T> observer;

        boolean active;

        /**
         * The highest version delivered to this wrapper; considerNotify skips anything not above
         * it.
         */
        int lastVersion;

        ObserverWrapper(Observer<T> observer, boolean sticky) {
            this.observer = observer;
            // A plain observer starts at the current version, so the value already set is not
            // delivered to it; a sticky one starts before any version.
            this.lastVersion = sticky ? START_VERSION : version;
        }

        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detach() {
        }

        @SuppressWarnings("unchecked")
        void notifyChanged() {
            observer.onChanged((T) data);
        }

        /**
         * Only the change to active triggers delivery of the current value; going inactive just
         * stops later deliveries.
         */
        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            if (active) {
                dispatchingValue(this);
            }
        }
    }

    private class LifecycleWrapper extends ObserverWrapper implements LifecycleEventObserver {

        @NonNull
        final LifecycleOwner owner;

        LifecycleWrapper(@NonNull LifecycleOwner owner, Observer<T> observer, boolean sticky) {
            super(observer, sticky);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            // Active only while the owner is STARTED or RESUMED.
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // Destruction removes the wrapper from the map and from the lifecycle, so observers
            // need no manual removal.
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private class ForeverWrapper extends ObserverWrapper {

        ForeverWrapper(Observer<T> observer, boolean sticky) {
            super(observer, sticky);
        }

        @Override
        boolean shouldBeActive() {
            // Stays active until removeObserver is called.
            return true;
        }
    }
}
