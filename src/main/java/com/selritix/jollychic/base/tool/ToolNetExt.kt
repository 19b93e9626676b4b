/*
 * Maps the connection to a label: Wi-Fi is checked before 4G, so if both checks are true the
 * result is "wifi"; otherwise "unknown".
 */
package com.selritix.jollychic.base.tool

import android.content.Context
import com.selritix.android.libs.common.tool.NetworkUtil

private const val NETWORK_4G = "4G"

private const val WIFI = "wifi"

private const val UNKNOWN = "unknown"

/**
 * Get the network state
 *
 * @param ctx Context
 */
fun getNetWorkState(ctx: Context): String {
    return when {
        NetworkUtil.isWifi(ctx) -> WIFI
        NetworkUtil.is4G(ctx) -> NETWORK_4G
        else -> UNKNOWN
    }
}
