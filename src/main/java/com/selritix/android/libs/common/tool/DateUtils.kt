package com.selritix.android.libs.common.tool

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * 日期工具类
 * <p>
 * Tool life cycle for date
 */

/**
 * 格式化时间戳
 *
 * @param timestamp 时间戳(秒)
 * @param pattern   格式
 * @return 时间字符串
 */
fun formatTimestamp(timestamp: Long, pattern: String): String {
    // The input is in seconds, so 1 becomes 1000 ms.
    val date = Date(timestamp * 1000)
    return formatDate(date, pattern, Locale.US)
}

/**
 * 格式化日期
 *
 * @param date    日期
 * @param pattern 格式
 * @param locale  地区化
 * @return 时间字符串
 */
@JvmOverloads
fun formatDate(date: Date, pattern: String, locale: Locale = Locale.US): String {
    return try {
        // Uses the device default time zone. Locale.US keeps digits ASCII. An invalid pattern
        // gives an empty string.
        SimpleDateFormat(pattern, locale).format(date)
    } catch (ignore: Throwable) {
        ""
    }
}

/**
 * 分解时长
 *
 * @param durationSec 时长(秒)
 * @return 数组[时,分,秒]
 */
fun splitDuration(durationSec: Long): IntArray {
    val hour = (durationSec / 3600).toInt()
    val minute = (durationSec % 3600 / 60).toInt()
    // Hours are not capped at 24. For example, 3725 gives [1, 2, 5] and 90000 gives [25, 0, 0].
    val second = (durationSec % 3600 % 60).toInt()
    return intArrayOf(hour, minute, second)
}

/**
 * 分解时长
 *
 * @param durationSec 时长(秒)
 * @return 数组[天,时,分,秒]
 */
fun splitDayDuration(durationSec: Long): IntArray {
    // For example, 90061 gives [1, 1, 1, 1].
    val day = (durationSec / 86400).toInt()
    val hour = splitDuration(durationSec % 86400)
    return intArrayOf(day, hour[0], hour[1], hour[2])
}

/**
 * 是否是同一天
 *
 * @param timeMillis1 毫秒时间 1
 * @param timeMillis2 毫秒时间 2
 * @return true: 是
 */
fun isSameDay(timeMillis1: Long, timeMillis2: Long): Boolean {
    // 获取自定义时间的 Calendar
    val getCalendar = { timeMillis: Long ->
        val calendar = Calendar.getInstance()
        calendar.time = Date(timeMillis)
        calendar
    }
    val calendar1 = getCalendar(timeMillis1)
    val calendar2 = getCalendar(timeMillis2)
    // Fields are compared in the default time zone, so the same pair can differ between zones.
    return listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).all { field ->
        calendar1[field] == calendar2[field]
    }
}
