/*
 * Map helpers that write an entry only when the map, key and value are all non-null. The second
 * also leaves any existing non-null value untouched.
 */
package com.selritix.jollychic.base.tool;

import androidx.annotation.Nullable;

import java.util.Map;

/**
 * Description: Map 拓展
 */
public interface ToolMapExt {


    static <KEY, VALUE> void putNotEmptyValue(@Nullable Map<KEY, VALUE> pMap, @Nullable KEY pKey,
                                              @Nullable VALUE pValue) {
        if (pMap == null || pKey == null || pValue == null) {
            return;
        }
        pMap.put(pKey, pValue);
    }



    static <KEY, VALUE> void putNonExistent(@Nullable Map<KEY, VALUE> pMaps, @Nullable KEY pKey,
                                            VALUE pValue) {
        if (pKey == null || pValue == null || pMaps == null) {
            return;
        }

        // get is used rather than containsKey, so a key currently mapped to null is treated as
        // absent and gets overwritten.
        if (pMaps.get(pKey) == null) {
            pMaps.put(pKey, pValue);
        }

    }




}
