/*
 * Keeps a list of live activities so they can all be finished at once or the main activity can be
 * found. Activities are registered with addActivity and removed with removeActivity. The list is a
 * static field, created on first need.
 */
package com.selritix.jollychic.ui.helper;

import android.app.Activity;

import com.selritix.jollychic.ui.activity.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity manager class, can close all Activity
 */
public class MyActivityManager {

    private static MyActivityManager mInstance;

    private static List<Activity> mActivityList;

    private MyActivityManager() {
        initActivityList();
    }

    /**
     * Get the singleton object of the Activity manager
     */
    public static MyActivityManager getInstance() {
        if(mInstance == null) {
            mInstance = new MyActivityManager();
        }
        return mInstance;
    }

    /**
     * Add a Activity
     */
    public void addActivity(Activity activity) {
        if(activity != null) {
            initActivityList();
            // Adding the same activity twice stores it twice, and removeActivity drops only one
            // copy.
            mActivityList.add(activity);
        }
    }

    /**
     * Remove an existing Activity
     */
    public void removeActivity(Activity activity) {
        if(mActivityList != null && activity != null) {
            mActivityList.remove(activity);
        }
    }

    /**
     * Close all the Activity
     */
    public void finishAllActivity() {
        if(mActivityList != null) {
            for (Activity activity : mActivityList) {
                // finish is called on each entry, but the list is not emptied here; entries leave
                // it only through removeActivity.
                activity.finish();
            }
        }
    }

    /**
     * Get home page Activity object
     */
    public Activity getMainActivity() {
        if(mActivityList != null) {
            for (int i=0; i<mActivityList.size(); i++) {
                // Returns the first MainFragmentActivity in registration order, or null if none is
                // registered.
                if(mActivityList.get(i) instanceof MainFragmentActivity) {
                    return mActivityList.get(i);
                }
            }
        }
        return null;
    }

    private synchronized void initActivityList(){
        if(mActivityList == null) {
            mActivityList = new ArrayList<>(3);
        }
    }

}
