package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import java.util.TimeZone;

/**
 * Description：工具 方法拓展
 */
public interface ToolCommon {


    static int fetchContextColor(Context pContext, int pColorId) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = pContext.obtainStyledAttributes(typedValue.data, new int[]{pColorId});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }


    /**
     * @return 本地时区与 GMT 的时差（小时）
     */
    static double getGMTOffset() {
        // The raw offset leaves out daylight saving. For example, 10800000 ms gives 3.0, and
        // half-hour zones give values like 5.5.
        return TimeZone.getDefault().getRawOffset() / 1000d / 60 / 60;
    }

    /**
     * A phone prefix written for right-to-left text: "+966" becomes "966+", which shows as
     * "+966" in Arabic. Other text is returned as it is.
     */
    static String processTelNumber4Ar(String telNumberPrefix) {
        if (telNumberPrefix == null || !telNumberPrefix.startsWith("+")) {
            return telNumberPrefix;
        }
        return telNumberPrefix.substring(1) + "+";
    }

}
