/*
 * Shows hot search words as styled tags in a flex row and turns a tap into a keyword search.
 * showHotView clears the two parallel lists and the views. Then, for each non-null model, it
 * builds a view whose tag is its index into hotWords and shouldRecordFlags, which the click
 * listener reads back.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.flexbox.FlexboxLayout
import com.selritix.jollychic.R
import com.selritix.jollychic.base.tool.extend.trimOrEmpty
import com.selritix.jollychic.ui.sale.search.model.HotWordsModel

@SuppressLint("InflateParams")
class SearchHotItem(
        private val searchFragment: FragmentSearch,
        parent: ViewGroup): ISearchHotItem {

    @BindView(R.id.ll_search_hot)
    lateinit var laySearchHot: LinearLayout
    @BindView(R.id.flex_search_hot)
    lateinit var llHotSearch: FlexboxLayout

    private val context: Context = searchFragment.activityCtx
    /**
     * The Int tag indexes both lists. They stay aligned because showHotView adds to them in the
     * same order it adds the views.
     */
    private val clickListener = View.OnClickListener { v ->
        val index = v.tag as Int
        searchFragment.searchKeyword(hotWords[index].trimOrEmpty(), shouldRecordFlags[index])
        searchFragment.sendSearchEvent("search_hotsearch_click")
    }

    private val hotWords = ArrayList<String>()
    private val shouldRecordFlags = ArrayList<Boolean>()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false)
        parent.addView(view)
        ButterKnife.bind(this, view)
    }

    override fun showHotView(hotWordModelList: List<HotWordsModel>?) {
        hotWords.clear()
        shouldRecordFlags.clear()
        // Visibility comes from the raw list, so a list holding only nulls leaves the section
        // visible but empty.
        laySearchHot.visibility = if (hotWordModelList.isNullOrEmpty()) View.GONE else View.VISIBLE
        llHotSearch.removeAllViews()
        // Indices are counted after nulls are dropped. For example, [a, null, b] gives b the index
        // 1, which matches its slots in both lists.
        hotWordModelList?.filterNotNull()?.forEachIndexed { index, model ->
            val view = createHotWordView(context, model, index, llHotSearch)
            view.setOnClickListener(clickListener)
            hotWords.add(model.text)
            // Read after createHotWordView, which sets this flag from isMark, so marked words are
            // searched without recording history.
            shouldRecordFlags.add(model.isShouldRecordHistory)
            llHotSearch.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun createHotWordView(ctx: Context, model: HotWordsModel, index: Int, group: ViewGroup): View {
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.item_search_item, group, false)
        val tvSearchItem = view.findViewById<TextView>(R.id.tv_search_item)

        // Marked words get the highlight background and theme text color. The model itself is also
        // changed here.
        if (model.isMark) {
            view.background = ContextCompat.getDrawable(context, R.drawable.bg_search_item_hot)
            tvSearchItem.setTextColor(ContextCompat.getColor(context, R.color.m_base_global_theme))
            model.isShouldRecordHistory = false

        } else {
            view.background = ContextCompat.getDrawable(context, R.color.m_base_c_f2f2f2)
            tvSearchItem.setTextColor(ContextCompat.getColor(context, R.color.grey_font3))
            model.isShouldRecordHistory = true
        }
        tvSearchItem.text = model.text
        view.tag = index
        return view
    }
}
