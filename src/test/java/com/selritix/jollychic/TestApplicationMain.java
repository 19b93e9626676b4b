package com.selritix.jollychic;

import com.google.firebase.provider.FirebaseInitProvider;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.selritix.jollychic.data.net.volley.HttpVolley;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The app as the host starts it: before the Application's onCreate the host creates the content
 * providers that the manifest names (Firebase's init provider), which Robolectric leaves out.
 * Each test starts the app anew, as in a new process: the screens an earlier test left open no
 * longer hear the app's events, and the double-tap guard forgets the last tap. ARouter keeps the
 * context of its first init for the process, so it is handed this Application. When a test ends,
 * the app's requests are cancelled and what its worker threads already sent to the main thread
 * runs while this app still stands, so no late answer reaches the next test's start.
 */
public class TestApplicationMain extends ApplicationMain implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field receivers = GlobalEventManager.class.getDeclaredField("mAllReceiver");
            receivers.setAccessible(true);
            receivers.set(GlobalEventManager.getInstance(), null);
            java.lang.reflect.Field lastClickTime = FastClickEventVManager.class.getDeclaredField("mLastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.set(FastClickEventVManager.getInstance(), 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        super.onCreate();
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            java.lang.reflect.Field instance = HttpVolley.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            Object volley = instance.get(null);
            if (volley != null) {
                java.lang.reflect.Field queue = HttpVolley.class.getDeclaredField("mRequestQueue");
                queue.setAccessible(true);
                // a cancelled request's answer is dropped at delivery
                ((RequestQueue) queue.get(volley)).cancelAll(request -> true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // runs the main thread's work until it has been quiet for 150 ms (at most 2 s)
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 2000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 150) {
            if (!main.isIdle()) {
                quietSince = System.currentTimeMillis();
                try {
                    main.idle();
                } catch (RuntimeException | Error late) {
                    // the work of a screen the test has left; the test's result stands
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
