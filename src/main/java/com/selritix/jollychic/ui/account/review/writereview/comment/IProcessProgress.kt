/*
 * Progress callbacks keyed by an item position.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment

interface IProcessProgress {
    fun addProgress(keyPos: Int)
    fun removeProgress(removeCount: Int, keyPos: Int)
    fun reduceProgress(keyPos: Int)
}
