/*
 * Debounces clicks: isFastClick reports a click as too fast when it hits the same view id as the
 * last accepted click within a time window. Accepted clicks are recorded in shared singleton
 * state.
 */
package com.selritix.jollychic.base.manager;

import android.view.View;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.R;

/**
 * Management classes - View Click Events rapid
 */

public class FastClickEventVManager {

    private static final short CLICK_MAX_INTERVAL_TIME_MS = 350;//click on the event speed maximum interval (ms)
    
    private int mLastClickId;
    private long mLastClickTime;
    
    private FastClickEventVManager() {
    }
    
    public static FastClickEventVManager getInstance() {
        return SingletonHolder.instance;
    }

    /*
     * A custom maximum interval for fast clicks can be set as an Integer tag:
     * view.setTag(R.id.m_base_click_max_interval, 500);
     */
    public boolean isFastClick(@NonNull View view) {
        if (view.getId() != mLastClickId) {
            saveClickSuccessRecord(view.getId());
            return false;
        }

        int clickMaxIntervalTimeMs = CLICK_MAX_INTERVAL_TIME_MS;
        Object object = view.getTag(R.id.m_base_click_max_interval);
        if (object instanceof Integer) {
            clickMaxIntervalTimeMs = (int) object;
        }

        // Time is measured from the last accepted click, not the last attempt. With the default
        // 350 ms, a click at 200 ms is rejected, and a further click at 400 ms is accepted even
        // though the previous attempt was only 200 ms earlier.
        if (System.currentTimeMillis() - mLastClickTime > clickMaxIntervalTimeMs) {
            saveClickSuccessRecord(view.getId());
            return false;
        }

        return true;
    }
    
    private void saveClickSuccessRecord(int lastClickId) {
        mLastClickId = lastClickId;
        mLastClickTime = System.currentTimeMillis();
    }
    
    private static class SingletonHolder {
        private static FastClickEventVManager instance = new FastClickEventVManager();
    }
}
