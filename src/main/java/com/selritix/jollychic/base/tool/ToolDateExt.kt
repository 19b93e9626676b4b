@file:JvmName("ToolDateExt")

package com.selritix.jollychic.base.tool

import com.selritix.android.libs.common.tool.isEmpty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Determines whether the date is tomorrow
 *
 * @param formatPattern Date format
 * @param targetDate Date to be determined
 */
fun isDateTomorrow(formatPattern: String, targetDate: String): Boolean {

    val sdf = SimpleDateFormat(formatPattern, Locale.US)
    // Formatting then parsing truncates now to the pattern's precision, e.g. "yyyy-MM-dd" gives
    // today's midnight.
    val curDate = sdf.parse(sdf.format(Date(System.currentTimeMillis())))
    val curDateTime = curDate.time
    // An unparseable targetDate throws ParseException.
    val checkDate = sdf.parse(targetDate)
    val checkDateTime = checkDate.time
    val result = checkDateTime - curDateTime
    // Exactly 86,400,000 ms after the truncated current time.
    return result == (24 * 60 * 60 * 1000).toLong()
}

/**
 * Determine whether the date is today
 *
 * @param formatPattern Date format
 * @param targetDate Date to be determined
 */
fun isDateToday(formatPattern: String, targetDate: String): Boolean {

    val sdf = SimpleDateFormat(formatPattern, Locale.US)
    val curDate = sdf.parse(sdf.format(Date(System.currentTimeMillis())))
    val curDateTime = curDate.time
    val checkDate = sdf.parse(targetDate)
    val checkDateTime = checkDate.time
    val result = checkDateTime - curDateTime
    return result == 0L
}

/**
 * Transform date format into seconds
 *
 * @param formatPattern Date format
 * @param targetDate Date to be calculated
 */
fun getSeconds(formatPattern: String?, targetDate: String?): Long {
    if (formatPattern.isEmpty() || targetDate.isEmpty()) {
        return 0
    }
    val sdf = SimpleDateFormat(formatPattern, Locale.US)
    // Milliseconds divided by 1000 give epoch seconds, e.g. 1,500 ms becomes 1; null or empty
    // input gives 0.
    return sdf.parse(targetDate).time / 1000
}
