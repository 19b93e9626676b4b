package com.selritix.jollychic;

import com.google.firebase.provider.FirebaseInitProvider;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;

import org.robolectric.Robolectric;

/**
 * The app as the host starts it: before the Application's onCreate the host creates the content
 * providers that the manifest names (Firebase's init provider), which Robolectric leaves out.
 * Each test starts the app anew, as in a new process: the screens an earlier test left open no
 * longer hear the app's events, and the double-tap guard forgets the last tap. ARouter keeps the
 * context of its first init for the process, so it is handed this Application.
 */
public class TestApplicationMain extends ApplicationMain {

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
}
