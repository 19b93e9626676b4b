/*
 * Forwards view-tracker exposure events to Countly when the server config enables it. Each event's
 * page map, detail map and duration are merged into one reused map, with the network region and
 * currency added. EventDataBuilder then builds the data, and a fresh copy of it is sent.
 */
package com.selritix.jollychic.base.manager.event;

import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ToolMap;
import com.selritix.android.libs.view.tracker.api.IDataCommit;
import com.selritix.android.libs.view.tracker.internal.util.EventDataBuilder;
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;

import java.util.HashMap;

public class ViewTrackerDataCommitImpl implements IDataCommit {

    /**
     * Reused for every exposure event and cleared before each fill.
     */
    private HashMap<String, Object> mSendMap;

    public ViewTrackerDataCommitImpl() {
        mSendMap = new HashMap<>(10);
    }

    @Override
    public void commitExposureEvent(HashMap<String, Object> requestPageMap,
                                    String eventName,
                                    HashMap<String, Object> sendDetailsMap,
                                    long duration) {
        //判断是否开启countly分析开关
        if (!ServerConfigPrefs.getInstance().getCountlyEnabled()) {
            return;
        }
        //重置发送map
        if (ToolMap.isNotEmpty(sendDetailsMap)) {
            // Events with an empty detail map send nothing.
            resetSendMap(sendDetailsMap, requestPageMap, duration);
            // Copying into a new HashMap keeps the sent data apart from mSendMap, which the next
            // event clears.
            CountlySenderManager.getInstance().sendParams(new HashMap<>(EventDataBuilder.build(mSendMap)));
        }
    }

    @Override
    public void commitClickEvent(HashMap<String, Object> requestPageMap,
                                 String eventName,
                                 HashMap<String, Object> sendDetailsMap) {
    }

    private void resetSendMap(HashMap<String, Object> sendDetailsMap, HashMap<String, Object> requestPageMap, long duration) {
        if (mSendMap == null) {
            return;
        }
        mSendMap.clear();
        // Details are copied after the page data, so on a shared key the detail value wins. The
        // three fixed keys written below override both.
        ToolMap.putAll(requestPageMap, mSendMap);
        ToolMap.putAll(sendDetailsMap, mSendMap);
        // The duration is divided by 1000.0 through DoubleUtil.divide with 3 as the last argument,
        // so 1500 gives 1.5.
        mSendMap.put("dur", DoubleUtil.divide(duration, 1000.0, 3));
        mSendMap.put("_network", UserConfig.getInstance().getRegionOrUnknown());
        mSendMap.put("currency", ServerConfigPrefs.getInstance().getCurrency());
    }
}
