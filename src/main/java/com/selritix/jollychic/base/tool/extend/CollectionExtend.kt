package com.selritix.jollychic.base.tool.extend

/**
 * Splits the list into runs of neighbouring items that share the same key, in order:
 * [a1, a2, b1, a3] by letter gives [[a1, a2], [b1], [a3]].
 */
inline fun <T, K> List<T>.slideBy(key: (T) -> K): List<List<T>> {
    val runs = mutableListOf<MutableList<T>>()
    var lastKey: K? = null
    for (item in this) {
        val k = key(item)
        if (runs.isEmpty() || k != lastKey) {
            runs.add(mutableListOf())
        }
        runs.last().add(item)
        lastKey = k
    }
    return runs
}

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
