/*
 * Builds the exposure data map sent with analytics events: the session id is always added, and the
 * screen name and page view id only when an activity is given.
 */
package com.selritix.jollychic.ui.activity.base;

import android.support.annotation.NonNull;

import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to store the same variables or methods of all Activity.
 */
public class ActivityCommon {

    @NonNull
    public static Map<String, String> createExposureMap(BaseActivity activity) {
        Map<String, String> exposureDataMap = new HashMap<>(3);
        exposureDataMap.put("sid", LittleCubeEvt.getSessionId());
        // A null activity still yields a map, holding just the session id.
        if (activity != null) {
            exposureDataMap.put("uri", activity.getTagGAScreenName());
            exposureDataMap.put("pvid", activity.getBiPvId(false));
        }
        return exposureDataMap;
    }

}
