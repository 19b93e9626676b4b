package com.selritix.jollychic.base.tool.extend

/**
 * Whether two parsed keys hold the same entries in any order, e.g. [["12","32"],["24","136"]]
 * and [["24","136"],["12","32"]]. Empty keys match nothing.
 */
fun checkEqualsArr(first: Array<Array<String>>?, second: Array<Array<String>>?): Boolean {
    if (first.isNullOrEmpty() || second.isNullOrEmpty() || first.size != second.size) return false
    return first.all { entry -> second.any { it.contentEquals(entry) } }
}

/**
 * The position of item in the list, -1 if it is not there.
 */
fun <T> List<T>.getItemPos(item: T): Int = indexOf(item)
