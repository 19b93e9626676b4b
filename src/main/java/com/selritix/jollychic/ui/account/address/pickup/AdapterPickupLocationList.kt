/*
 * A RecyclerView adapter for the pickup location list. Each row shows the name and address, a
 * two-line block with phone and working hours, an optional distance, and a selected or unselected
 * icon. Two settings drive the binding: showDistance and checkedLocationId. The owning activity
 * sets both before attaching the adapter, and the setters only store the values without refreshing
 * any rows. Row views are bound by ButterKnife inside the holder and read through its getters.
 */
package com.selritix.jollychic.ui.account.address.pickup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel

/**
 * Pick-up Location List
 */
class AdapterPickupLocationList(ctx: Context, list: List<PickupLocationModel>)
    : AdapterRecyclerBase<RecyclerView.ViewHolder, PickupLocationModel>(ctx, list) {

    /**
     * Read for every row during binding; false by default, so no distances show unless the setter
     * is called.
     */
    private var showDistance = false
    /**
     * A row is drawn as selected when its locationId equals this value; with the default 0, a
     * location whose id is 0 would show as checked.
     */
    private var checkedLocationId = 0

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(group, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on onCreateViewHolder having built a PickupLocationViewHolder, which it
        // does for every viewType.
        bindViewHolder(holder as PickupLocationViewHolder, position)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): PickupLocationViewHolder {
        val view = layoutInflater.inflate(R.layout.item_list_pickup_location, parent, false)
        return PickupLocationViewHolder(view)
    }

    fun bindViewHolder(holder: PickupLocationViewHolder, position: Int) {
        // The base class binding runs before the row fields are filled.
        super.onBindViewHolder(holder, position)
        val model = list[position] as PickupLocationModel

        // Each row compares its own id, so duplicate ids would show more than one row as selected.
        holder.getChooseView().setImageResource(if (checkedLocationId == model.locationId)
            R.drawable.ic_single_select else R.drawable.ic_single_un_select)
        holder.getLocationNameView().text = model.locationName
        holder.getLocationAddressView().text = model.locationAddress
        // The StringBuilder is set directly as text: the tel label, a space and the mobile number,
        // then a line break, then the working hours label, a space and the business hours.
        holder.getLocationOtherView().text = StringBuilder().apply {
            append(context.getString(R.string.tel)).append(" ").append(model.mobile).append("\n")
            append(context.getString(R.string.working_hours)).append(" ").append(model.businessHours)
        }
        // When distances are off the text is set to "", which also clears text left over in a
        // recycled row.
        holder.getDistanceView().text = if (showDistance) formatDistance(model) else ""
    }

    /**
     * Format distance
     */
    private fun formatDistance(model: PickupLocationModel): String {
        // Distances up to and including 5000 are printed as they are, e.g. 4999 gives "4999m" and
        // 5000 gives "5000m", while 5001 gives "5000+m".
        return if (model.distance <= 5000) {
            "${model.distance}m"
        } else {
            "5000+m"
        }
    }

    /**
     * Returns null instead of throwing when the position is outside the list.
     */
    fun getItem(position: Int): PickupLocationModel? {
        return if (position in list.indices) list[position] as PickupLocationModel else null
    }

    /**
     * Only stores the value; rows that are already bound are not redrawn.
     */
    fun setShowDistance(value: Boolean) {
        showDistance = value
    }

    /**
     * Only stores the value; set it before the adapter is attached for the mark to show.
     */
    fun setCheckedLocationId(value: Int) {
        checkedLocationId = value
    }

    /**
     * The init block binds the annotated views from itemView, so the getters are usable once the
     * holder is constructed.
     */
    inner class PickupLocationViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_item_pickup_location_name)
        lateinit var tvLocationName: TextView
        @BindView(R.id.tv_item_pickup_location_address)
        lateinit var tvLocationAddress: TextView
        @BindView(R.id.tv_item_pickup_location_other)
        lateinit var tvLocationOther: TextView
        @BindView(R.id.tv_pickup_location_item_distance)
        lateinit var tvDistance: TextView
        @BindView(R.id.iv_pickup_location_item_choose)
        lateinit var ivChoose: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun getLocationNameView(): TextView {
            return tvLocationName
        }

        fun getLocationAddressView(): TextView {
            return tvLocationAddress
        }

        fun getLocationOtherView(): TextView {
            return tvLocationOther
        }

        fun getDistanceView(): TextView {
            return tvDistance
        }

        fun getChooseView(): ImageView {
            return ivChoose
        }
    }

}
