/*
 * Keeps weak references to registered activities in a static list and applies up-button and title
 * settings to an AppCompat action bar. Cleared and finishing entries are pruned each time an
 * activity registers.
 */
package com.velsavik.pay.wallet.binding;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open wallet activities and sets their action bars.
 */
public class ActivityHelper {
    /**
     * Weak references, so the list does not keep finished activities from being garbage collected.
     * Changes happen under the class lock in register.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing()) {
                it.remove();
            }
        }
        // Registering the same activity twice keeps two entries.
        activities.add(new WeakReference<>(activity));
    }

    public static void setupActionBar(AppCompatActivity activity, boolean showUp, String title) {
        if (activity == null) {
            return;
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
            // A null title is shown as empty text.
            actionBar.setTitle(title == null ? "" : title);
        }
    }

    public static void setTitleBar(AppCompatActivity activity, boolean showUp, String title) {
        setupActionBar(activity, showUp, title);
    }
}
