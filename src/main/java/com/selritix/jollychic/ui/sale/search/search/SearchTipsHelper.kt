/*
 * Caches, delays and filters search tips for SearchPresenter. Typed words go through
 * loadTipsForWord: a cached list is shown at once, otherwise fetchTips posts a delayed message
 * that makes the presenter start a request and records the request id with its word. Results come
 * back to updateTips, which caches every list by word but shows it only when it belongs to the
 * text still in the search bar. The same handler also runs the delayed close of the tip view, and
 * it ignores both kinds of message while the view is gone or inactive.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.os.Handler
import android.os.Message

import com.selritix.jollychic.ui.sale.search.model.SearchTipsModel

class SearchTipsHelper(private val presenter: SearchPresenter) {

    companion object {
        private const val MSG_DO_REQUEST_TIP = 1
        /** 关闭输入提示 */
        private const val MSG_CLOSE_SEARCH_TIP = 2

        private const val REQUEST_TIP_DELAY = 200
        private const val CLOSE_TIP_DELAY = 100
    }

    /**
     * Messages are ignored when the presenter has no view or the view is inactive, so a delayed
     * request or close does nothing once the screen is gone.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (presenter.view == null || !presenter.view?.isActive!!) {
                return
            }
            when (msg.what) {
                MSG_DO_REQUEST_TIP -> {
                    presenter.getRequestWordPair().apply {
                        wordBySeq[first] = second
                    }
                }
                MSG_CLOSE_SEARCH_TIP -> {
                    presenter.hideSearchTip()
                }
            }
        }
    }

    /**
     * The list last taken as current; getTipAt and getTipWithNeighbors index into it, so positions
     * follow what was rendered.
     */
    private var currentTips: List<String> = emptyList()
    /**
     * Tips per word. An empty list also marks a word as known to have no tips, so loadTipsForWord
     * neither renders nor fetches for it.
     */
    private val tipsByWord = HashMap<String, List<String>>()
    /**
     * 输入框词语 与 接口请求顺序 对应
     * 如果接口返回数据的顺序特别慢，与当前输入的词语相差较大，则不渲染，直接丢弃
     */
    private val wordBySeq = HashMap<Int, String>()

    /**
     * A seq with no recorded word is cached under the empty word. Example: requests go out for ab
     * and then abc. If abc's result arrives first it is shown; ab's later result is cached but not
     * rendered, since the bar reads abc.
     */
    fun updateTips(tipsModel: SearchTipsModel, seq: Int, currentWord: String) {
        val tipList = if (tipsModel.data != null) tipsModel.data.toList() else emptyList<String>()
        val word = wordBySeq[seq] ?: ""

        if (currentWord == word && tipList.isNotEmpty()) {
            currentTips = tipList
            presenter.renderTips(currentTips)
        }

        tipsByWord[word] = tipList
    }

    fun loadTipsForWord(word: String) {
        val tips = tipsByWord[word]
        if (tips != null) {
            currentTips = tips
            renderTipList(tips)
        } else {
            fetchTips(word)
        }
    }

    private fun renderTipList(tipList: List<String>) {
        if (tipList.isNotEmpty())
            presenter.renderTips(tipList)
    }

    /**
     * Each call first removes the pending request, so only the last word typed within 200 ms
     * starts one.
     */
    private fun fetchTips(word: String) {
        if (handler.hasMessages(MSG_DO_REQUEST_TIP)) {
            handler.removeMessages(MSG_DO_REQUEST_TIP)
        }
        // Skip short words and words that have already been requested
        if (word.length < 2 || word in wordBySeq.values) {
            return
        }
        // If the word minus its last character is cached with no tips, the word is cached as empty
        // without a request. For example, when ab has no tips, abc is skipped.
        if (hasPrefixTips(word)) {
            handler.sendEmptyMessageDelayed(MSG_DO_REQUEST_TIP, REQUEST_TIP_DELAY.toLong())
        } else {
            tipsByWord[word] = ArrayList(0)
        }
    }

    /**
     * Only the key exactly one character shorter that begins the word can match; when no such key
     * exists the result is true.
     */
    private fun hasPrefixTips(word: String): Boolean {
        if (word.isNotEmpty() && word.length < 2) {
            return true
        }
        for (key in tipsByWord.keys) {
            if ((word.length - key.length == 1) && (word.indexOf(key) == 0)) {
                return (tipsByWord[key])?.isNotEmpty() ?: false
            }
        }
        return true
    }

    /**
     * Called from the presenter's destroy.
     */
    fun clearPending() {
        if (handler.hasMessages(MSG_DO_REQUEST_TIP)) {
            handler.removeMessages(MSG_DO_REQUEST_TIP)
        }
        if (handler.hasMessages(MSG_CLOSE_SEARCH_TIP)) {
            handler.removeMessages(MSG_CLOSE_SEARCH_TIP)
        }
    }

    /**
     * Removes only the pending close of the tip view; a queued tip request stays.
     */
    fun cancelPendingRefresh() {
        handler.removeMessages(MSG_CLOSE_SEARCH_TIP)
    }

    fun scheduleRefresh(): Boolean {
        return handler.sendEmptyMessageDelayed(MSG_CLOSE_SEARCH_TIP, CLOSE_TIP_DELAY.toLong())
    }

    /**
     * Positions out of range give an empty string.
     */
    fun getTipAt(position: Int): String {
        val word = if (position in 0..currentTips.lastIndex) currentTips[position] else ""
        return word.trim()
    }

    /**
     * Example: tips [a, b, c] give a|c at position 1, b at position 0, and b| at position 2.
     */
    fun getTipWithNeighbors(position: Int): String {
        val prev = if (position - 1 in 0..currentTips.lastIndex) currentTips[position - 1] else ""
        val prevTrimmed = prev.trim()
        val next = if (position + 1 in 0..currentTips.lastIndex) currentTips[position + 1] else ""
        val nextTrimmed = next.trim()
        return if (prevTrimmed.isNotEmpty()) "$prevTrimmed|$nextTrimmed" else nextTrimmed
    }
}
