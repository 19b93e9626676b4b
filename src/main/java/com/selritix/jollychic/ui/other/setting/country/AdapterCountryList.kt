/*
 * Renders the flat list of header, letter and country rows built by the presenter, and finds where
 * each index letter starts. Rows with parentId 0 get label styling and all others the item style.
 * The activity's side bar calls findPositionByLetter, which returns an adapter position or -1.
 */
package com.selritix.jollychic.ui.other.setting.country

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.data.entity.account.address.RegionBean

import java.util.Locale

/**
 * 地区adapter
 */
class AdapterCountryList(
    ctx: Context,
    list: List<*>
) : AdapterRecyclerBase<RecyclerView.ViewHolder, Any?>(ctx, list) {

    companion object {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder as ViewHolder
        // Every element is cast to RegionBean, so the list must hold only those even though its
        // declared type is List<*>.
        val regionBean = list[position] as RegionBean
        holder.tvName.text = regionBean.regionName
        // parentId 0 shows the divider, grey_font2 text and a flat bg_grey background; any other
        // value hides the divider and uses grey_font3 with the bg_feed_back drawable.
        ViewUtils.setVisibility(if (regionBean.parentId == 0) View.VISIBLE else View.GONE, holder.vLine)
        holder.tvName.setTextColor(ContextCompat.getColor(context,
            if (regionBean.parentId == 0) R.color.grey_font2 else R.color.grey_font3))
        setItemBackground(holder.containerView, regionBean.parentId == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(getLayoutInflater().inflate(R.layout.item_list_address_region, parent, false))
    }

    fun findPositionByLetter(letter: Char): Int {
        // Scans in display order and returns the first match, so a letter row named "B" that sits
        // before its group is found ahead of its countries.
        for (i in 0 until itemCount) {
            val regionBean = list[i] as RegionBean
            // supportIndex 1 marks the frequent-used header and rows, which stay out of the letter
            // search.
            if (regionBean.supportIndex == 1) {
                continue
            }
            // Locale.ENGLISH keeps upper-casing independent of the device language, so "india"
            // yields 'I' on a Turkish device as well.
            val firstLetter = regionBean.regionName.uppercase(Locale.ENGLISH)[0]
            if (firstLetter == letter) {
                return i
            }
        }
        return -1
    }

    private fun setItemBackground(itemView: View, isLabel: Boolean) {
        if (isLabel) {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_grey))
        } else {
            itemView.setBackgroundResource(R.drawable.bg_feed_back)
        }
    }

    inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.tv_item_region_name)
        lateinit var tvName: TextView

        @BindView(R.id.v_item_region_line)
        lateinit var vLine: View

        init {
            ButterKnife.bind(this, itemView)
            ToolViewExt.changeGravity4RTL(tvName)
        }
    }

}
