package com.selritix.jollychic.base.tool.extend

/**
 * The text without every leading prefix, e.g. deleteBeginPrefix("007", "0") gives "7" and
 * deleteBeginPrefix("000", "0") gives "".
 */
fun deleteBeginPrefix(text: String, prefix: String): String {
    if (prefix.isEmpty()) return text
    var result = text
    while (result.startsWith(prefix)) {
        result = result.substring(prefix.length)
    }
    return result
}
