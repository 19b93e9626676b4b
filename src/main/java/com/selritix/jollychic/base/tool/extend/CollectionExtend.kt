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
