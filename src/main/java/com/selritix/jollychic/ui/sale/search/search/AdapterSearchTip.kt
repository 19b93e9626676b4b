/*
 * Shows search-tip strings in a RecyclerView, one text row per string in the list given to the
 * base adapter.
 */
package com.selritix.jollychic.ui.sale.search.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder

/**
 * 数据适配器：搜索提示
 */
internal class AdapterSearchTip(context: Context, arrayTip: List<String>):AdapterRecyclerBase<RecyclerView.ViewHolder, String>(context, arrayTip){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_search_tip, parent, false)
        return ViewHolder(itemView)
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        // Runs the base adapter's binding first, then sets the tip text for this position.
        super.onBindViewHolder(holder, position)
        holder.tipTv.text = getList()[position]
    }

    internal inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {
        @BindView(R.id.tv_search_tip)
        lateinit var tipTv: TextView
        init {
            // Binding fills the lateinit tipTv. Reading it before this runs would throw.
            ButterKnife.bind(this, itemView)
        }
    }
}
