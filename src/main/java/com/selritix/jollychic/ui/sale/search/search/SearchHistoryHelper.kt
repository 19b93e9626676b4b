/*
 * Keeps up to ten search keywords in memory, ordered oldest to newest, stores them as JSON in the
 * cache store and reports each change to a callback as lists of keywords. loadHistory reads
 * storage and reports the entries newest first. addHistory removes case-insensitive duplicates,
 * appends the new word and trims any overflow, reporting the removals before the insertion, then
 * schedules a write. clearAll reports every entry and schedules wiping both memory and storage.
 * Writes and clears are passed to MainThreadExecutor rather than run inline.
 */
package com.selritix.jollychic.ui.sale.search.search

import com.alibaba.fastjson.JSON
import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.jollychic.base.local.db.CacheDaoManager
import com.selritix.jollychic.ui.sale.search.model.SearchHistoryModel

private const val SEARCH_HISTORY = "key_search_history_json"

/**
 * Caps both the history read from storage and the history kept after an insert.
 */
private const val MAX_HISTORY_COUNT = 10

internal class SearchHistoryHelper(private val callback: SearchHistoryCallback) {

    /**
     * Oldest entry first. The last element is the most recent search.
     */
    private var historyList: List<SearchHistoryModel> = emptyList()

    /**
     * 加载搜索历史
     */
    fun loadHistory() {
        historyList = loadRecentHistory()
        // Reversed so the callback gets the newest search first.
        callback.onFetchHistory(toKeywords(historyList.reversed()))
    }

    /**
     * 添加搜索历史
     */
    fun addHistory(keyWord: String) {
        // An empty keyword is ignored with no callback.
        if (keyWord.isEmpty()) return
        // Matching ignores case. Example: adding "Shoes" while "shoes" is stored reports "shoes"
        // as removed, so the word moves to the end.
        historyList = removeMatches(historyList, keyWord)
        historyList = historyList + SearchHistoryModel(keyWord)
        // Example: 10 entries plus the new one make 11. The oldest one is dropped and reported
        // through onRemoved.
        historyList = trimHistory { temps->
            callback.onRemoved(toKeywords(temps))
        }
        callback.onInsert(listOf(keyWord))
        MainThreadExecutor.getInstance().execute { writeCache() }
    }

    /**
     * 移除所有搜索历史
     */
    fun clearAll() {
        // The removal is reported at once, but historyList is only emptied when the posted
        // clearStorage task runs.
        callback.onRemoved(toKeywords(historyList))
        MainThreadExecutor.getInstance().execute { clearStorage() }
    }

    /**
     * 读取缓存文件
     */
    private fun readCachedHistory(): List<SearchHistoryModel>? {
        return CacheDaoManager.getInstance().getEntityList4Json(SEARCH_HISTORY, SearchHistoryModel::class.java)
    }

    /**
     * 加载搜索历史
     */
    private fun loadRecentHistory(): List<SearchHistoryModel> {
        val storedHistory = readCachedHistory() ?: listOf()
        return if (storedHistory.size > MAX_HISTORY_COUNT) {
            // Keeps only the newest ten. Example: 14 stored entries keep indices 4 to 13.
            storedHistory.subList(storedHistory.size - MAX_HISTORY_COUNT, storedHistory.size)
        } else {
            storedHistory
        }
    }

    /**
     * 删除重复项
     */
    private fun removeMatches(list: List<SearchHistoryModel>, input: String): List<SearchHistoryModel> {
        val matches = findMatches(list, input)
        if (matches.isNotEmpty()) {
            callback.onRemoved(toKeywords(matches))
        }
        // Drops every element equal to one of the matches.
        return list - matches
    }

    /**
     * 查找重复项
     */
    private fun findMatches(list: List<SearchHistoryModel>, input: String): List<SearchHistoryModel> {
        // The true argument makes the comparison ignore case.
        return list.filter { input.equals(it.searchHistory, true) }.toList()
    }

    /**
     * 数据持久化：保存到文件
     */
    private fun writeCache() {
        // Saves the trimmed list without a callback, so nothing is reported here.
        CacheDaoManager.getInstance().saveValue(SEARCH_HISTORY, JSON.toJSONString(trimHistory()))
    }

    /**
     * 清空文件
     */
    private fun clearStorage() {
        // Empties the in-memory list as well, so a later add starts from nothing.
        historyList = emptyList()
        CacheDaoManager.getInstance().saveValue(SEARCH_HISTORY, "")
    }

    /**
     * 只缓存10条历史记录
     */
    private fun trimHistory(block: ((List<SearchHistoryModel>) -> Unit)? = null): List<SearchHistoryModel> {
        // The newest ten are kept, and anything older becomes temps and is passed to block.
        val list = historyList.takeLast(MAX_HISTORY_COUNT)
        val temps = historyList - list
        if (temps.isNotEmpty()) {
            block?.invoke(temps)
        }
        return list
    }

    /**
     * 提取搜索历史文本
     */
    private fun toKeywords(list: List<SearchHistoryModel>): List<String> {
        return list.map { it.searchHistory }.toList()
    }

    interface SearchHistoryCallback {

        fun onFetchHistory(searchHistories: List<String>)

        fun onRemoved(deleteHistories: List<String>)

        fun onInsert(searchHistories: List<String>)
    }
}
