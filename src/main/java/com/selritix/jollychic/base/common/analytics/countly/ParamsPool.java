/*
 * Small singleton pool of reusable String maps for analytics parameters. obtain() returns a pooled
 * map or a new HashMap. recycle() clears a map and keeps it while fewer than five are held, and
 * clear() drops every pooled map.
 */
package com.selritix.jollychic.base.common.analytics.countly;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 埋点参数传输载体池。
 *              参数载体循环利用，在有限的对象中不断复用（而不是每次申请新的对象）。
 * </pre>
 */
class ParamsPool {

    private static ParamsPool instance;

    /** 可循环利用的参数载体，池大小为5 */
    private List<Map<String, String>> paramPool;

    @NonNull
    static synchronized ParamsPool getInstance() {
        if (instance == null) {
            instance = new ParamsPool();
        }
        return instance;
    }

    synchronized void recycle(Map<String, String> paramsMap) {
        if (paramsMap == null) {
            return;
        }

        // The map is cleared even when the pool is full, so a recycled map is always emptied.
        paramsMap.clear();

        // At most 5 maps are kept; any extra map is left for garbage collection.
        if (getPool().size() < 5) {
            getPool().add(paramsMap);
        }
    }

    synchronized void clear() {
        if (paramPool != null) {
            paramPool.clear();
        }
    }

    @NonNull
    synchronized Map<String, String> obtain() {
        return takeFromPool();
    }

    @NonNull
    private Map<String, String> takeFromPool() {
        final int initCapacity = 8;
        if (getPool().isEmpty()) {
            return new HashMap<>(initCapacity);
        }

        // Maps are taken from the front, so they come back out in the order they were recycled.
        Map<String, String> map = getPool().remove(0);
        if (map == null) {
            map = new HashMap<>(initCapacity);
        }
        return map;
    }

    @NonNull
    private List<Map<String, String>> getPool() {
        if (paramPool == null) {
            paramPool = new ArrayList<>(5);
        }
        return paramPool;
    }

}
