package com.selritix.jollychic;

import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app as the host starts it: before the Application's onCreate the host creates the content
 * providers that the manifest names (Firebase's init provider), which Robolectric leaves out.
 */
public class TestApplicationMain extends ApplicationMain {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, getPackageName() + ".firebaseinitprovider");
        super.onCreate();
    }
}
