/*
 * Routes named actions to callbacks grouped by view. register stores one callback per action under
 * the view's unique id, notice runs the matching callback in every view group that has one, and
 * unregister drops a view's whole group. All state sits in one lazily created two-level HashMap
 * inside a process-wide singleton, with no locking.
 */
package com.selritix.jollychic.base.manager.event;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description：全局事件管理者</p>
 */
public class GlobalEventManager {

    /**
     * The outer key is the view's unique id and the inner key is the action string.
     */
    private Map<String, Map<String, Consumer2<Object>>> mAllReceiver;

    private GlobalEventManager() {
    }

    public static GlobalEventManager getInstance() {
        return GlobalEventManager.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final GlobalEventManager instance = new GlobalEventManager();
    }

    /**
     * 监听某动作
     *
     * @param v        一般为View对应的View层接口
     * @param actions  动作标识
     * @param consumer 任务
     */
    public void register(@NonNull IBaseView v, @NonNull Consumer2<Object> consumer, @NonNull String... actions) {
        String uniqueKey = v.getViewUniqueId();
        // A view that registers again adds to its existing group, so its earlier actions stay
        // registered.
        if (getAllReceiver().containsKey(uniqueKey)) {
            register2View(consumer, getAllReceiver().get(uniqueKey), actions);
        } else {
            Map<String, Consumer2<Object>> actMaps = new HashMap<>(2);
            getAllReceiver().put(uniqueKey, actMaps);
            register2View(consumer, actMaps, actions);
        }
    }

    public void notice(@NonNull EventParams params) {
        for (Map<String, Consumer2<Object>> eventCallbackMap : getAllReceiver().values()) {
            // Views without a callback for this action are passed over. If views A and B both
            // listen to "x", both callbacks run, in HashMap order.
            if (eventCallbackMap != null && eventCallbackMap.get(params.getAction()) != null) {
                eventCallbackMap.get(params.getAction()).accept(params.getEvtParams());
            }
        }
    }

    /**
     * 解除监听
     */
    public void unregister(@NonNull IBaseView thisView) {
        Map<String, Consumer2<Object>> map = getAllReceiver().remove(thisView.getViewUniqueId());
        if (map != null) {
            map.clear();
        }
    }

    @NonNull
    private Map<String, Map<String, Consumer2<Object>>> getAllReceiver() {
        if (mAllReceiver == null) {
            mAllReceiver = new HashMap<>(4);
        }
        return mAllReceiver;
    }

    /**
     * Actions that StringUtils.isNotEmpty rejects are skipped. A repeated action replaces the
     * earlier callback, so each view keeps at most one callback per action.
     */
    private void register2View(@NonNull Consumer2<Object> consumer, Map<String, Consumer2<Object>> actMaps, @NonNull String[] actions) {
        for (String action : actions) {
            if (StringUtils.isNotEmpty(action)) {
                actMaps.put(action, consumer);
            }
        }
    }
}
