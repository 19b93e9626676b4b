/*
 * Tests the singleton LiveDataBus, whose named channels serve LiveData-style observers. Plain
 * observers see only values set after they subscribe, sticky ones also get the latest earlier
 * value, and lifecycle-bound ones get values only while their owner is at least started. Each test
 * uses its own channel name, because the channels live in the shared singleton.
 */
package com.selritix.android.libs.data.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataBusTest {

    /**
     * A lifecycle owner whose state the test moves by hand through its registry.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void plainObserversGetOnlyNewValuesStickyOnesTheLatest() {
        LiveDataBus.Observable<String> channel = LiveDataBus.getInstance().getChannel("test_plain_sticky", String.class);
        channel.setValue("before");
        List<String> plain = new ArrayList<>();
        List<String> sticky = new ArrayList<>();
        channel.observeForever(plain::add);
        channel.observeStickyForever(sticky::add);
        assertTrue(plain.isEmpty());
        assertEquals(List.of("before"), sticky);

        channel.postValue("after");
        // postValue delivers through the main looper, so nothing arrives until the looper is
        // idled.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("after"), plain);
        assertEquals(List.of("before", "after"), sticky);
        // Looking the name up again without a type returns the same channel object.
        assertTrue(LiveDataBus.getInstance().getChannel("test_plain_sticky") == (Object) channel);
    }

    @Test
    public void lifecycleObserversGetValuesWhileStartedAndLeaveWhenDestroyed() {
        LiveDataBus.Observable<Integer> channel = LiveDataBus.getInstance().getChannel("test_lifecycle", Integer.class);
        Owner owner = new Owner();
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        List<Integer> seen = new ArrayList<>();
        channel.observe(owner, seen::add);

        channel.setValue(1);
        // A CREATED owner is not active yet, so the value waits; moving the owner to STARTED
        // delivers the latest value, 1.
        assertTrue(seen.isEmpty());
        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        assertEquals(List.of(1), seen);

        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        // Destroying the owner removes its observer, so the observer never sees 2.
        channel.setValue(2);
        assertEquals(List.of(1), seen);
    }
}
