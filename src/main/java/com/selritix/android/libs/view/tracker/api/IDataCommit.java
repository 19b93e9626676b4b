package com.selritix.android.libs.view.tracker.api;

import java.util.HashMap;

/**
 * Receives the view tracker's events for sending.
 */
public interface IDataCommit {

    /**
     * A view was shown for duration milliseconds.
     */
    void commitExposureEvent(HashMap<String, Object> requestPageMap,
                             String eventName,
                             HashMap<String, Object> sendDetailsMap,
                             long duration);

    /**
     * A view was clicked.
     */
    void commitClickEvent(HashMap<String, Object> requestPageMap,
                          String eventName,
                          HashMap<String, Object> sendDetailsMap);
}
