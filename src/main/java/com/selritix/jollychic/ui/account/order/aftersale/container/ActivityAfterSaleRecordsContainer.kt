/*
 * Shows the after-sale records screen, which is a tab strip above a pager of record lists.
 * bindData asks the presenter whether the repair tab applies, and the presenter's reply arrives
 * through showTab. showTab sets the tab strip's visibility and picks the matching title array. It
 * then builds the return list and, only when tabs are shown, the repair list, gives them to a new
 * pager adapter, and links the tab strip to the pager. The fragments list is shared between
 * showTab and onActivityResultInner, which reloads the active lists when a result with code 1056
 * comes back.
 */
package com.selritix.jollychic.ui.account.order.aftersale.container

import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.order.aftersale.base.FragmentAfterSaleRecordsBase
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.AfterSaleRecordsViewParams
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.FragmentRepairList
import com.selritix.jollychic.ui.account.order.aftersale.returnlist.FragmentReturnList
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

import java.util.ArrayList

/**
 * ARouter resolves this activity by this path string.
 */
@Route(path = "/app/ui/account/order/aftersale/container/ActivityAfterSaleRecordsContainer")
class ActivityAfterSaleRecordsContainer : ActivityAnalyticsBase<DefaultParamsModel, RecordsContainerContract.SubPresenter, RecordsContainerContract.SubView>(),
        RecordsContainerContract.SubView {
    companion object {
        /**
         * Computed once for the class and handed out by getTagClassName.
         */
        private val tag = "Jollychic:" + ActivityAfterSaleRecordsContainer::class.java.simpleName
    }

    @BindView(R.id.tl_after_sale_records)
    lateinit var tlAfterSale: TabLayout
    @BindView(R.id.vp_after_sale_records)
    lateinit var vpAfterSale: RtlViewPager
    /**
     * Pages in display order: the return list at index 0, then the repair list at index 1 only
     * when tabs are shown. The capacity of 2 matches that maximum, and the same list object is
     * passed to the adapter.
     */
    private val fragments = ArrayList<FragmentAfterSaleRecordsBase>(2)

    /**
     * Returns this, typed as the concrete activity, so getSub can hand it out as the SubView.
     */
    fun getSelf(): ActivityAfterSaleRecordsContainer {
       return this
    }

    override fun isNeedAnalyseView(): Boolean {
        return true
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_after_sale_records
    }

    override fun getTagClassName(): String {
        return tag
    }

    override fun getTagGAScreenName(): String {
        return "AfterSaleRecords"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20104
    }

    override fun isContainerView(): Boolean {
        return true
    }

    /**
     * The presenter receives this activity as its view, so its replies reach showTab.
     */
    override fun createPresenter(): IBasePresenter<DefaultParamsModel, RecordsContainerContract.SubPresenter, RecordsContainerContract.SubView> {
        return createRecordsPresenter()
    }

    override fun getSub(): RecordsContainerContract.SubView {
        return getSelf()
    }

    /**
     * Only styles the tab strip here; no tabs exist until showTab sets up the pager.
     */
    override fun initView(bundle: Bundle) {
        ToolViewExt.initTabLayoutStyle(tlAfterSale, this)
        ToolViewExt.resetViewLTRForLowKitKat(tlAfterSale)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.after_sale_records)
    }

    /**
     * The pager gets no adapter until the presenter's reply calls showTab.
     */
    override fun bindData(bundle: Bundle) {
        pre.sub.requestTab()
    }

    /**
     * For example, with false the strip is GONE and the pager has one page, the return list. With
     * true it has two pages, return then repair, titled from after_sale_records_tab. The adapter
     * is created after addFragments so getCount sees the final list, and setupWithViewPager runs
     * last so tabs take their titles from that adapter.
     */
    override fun showTab(isShowTab: Boolean) {
        tlAfterSale.visibility = if (isShowTab) View.VISIBLE else View.GONE
        // Spreads the resource array into a list of tab titles in page order.
        val tabs = listOf(*resources.getStringArray(getTabArrays(isShowTab)))
        addFragments(isShowTab)
        vpAfterSale.adapter = AdapterAfterSaleViewPager(supportFragmentManager, fragments, tabs)
        tlAfterSale.setupWithViewPager(vpAfterSale)
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        // Any other result code leaves the lists as they are.
        if (model.resultCode != 1056) return
        // Reload the lists that are currently active
        for (baseFragment in fragments) {
            // Inactive fragments are skipped, so only active ones reload.
            if (baseFragment.isActive) baseFragment.refreshData()
        }
    }

    fun createRecordsPresenter(): RecordsContainerPresenter {
        return RecordsContainerPresenter(this)
    }

    private fun addFragments(isShowTab: Boolean) {
        // The order of the adds fixes the page order, with the return list always first.
        fragments.add(buildReturnFragment())
        if (isShowTab) fragments.add(buildRepairFragment())
    }

    private fun buildRepairFragment(): FragmentRepairList {
        // The repair list is built with 1, and the return list below with 0.
        val paramsModel = AfterSaleRecordsViewParams(1)
        // The cast throws ClassCastException if the route yields a different fragment type.
        return navi.buildFragment("/app/ui/account/order/aftersale/repairlist/FragmentRepairList", paramsModel) as FragmentRepairList
    }

    private fun buildReturnFragment(): FragmentReturnList {
        val paramsModel = AfterSaleRecordsViewParams(0)
        return navi.buildFragment("/app/ui/account/order/aftersale/returnlist/FragmentReturnList", paramsModel) as FragmentReturnList
    }

    private fun getTabArrays(isShowTab: Boolean): Int {
        // The title array chosen here must match the number of fragments addFragments adds for the
        // same flag.
        return if (isShowTab) R.array.after_sale_records_tab else R.array.after_sale_records_tab_only_return
    }

}
