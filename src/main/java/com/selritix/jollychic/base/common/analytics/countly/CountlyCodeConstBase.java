package com.selritix.jollychic.base.common.analytics.countly;

/**
 * <pre>
 *     desc   : Countly 埋点常量标志
 * </pre>
 */
public interface CountlyCodeConstBase {
}
