/*
 * Shows each TabModel's showName in a grid cell and highlights one position. onCreateViewHolder
 * inflates a cell, and bindHolder takes the model at the same position from dataList. It passes
 * the model and that position to ViewHolder.bindTab, which compares the position with the fixed
 * selectedIndex.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.sale.homecategory.elevator.TabModel

/**
 * Grid adapter of the tab drop-down; the tab at [selectedIndex] is highlighted.
 */
internal class AdapterTabDropDown(
    context: Context,
    list: MutableList<TabModel>,
    val selectedIndex: Int,
) : AdapterBase4DA<AdapterTabDropDown.ViewHolder, TabModel>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the cell to its parent itself.
        val view = inflater.inflate(R.layout.item_list_home_category_tab_dropdown, parent, false)
        return ViewHolder(view)
    }

    override fun bindHolder(holder: ViewHolder, position: Int) {
        // The base class's binding runs before the tab text and style are set.
        super.bindHolder(holder, position)
        val tabModel = dataList[position]
        holder.bindTab(tabModel, position)
    }

    internal inner class ViewHolder(view: View) : BaseViewHolder(view) {

        @BindView(R.id.tv_home_category_tab_dropdown) lateinit var tvTab: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindTab(tabModel: TabModel, position: Int) {
            tvTab.text = tabModel.showName
            // Both branches set color and typeface because holders are reused, so a cell first
            // bound as selected would otherwise keep the theme color on another tab. selectedIndex
            // is a val, so the highlight moves only when a new adapter is built.
            if (position == selectedIndex) {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.m_base_global_theme))
                tvTab.setTypeface(tvTab.typeface, Typeface.BOLD)
            } else {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.grey_font3))
                tvTab.setTypeface(tvTab.typeface, Typeface.NORMAL)
            }
        }

    }

}
