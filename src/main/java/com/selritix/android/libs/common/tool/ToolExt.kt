package com.selritix.android.libs.common.tool

import android.content.Context

/*
 * Kotlin forms of the density and number helpers.
 */

/**
 * dp to px, see [DensityUtil.dp2px].
 */
fun Context.dp2px(dpValue: Float): Int {
    return DensityUtil.dp2px(this, dpValue)
}

/**
 * The value as a Long, 0 when it is null or not a number, see [ConvertUtils.toLong].
 */
fun Any?.toSafeLong(): Long {
    return ConvertUtils.toLong(this)
}

/**
 * The value as a Double, 0.0 when it is null or not a number, see [ConvertUtils.toDouble].
 */
fun Any?.toSafeDouble(): Double {
    return ConvertUtils.toDouble(this)
}
