/*
 * Shows the user's search history as tappable tags in a flex row, with a clear-all button. The
 * constructor inflates and attaches the layout, binds the views, then builds a
 * SearchHistoryHelper. The helper's callback keeps its own copy of the history list and rebuilds
 * or trims the tag views as the helper reports loads, inserts and removals. Views change only
 * while the fragment is active and only in entire-search mode. fetchHistory and addHistoryIfEntire
 * are gated by that mode too, while addHistory always forwards.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.google.android.flexbox.FlexboxLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.ui.other.func.helper.DialogHelper

@SuppressLint("InflateParams")
internal class SearchHistoryItem(
        private val searchFragment: FragmentSearch,
        parent: ViewGroup,
        private val isEntireSearch: Boolean) {

    @BindView(R.id.ll_search_history)
    lateinit var llHistory: LinearLayout
    @BindView(R.id.iv_search_history_delete)
    lateinit var ivDelete: ImageView
    @BindView(R.id.flex_search_history)
    lateinit var llHistorySearch: FlexboxLayout

    private val context: Context
    /**
     * Debounced, so rapid repeated taps do not each fire. Each tag view carries its history string
     * as its tag, which is trimmed and searched; views without a String tag are ignored.
     */
    private val clickListener = object : DebouncingOnClickListener() {
        override fun doClick(v: View) {
            val searchKey = v.tag as? String
            if (searchKey != null) {
                searchFragment.performSearch(searchKey.trim())
                searchFragment.sendSearchEvent("search_searchhistory_click")
            }
        }
    }
    private val helper: SearchHistoryHelper

    init {
        context = searchFragment.activityCtx
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false)
        parent.addView(view)
        // Binding must happen before any callback touches llHistory, ivDelete or llHistorySearch,
        // since they are lateinit.
        ButterKnife.bind(this, view)
        helper = SearchHistoryHelper(object : SearchHistoryHelper.SearchHistoryCallback {

            // Callback-local copy of the shown history. onFetchHistory replaces it, and onInsert
            // and onRemoved edit it in place.
            private var histories: MutableList<String> = ArrayList(3)

            override fun onFetchHistory(searchHistories: List<String>) {
                // The copy is replaced even when the fragment is inactive, but the views and the
                // delete listener are set up only while it is active. So the delete button
                // responds only after a fetch that arrived while active.
                histories = searchHistories.toMutableList()
                if (searchFragment.isActive) {
                    updateHistoryViews(histories)
                    bindDeleteListener()
                }
            }

            override fun onInsert(searchHistories: List<String>) {
                if (searchFragment.isActive) {
                    // New entries go to the front, with no duplicate check here. While inactive,
                    // they are dropped from this copy as well as from the views.
                    histories.addAll(0, searchHistories)
                    updateHistoryViews(histories)
                }
            }

            override fun onRemoved(deleteHistories: List<String>) {
                if (searchFragment.isActive) {
                    // Removes every occurrence of each deleted value from the copy, then removes
                    // only the matching tag views instead of rebuilding all of them.
                    histories.removeAll(deleteHistories)
                    removeHistoryTags(deleteHistories)
                }
            }
        })
    }

    private fun removeHistoryTags(list: List<String>) {
        if (llHistorySearch.childCount > 0) {
            list.forEach {
                llHistorySearch.removeView(llHistorySearch.findViewWithTag(it))
            }
        }
    }

    private fun bindDeleteListener() {
        ivDelete.setOnClickListener {
            showClearHistoryDialog()
        }
    }

    private fun showClearHistoryDialog() {
        DialogHelper(searchFragment)
                .showCustomHint(null,
                        R.string.search_history_clear_all,
                        R.string.clear,
                        R.string.cancel,
                        object : FragmentDialogForPopUpBase.OnDialogClickListener {
                            override fun onClick(dialog: FragmentDialogForPopUpBase?, witch: Int) {
                                // Hides the section and empties the tags before the helper clears
                                // the stored history. This handler does not look at witch.
                                llHistory.visibility = View.GONE
                                llHistorySearch.removeAllViews()
                                helper.clearAll()
                            }
                        },
                        null)
    }

    fun fetchHistory() {
        if (isEntireSearch) {
            helper.loadHistory()
        }
    }

    fun addHistory(searchValue: String) {
        helper.addHistory(searchValue)
    }

    /**
     * Unlike addHistory, this records only in entire-search mode.
     */
    fun addHistoryIfEntire(searchValue: String) {
        if (isEntireSearch) {
            helper.addHistory(searchValue)
        }
    }

    private fun updateHistoryViews(histories: List<String>) {
        // Outside entire-search mode nothing is drawn, so history that still reaches the callback
        // leaves the section as it was.
        if (!isEntireSearch) {
            return
        }

        llHistory.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
        // Full rebuild. For example, a history of three followed by an insert of one yields four
        // tag views, with the new one first.
        llHistorySearch.removeAllViews()
        histories.forEach {
            llHistorySearch.addView(createHistoryItemView(it))
        }
    }

    @SuppressLint("InflateParams")
    private fun createHistoryItemView(key: String): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_search_item, llHistorySearch, false)
        val tvHistory = view.findViewById<TextView>(R.id.tv_search_item)
        tvHistory.text = key
        // The string tag is what the click listener searches with and what removeHistoryTags finds
        // the view by.
        view.tag = key
        view.setOnClickListener(clickListener)
        return view
    }

}
