/*
 * Tracks live Activities in insertion order and treats the last entry as the current one. Callers
 * add and remove entries as Activities start and end. Lookups scan from the newest entry
 * backwards, and getPopActivities selects entries from the top for closing. Only getInstance is
 * synchronized; the list itself has no locking.
 */
package com.selritix.jollychic.base.manager;

import android.app.Activity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.other.lambda.Function2;
import com.selritix.android.libs.common.other.lambda.Predicate2;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.activity.ActivityLifecycleBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Base Activity management classes
 */

public class MyActivityManager {

    @NonNull
    private final List<Activity> mActivityList;
    private static MyActivityManager mInstance;

    private MyActivityManager() {
        int initialCapacity = 7;//initial capacity of the Activity list
        mActivityList = new ArrayList<>(initialCapacity);
    }
    
    public static synchronized MyActivityManager getInstance() {
        if (mInstance == null) {
            mInstance = new MyActivityManager();
        }
        return mInstance;
    }

    /**
     * Save the given Activity
     */
    public void add(Activity activity) {
        if (activity != null) {
            // Duplicates are not checked, so adding the same Activity twice keeps two entries, and
            // remove deletes only the first of them.
            mActivityList.add(activity);
        }
    }
    
    public void remove(Activity activity) {
        if (activity != null) {
            mActivityList.remove(activity);
        }
    }

    /**
     * Finish all Activities
     */
    public void finishAll() {
        for (Activity activity : mActivityList) {
            activity.finish();
        }
        mActivityList.clear();
    }
    
    /**
     * Close the specified number of current Activity
     */
    public void finishMore(int num) {
        while (num > 0) {
            if (mActivityList.size() <= num) {
                continue;
            }

            finishCurrent();
            num--;
        }
    }
    
    /**
     * To close the current Activity
     */
    private void finishCurrent() {
        if (CollectionUtil.getSize(mActivityList) > 0) {
            finish(mActivityList.get(mActivityList.size() - 1));
        }
    }
    
    /**
     * Specifies to close Activity
     */
    private void finish(@NonNull Activity activity) {
        // The entry is removed from the list before it finishes, so the current entry moves down
        // by one.
        mActivityList.remove(activity);
        activity.finish();
    }
    
    /**
     * Returns the current Activity
     */
    @Nullable
    public Activity getCurrent() {
        Activity activity = null;
        if (CollectionUtil.isNotEmpty(mActivityList)) {
            activity = mActivityList.get(mActivityList.size() - 1);
        }
        
        return activity;
    }

    /**
     * Returns an Activity that implements IBaseView
     */
    @Nullable
    public ActivityLifecycleBase getCurrentActivity4IBaseView() {
        // Keeps the last, newest entry that implements IBaseView and casts it to
        // ActivityLifecycleBase; returns null when no entry qualifies.
        return (ActivityLifecycleBase) Stream.of(mActivityList)
                .filter((Predicate<Activity>) activity -> activity instanceof IBaseView)
                .map((Function<Activity, ActivityLifecycleBase>) activity -> (ActivityLifecycleBase) activity)
                .findLast()
                .orElse(null);
    }

    @NonNull
    public List<Activity> getAll() {
        // Returns the live list, not a copy, so changes made through it alter the manager's state.
        return mActivityList;
    }

    @NonNull
    public OptionalValue<Activity> get(Predicate2<Activity> predicate) {
        return get(predicate, integer -> OptionalValue.of(mActivityList.get(integer)));
    }

    @NonNull
    public OptionalValue<Activity> getPrevious(Predicate2<Activity> predicate) {
        return get(predicate, integer -> {
            // A match at index 3 yields index 2; a match at index 0 yields itself, since there is
            // no earlier entry.
            Integer previousIndex = integer > 0 ? integer - 1 : 0;
            return OptionalValue.of(mActivityList.get(previousIndex));
        });
    }

    @NonNull
    public OptionalValue<Activity> get(Predicate2<Activity> predicate, Function2<Integer, OptionalValue<Activity>> function) {
        // Scans from the newest entry to the oldest, skipping nulls, and hands the index of the
        // first match to the function; when nothing matches, the result holds null.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if ((activity != null) && predicate.test(activity)) {
                return function.apply(i);
            }
        }
        return OptionalValue.of(null);
    }

    /**
     * Gets the Activities to be popped, from the top of the list
     * @param minCount the number of Activities to pop
     * @return an empty value when the conditions are not met */
    @NonNull
    public OptionalValue<Stack<Activity>> getPopActivities(@IntRange(from = 1) int minCount) {
        Stack<Activity> popActivities = null;
        int activityCount = mActivityList.size();

        if (minCount >= 1) {
            // With exactly two entries, only the top one at index 1 is chosen, whatever minCount
            // asks for.
            if (activityCount == 2) {
                popActivities = new Stack<>();
                popActivities.add(mActivityList.get(1));

            } else if ((activityCount > 2) && (activityCount > minCount)) {
                popActivities = new Stack<>();
                // Pushes from the top down, so with five entries and minCount 2 the stack gets
                // index 4 then index 3. With three entries and minCount 3 or more, nothing is
                // chosen and an empty value is returned.
                for (int i = mActivityList.size() - 1; (i >= 0) && (minCount > 0); i--, minCount--) {
                    popActivities.add(mActivityList.get(i));
                }
            }
        }

        return OptionalValue.of(popActivities);
    }
}
