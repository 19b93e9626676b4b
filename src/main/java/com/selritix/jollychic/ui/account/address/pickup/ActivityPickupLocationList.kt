/*
 * Lists the pickup locations handed in through the view params, marks the one already checked and
 * returns the one the user taps. No loading happens here: initView builds the adapter directly
 * from viewParams. A tap first sends an analytics event with the location id and distance. It then
 * goes back with this screen's view code as the result code and the PickupLocationModel attached
 * as a Parcelable.
 */
package com.selritix.jollychic.ui.account.address.pickup

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationListViewParam
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager

/**
 * Pick-up Location List
 */
@Route(path = "/app/ui/account/address/pickup/ActivityPickupLocationList")
class ActivityPickupLocationList : ActivityAnalyticsBase<PickupLocationListViewParam,
        IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    companion object {
        private val TAG = "ShopApp:" + ActivityPickupLocationList::class.java.simpleName
    }

    /**
     * Stays null when the passed list is null or empty, and the item listener then returns without
     * doing anything.
     */
    private var adapter: AdapterPickupLocationList? = null

    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // getItem returns null for a position outside the list, so a stale position ends the
            // click silently.
            val pickupLocationModel = adapter?.getItem(position) ?: return
            analy.sendEvent("pickup_locationlist_location_click", arrayOf("lbl", "dst"),
                    arrayOf(pickupLocationModel.locationId.toString(), pickupLocationModel.distance.toString()))
            // The result code is this screen's viewCode, 20133, and the model is stored under
            // "key_pickup_location_list_params".
            navi.goBackWithResult(viewCode, Intent().apply {
                putExtra("key_pickup_location_list_params", pickupLocationModel as Parcelable)
            })
        }
    }

    override fun initView(bundle: Bundle) {
        findViewById<RecyclerView>(R.id.rl_location_list).apply {
            layoutManager = ExceptionLinearLayoutManager(this@ActivityPickupLocationList, tagClassName)
            // showLocations looks up the same RecyclerView by id again to attach the adapter after
            // the layout manager is set.
            showLocations(viewParams.pickupLocationModels, viewParams.checkedLocationId)
        }
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.pickup_locations_title)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> processBack()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pickup_location
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20133
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        return "PickupLocationList"
    }

    private fun showLocations(locationModelList: List<PickupLocationModel>?, checkedLocationId: Int) {
        // A null or empty list leaves no adapter attached, so the screen shows a blank list.
        locationModelList ?: return
        if (locationModelList.isEmpty()) {
            return
        }
        // distances are shown only when the first location has one
        val showDistance = locationModelList[0].distance > 0
        // The single flag applies to every row, e.g. distances [0, 300] show no distance at all,
        // while [120, 0] show "120m" and "0m".
        adapter = AdapterPickupLocationList(this, locationModelList).apply {
            setShowDistance(showDistance)
            setCheckedLocationId(checkedLocationId)
            setOnItemClickListener(itemClickListener)
        }
        findViewById<RecyclerView>(R.id.rl_location_list).adapter = adapter
    }

}
