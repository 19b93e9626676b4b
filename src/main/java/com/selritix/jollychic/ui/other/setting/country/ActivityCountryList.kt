/*
 * Shows a list of countries with a letter side bar, and returns the picked country to the caller.
 * The base activity drives setup: initView attaches the layout manager, bindData asks the
 * presenter to load, and the presenter later calls back showSlideBarView and then showCountryList.
 * Both listeners read the adapter field, which stays null until showCountryList runs, so touches
 * and clicks before the data arrives do nothing. A pick ends the screen with result code 20100,
 * the same number getViewCode returns, carrying the region id and name as extras.
 */
package com.selritix.jollychic.ui.other.setting.country

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.RegionViewSideBar

/**
 * Function: 国家列表
 */
@Route(path = "/app/ui/other/setting/country/ActivityCountryList", extras = 1)
class ActivityCountryList : ActivityAnalyticsBase<BaseViewParamsModel, CountryListContract.SubPresenter, CountryListContract.SubView>(), CountryListContract.SubView {

    /**
     * Replaced on each showCountryList call; the side bar and item click listeners read this
     * field, not the RecyclerView.
     */
    private var adapter: AdapterCountryList? = null

    companion object {

        /**
         * Resolves to "ShopApp:ActivityCountryList" and is also handed to the layout manager as
         * the screen name.
         */
        private val TAG = "ShopApp:" + ActivityCountryList::class.java.simpleName

    }

    override fun createPresenter(): IBasePresenter<BaseViewParamsModel, CountryListContract.SubPresenter, CountryListContract.SubView> {
        return newPresenter()
    }

    override fun getSub(): CountryListContract.SubView {
        return getSelf()
    }

    override fun initView(bundle: Bundle) {
        findViewById<RecyclerView>(R.id.rv_country).layoutManager = ExceptionLinearLayoutManager(this, getTagGAScreenName())
    }

    override fun bindData(bundle: Bundle) {
        getPre().sub.getCountryList()
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.country_title)
    }

    override fun initListener(bundle: Bundle) {
        findViewById<RegionViewSideBar>(R.id.sb_country).setOnTouchingLetterChangedListener(sideBarListener)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_country_list
    }

    fun newPresenter(): CountryListPresenter {
        return CountryListPresenter(this)
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20100
    }

    override fun getTagGAScreenName(): String {
        return TAG
    }

    override fun getTagClassName(): String {
        return "CountryList"
    }

    fun getSelf(): ActivityCountryList {
        return this
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> processBack()
        }
    }

    //--------------------------------------CountryListContract.SubView------------------------------------------

    override fun showCountryList(countryList: List<RegionBean>) {
        // A fresh adapter is built per call, so the whole list is replaced rather than updated in
        // place.
        val adapterCountryList = AdapterCountryList(this, countryList)
        adapterCountryList.setOnItemClickListener(itemClickListener)
        adapter = adapterCountryList
        findViewById<RecyclerView>(R.id.rv_country).adapter = adapter
    }

    override fun showSlideBarView(nameArr: Array<String>) {
        // With no letters the side bar keeps its current size and visibility.
        if (nameArr.isEmpty()) {
            return
        }
        val layoutParams = findViewById<RegionViewSideBar>(R.id.sb_country).layoutParams as RelativeLayout.LayoutParams
        // Each letter gets 20dp, so 26 letters make the bar 520dp tall, converted to pixels for
        // this screen's density.
        layoutParams.height = DensityUtil.dp2px(this, 20f) * nameArr.size
        findViewById<RegionViewSideBar>(R.id.sb_country).layoutParams = layoutParams
        findViewById<RegionViewSideBar>(R.id.sb_country).setSelectItemArr(nameArr)

        ViewUtils.show(findViewById(R.id.sb_country))
    }


    //--------------------------------------------Listener------------------------------------------

    private val sideBarListener = object: RegionViewSideBar.OnTouchingLetterChangedListener {
        override fun onTouchingLetterChanged(letterStr: String) {
            // Only the first character of the touched entry is matched; a null adapter means the
            // list has not arrived yet.
            val position = adapter?.findPositionByLetter(letterStr[0]) ?: return
            // -1 is the adapter's result when no indexed row starts with that letter, and the list
            // then stays where it is.
            if (position != -1) {
                findViewById<RecyclerView>(R.id.rv_country).scrollToPosition(position)
            }
        }
    }

    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(itemView: View, position: Int) {
            navigateBackWithCountry(position)
        }
    }

    private fun navigateBackWithCountry(position: Int) {
        val adapter = adapter ?: return
        if (adapter.list.isNullOrEmpty()) {
            return
        }
        // The position comes straight from the click, so it indexes the same list the adapter
        // renders, including frequent-used and letter rows.
        val regionBean = adapter.list[position] as RegionBean
        // letter and header rows carry no region id
        if (regionBean.regionId == 0) {
            return
        }
        val intent = Intent()
        // The id is the Int taken from the bean; the caller reads these two keys.
        intent.putExtra("key_select_country_id", regionBean.regionId)
        intent.putExtra("key_select_country_name", regionBean.regionName)
        // The result code matches getViewCode, and the analytics event is sent only after the
        // result is set.
        getNavi().goBackWithResult(20100, intent)
        sendSelectEvent(regionBean)
    }


    //--------------------------------------------Analytics------------------------------------------

    private fun sendSelectEvent(bean: RegionBean) {
        // The region id is sent as the single value of the lbl parameter, so an id of 966 goes out
        // as "966".
        val str = bean.regionId.toString()

        getAnaly().sendEvent("setting_country_item_click", arrayOf("lbl"), arrayOf(str))
    }


}
