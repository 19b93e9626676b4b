/*
 * Joins the keys of a SparseIntArray into one comma-separated string in index order; null gives an
 * empty string.
 */
package com.selritix.jollychic.ui.account.history

import android.util.SparseIntArray

fun joinKeys(array: SparseIntArray?): String {
    array ?: return ""
    return StringBuffer().run {
        for (index in 0 until array.size()){
            append(array.keyAt(index))
            append(",")
        }
        // Removes the trailing comma, so keys 3 and 7 give "3,7".
        if (length > 0) {
            deleteCharAt(length -1)
        }
        toString()
    }

}
