/*
 * Shows the pickup cities of one country and province and returns the city the user taps. bindData
 * asks the presenter for the cities using the ids in the view params. The list and the side bar
 * are filled only when showRegionList and showSlideBarView are called. The adapter field is shared
 * by the list, the side bar listener and selectCity, and it stays null until a non-null list
 * arrives, so side bar touches and selections before then do nothing. A tap on a selectable row
 * sends an analytics event, then goes back with result code 1053 and the RegionBean attached as a
 * Parcelable.
 */
package com.selritix.jollychic.ui.account.address.pickup

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.address.pickup.model.PickupCityViewParam
import com.selritix.jollychic.ui.account.address.region.AdapterAddressRegion
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.RegionViewSideBar

/**
 * Pick-up City
 */
@Route(path = "/app/ui/account/address/pickup/ActivityPickupCity")
class ActivityPickupCity : ActivityAnalyticsBase<PickupCityViewParam,
        PickupCityContract.SubPresenter, PickupCityContract.SubView>(), PickupCityContract.SubView {

    companion object {
        private val TAG = "ShopApp:" + ActivityPickupCity::class.java.simpleName
    }

    /**
     * Null until showRegionList gets a non-null list, and replaced on each later call; every
     * reader checks it for null first.
     */
    private var adapter: AdapterAddressRegion? = null

    override fun createPresenter(): PickupCityPresenter {
        return PickupCityPresenter(this)
    }

    /**
     * Only the layout manager is set here; the adapter is attached later in showRegionList, once
     * data is available.
     */
    override fun initView(bundle: Bundle) {
        findViewById<RecyclerView>(R.id.rv_pickup_city).apply {
            layoutManager = ExceptionLinearLayoutManager(this@ActivityPickupCity, tagClassName)
        }
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.pickup_locations_title)
    }

    override fun initListener(bundle: Bundle) {
        findViewById<RegionViewSideBar>(R.id.sb_pickup_city).setOnTouchingLetterChangedListener(object : RegionViewSideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                adapter?.let {
                    // Only the first character of the touched label is used, as its character
                    // code, e.g. "B" gives 66; an empty label would throw here.
                    val position = it.findPositionForLetter(s[0].code)
                    // A result of -1 is treated as no entry for that letter, and the list is left
                    // where it is.
                    if (position != -1) {
                        findViewById<RecyclerView>(R.id.rv_pickup_city).scrollToPosition(position)
                    }
                }
            }
        })
    }

    override fun bindData(bundle: Bundle) {
        // Both ids come from the view params this screen was opened with.
        pre.sub.getPickupCities(viewParams.countryId, viewParams.provinceId)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> processBack()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pickup_city
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20135
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getMsgBox(): IMsgBox {
        // The box is built once and then reused; its hideProcessLoading override hides the
        // rl_progress view in this layout.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(findViewById<View>(R.id.rl_progress))
                }
            }
        }
        return mMsgIndicator
    }

    override fun getTagGAScreenName(): String {
        return "PickupCity"
    }

    override fun getSub(): ActivityPickupCity {
        return this
    }

    override fun showRegionList(beanList: List<RegionBean>?) {
        // A null list is ignored and any adapter already shown stays in place; a non-null list
        // builds a fresh adapter with its own click listener.
        beanList?.let {
            adapter = AdapterAddressRegion(this, it)
            adapter?.setOnItemClickListener(object : AdapterRecyclerBase.OnRecyclerItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    selectCity(position)
                }
            })
            findViewById<RecyclerView>(R.id.rv_pickup_city).adapter = adapter
        }
    }

    /**
     * Display sidebar view
     */
    override fun showSlideBarView(nameArr: Array<String>) {
        // With no names the side bar is neither sized nor shown, so it keeps whatever visibility
        // it had.
        if (nameArr.isEmpty()) {
            return
        }
        val sideBarView = findViewById<RegionViewSideBar>(R.id.sb_pickup_city)
        // The cast requires the side bar's parent to be a RelativeLayout.
        val params = sideBarView.layoutParams as RelativeLayout.LayoutParams
        // Each name gets 20dp, so five letters give a bar 100dp tall, converted to pixels.
        params.height = DensityUtil.dp2px(this, 20.0f) * nameArr.size
        sideBarView.layoutParams = params

        sideBarView.setSelectItemArr(nameArr)
        ViewUtils.show(sideBarView)
    }

    private fun selectCity(position: Int) {
        // Returns quietly if there is no adapter or no item at that position.
        val bean = adapter?.list?.get(position) as RegionBean? ?: return
        // Rows whose parentId is 0 can't be chosen, and they produce no event and no result.
        if (bean.parentId == 0) {
            return
        }
        analy.sendEvent("pickup_citylist_city_click", "lbl", bean.regionId.toString())
        // The caller receives the chosen bean under "key_sel_state_city" with result code 1053.
        navi.goBackWithResult(1053, Intent().apply {
            putExtra("key_sel_state_city", bean as Parcelable)
        })
    }

}
