package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.data.entity.account.address.RegionBean

/**
 * The districts a pick-up address can be in, one row each; the district chosen before shows the
 * selected mark. A tap goes to the item click listener with the row's position.
 */
class AdapterDistrict(context: Context, regionList: List<RegionBean>?) :
    AdapterRecyclerBase<AdapterDistrict.ViewHolder, RegionBean>(context, regionList) {

    /** The region id of the district chosen before, -1 for none. */
    private var selectedRegionId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_list_repair_reason, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val region = list[position] ?: return
        holder.tvReason.text = region.regionName
        holder.ivSelect.setImageResource(
            if (selectedRegionId == region.regionId) R.drawable.ic_select_red else R.drawable.ic_unselect_red)
    }

    /** Marks the district with this region id as the chosen one. */
    fun setSelectedPosition(regionId: Int) {
        selectedRegionId = regionId
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val rlReason: RelativeLayout = itemView.findViewById(R.id.rl_reason)
        val tvReason: TextView = itemView.findViewById(R.id.tv_reason)
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
    }
}
