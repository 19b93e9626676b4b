/*
 * Shows two tabs of live lists in a pager, with the tab strip mirroring the pager. bindData builds
 * both FragmentLiveList pages from the same route, the second with LiveListViewParams(true).
 * currentFragment tracks the selected page and is the only fragment that receives activity
 * results. The page listener updates it on every swipe and sends an empty fragment result to a
 * page that has already started. The toolbar share item and its action view both go through
 * menuItemClickListener. bindData must run before any page change or activity result, since both
 * read the fragments list that only it fills.
 */
package com.selritix.jollychic.ui.account.live.list

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.FastClickEventVManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.live.list.adapter.LiveListPageAdapter
import com.selritix.jollychic.ui.account.live.list.entity.LiveListViewParams
import com.selritix.jollychic.ui.goods.share.ShareResultHandler
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * Description:大拍列表页
 *
 */
@Route(extras = 1, path = "/app/ui/account/live/list/ActivityLiveList")
class ActivityLiveList : ActivityAnalyticsBase<BaseViewParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    companion object {
        /**
         * Prefixed tag returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + ActivityLiveList::class.java.simpleName
    }

    /**
     * Stays null until setupViewPager points it at page 0, so results arriving earlier are dropped
     * by the safe call.
     */
    private var currentFragment: FragmentLiveList? = null
    /**
     * List index equals pager position: 0 uses default params and 1 uses the follow-page params;
     * filled once in setupViewPager.
     */
    private val fragments = ArrayList<FragmentLiveList>(2)

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Indexes fragments directly, so the adapter order and the list order must agree.
            currentFragment = fragments[position]
            // A page that has not started yet is skipped and gets no refresh result.
            if (currentFragment?.isStarted() == true) {
                currentFragment?.dispatchFragmentResult(FragmentResultModel())
            }
            // Sends the tab index as a string, for example "1" for the second tab.
            getAnaly().sendEvent("live_tab_click", arrayOf("tab"), arrayOf(position.toString()))
        }
    }

    private val menuItemClickListener = object : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.menu_share -> {
                    getAnaly().sendEvent("livelist_share")
                    ShareResultHandler(this@ActivityLiveList).shareGoods(14, null)
                }
            }
            // Returns false for the share item and for any other id, so no click is reported as
            // consumed.
            return false
        }
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        return "livelist"
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_live_list
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20131
    }

    override fun initVariable(bundle: Bundle) {
        //加入Countly模块标识
        ToolCountly.putSegment(viewTraceModel, "scm", "Plivelist")
    }

    override fun initView(bundle: Bundle) {
        val tabLayout = findViewById<TabLayout>(R.id.tl_live_list)
        //需要先设置视图样式，再设置RTL
        ToolViewExt.initTabLayoutStyle(tabLayout, tabLayout.context)
        ToolViewExt.resetViewLTRForLowKitKat(tabLayout)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.jolly_live)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_action_share, menuItemClickListener)
        // Must follow showTitleRightMenu, because it looks up menu_share in the menu that call
        // inflates; it routes taps on that item's action view into the same listener.
        bindShareAction(window.decorView, menuItemClickListener)
    }

    override fun initListener(bundle: Bundle) {
        // setupViewPager sets currentFragment for page 0 itself instead of relying on this
        // listener.
        findViewById<RtlViewPager>(R.id.vp_live_list).addOnPageChangeListener(pageChangeListener)
    }

    override fun bindData(bundle: Bundle) {
        setupViewPager()
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        // Results with code 20130 reach the fragment only when a refresh is due; every other code
        // always passes through.
        if (model.resultCode == 20130) {
            if (!isRefreshDue()) {
                return
            }
        }
        currentFragment?.dispatchActivityResult(model)
    }

    /**
     * 是否应该刷新
     * @return  true 应该刷新
     */
    private fun isRefreshDue(): Boolean {
        val tempTime = System.currentTimeMillis()
        // 600000 ms is ten minutes: a session start of 1,000,000 ms and a current time of
        // 1,600,000 ms give a difference of 600,000, which returns true.
        return tempTime - UserConfig.getInstance().sessionStartTime >= 600000L
    }

    private fun setupViewPager() {
        val buildParams0 = LiveListViewParams()
        // Casts the routed fragment; if the route yielded another type, this would throw
        // ClassCastException.
        val fragment0 = getNavi().buildFragment("/app/ui/account/live/list/FragmentLiveList", buildParams0) as FragmentLiveList
        // Both pages report through the activity's analytics object.
        fragment0.setAnaly(getAnaly())
        fragments.add(fragment0)

        val buildParams1 = LiveListViewParams(true)
        val fragment1 = getNavi().buildFragment("/app/ui/account/live/list/FragmentLiveList", buildParams1) as FragmentLiveList
        fragment1.setAnaly(getAnaly())
        fragments.add(fragment1)

        val viewPager = findViewById<RtlViewPager>(R.id.vp_live_list)
        // The adapter pairs the live_list_tab titles with the fragments by index.
        viewPager.adapter = LiveListPageAdapter(supportFragmentManager,
            fragments, resources.getStringArray(R.array.live_list_tab).toList())

        //关联TabLayout和ViewPager
        findViewById<TabLayout>(R.id.tl_live_list).setupWithViewPager(findViewById<RtlViewPager>(R.id.vp_live_list))
        // Page 0 starts as the current page.
        currentFragment = fragments[0]
    }

    /**
     * 重置到第一页
     */
    fun resetToFirstPage() {
        // When the pager actually moves, onPageSelected fires and updates currentFragment.
        findViewById<RtlViewPager>(R.id.vp_live_list).currentItem = 0
    }

    private fun bindShareAction(decorView: View, l: Toolbar.OnMenuItemClickListener) {
        // Declared non-null, so the title container must exist in the decor view.
        val toolBar: Toolbar = decorView.findViewById(R.id.m_base_tb_title_container)
        val menuItem = toolBar.menu.findItem(R.id.menu_share)
        // If the item or its action view is missing, no extra click handler is attached.
        val actionView = menuItem?.actionView
        actionView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps the manager flags as fast repeats are dropped; only the others reach the
                // listener.
                if (!FastClickEventVManager.getInstance().isFastClick(actionView)) {
                    l.onMenuItemClick(menuItem)
                }
            }
        })
    }
}
