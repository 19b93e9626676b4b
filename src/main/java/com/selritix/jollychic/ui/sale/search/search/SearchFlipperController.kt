/*
 * Decides whether a ViewFlipper of hot words may rotate, and drives it. Starting or advancing
 * needs more than one word and no block. canStartFlipping needs only one word and no block.
 * Stopping is unconditional, and a null flipper is skipped in every case.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.widget.ViewFlipper

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DoubleUtil

/**
 * 搜索热点词轮播的处理类
 */
class SearchFlipperController {

    fun startFlipping(flipper: ViewFlipper?, list: List<String>?, isBlocked: Boolean) {
        if (canShowNext(list, isBlocked)) {
            flipper?.startFlipping()
        }
    }

    fun stopFlipping(flipper: ViewFlipper?) {
        flipper?.stopFlipping()
    }

    fun flipToNext(flipper: ViewFlipper?, list: List<String>?, isBlocked: Boolean) {
        if (canShowNext(list, isBlocked)) {
            flipper?.startFlipping()
            flipper?.showNext()
        }
    }

    fun canStartFlipping(list: List<String>?, isBlocked: Boolean): Boolean {
        return !list.isNullOrEmpty()
                && DoubleUtil.greaterThan(CollectionUtil.getSize(list).toDouble(), 0.0)
                && !isBlocked
    }

    /**
     * With a one-word list, canStartFlipping returns true but this returns false, so a single word
     * is shown without rotating.
     */
    private fun canShowNext(list: List<String>?, isBlocked: Boolean): Boolean {
        return !list.isNullOrEmpty()
                && DoubleUtil.greaterThan(CollectionUtil.getSize(list).toDouble(), 1.0)
                && !isBlocked
    }
}
