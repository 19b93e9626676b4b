/*
 * Shows a deals page whose content is split into time tabs, each tab backed by its own list
 * fragment inside a swipeable pager, plus an optional row of bottom icons and a title-bar menu.
 * Header and layout setup runs through the base-class hooks, then bindData asks the presenter for
 * the bottom icons and the tab list. The view callbacks showBottomIcon4Server and showTimeTab then
 * build the adapters, and setupFragments creates the pages. Tab clicks and pager swipes are kept
 * in step through labelClicked, tabAdapter and currentFragment. Each page's timer is stopped
 * before the activity is destroyed.
 */
package com.selritix.jollychic.ui.sale.seckill

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.StatusBarHelper
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager
import com.selritix.jollychic.ui.sale.seckill.adapter.AdapterSecKillBottom
import com.selritix.jollychic.ui.sale.seckill.adapter.AdapterSecKillTimeTab
import com.selritix.jollychic.ui.sale.seckill.adapter.AdapterSecKillViewPage
import com.selritix.jollychic.ui.sale.seckill.model.SecKillIconModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillViewParams
import com.selritix.jollychic.ui.sale.seckill.model.SecondKillListViewParams
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager

/**
 * <b>功能描述：</b>秒杀列表页面<br />
 *
 */
@Route(
    extras = 1,
    path = "/app/ui/sale/seckill/ActivitySecKill"
)
/**
 * The activity acts as its own SecKillContract.SubView through getSub and asSubView, and creates a
 * SecKillPresenter bound to itself in providePresenter.
 */
class ActivitySecKill : ActivityAnalyticsBase<SecKillViewParams,
        SecKillContract.SubPresenter, SecKillContract.SubView>(), SecKillContract.SubView {

    @BindView(R.id.m_base_tv_title_center)
    lateinit var tvTitle: TextView

    @BindView(R.id.m_base_tv_title_left)
    lateinit var tvTitleLeft: TextView

    @BindView(R.id.v_status_bar)
    lateinit var vStatusBar: View

    @BindView(R.id.rv_table_title)
    lateinit var rvTabTitle: RecyclerView

    @BindView(R.id.vp_sec_kill)
    lateinit var vpSecKill: RtlViewPager

    @BindView(R.id.pb_sec_kill)
    lateinit var pbSecKill: ProgressBar

    @BindView(R.id.ev_sec_kill)
    lateinit var evSecKill: GlobalEmptyView

    @BindView(R.id.ll_bottom_icon)
    lateinit var llBottomIcon: LinearLayout

    @BindView(R.id.rv_sec_kill_bottom)
    lateinit var rvBottom: RecyclerView

    // Filed -------------------------------------------------------

    private lateinit var currentFragment: FragmentSecKillList

    /**
     * onLabelClick sets this before it changes the pager page, so onPageSelected can send the
     * click event instead of the slide event; onPageSelected clears it after every page change.
     */
    private var labelClicked = false

    /**
     * Replaced as a whole in setupFragments; an index here is both the tab position and the pager
     * page.
     */
    private var fragmentList = ArrayList<FragmentSecKillList>(4)

    private lateinit var tabAdapter: AdapterSecKillTimeTab

    var isTableScrolled = false

    /**
     * Handles the reminder-list and shopping-bag menu items, sending an analytics event before
     * each navigation.
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { item ->

        when (item?.itemId) {
            R.id.menu_reminder -> {
                getAnaly().sendEvent("superdeals_reminderlist_click")
                navi.go("/app/ui/sale/seckill/reminderlist/ActivitySecKillReminderList")
            }
            R.id.m_base_menu_shopping_bag -> {
                getAnaly().sendEvent("superdeals_cart_click")
                ShoppingBagHelper.openShoppingBag(navi)
            }
        }
        // Returns false after any item, handled or not.
        false
    }

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

        // Runs for swipes and for programmatic page changes; it keeps the tab highlight and
        // currentFragment matched to the visible page.
        override fun onPageSelected(position: Int) {
            if (!labelClicked) {
                sendTabAnalytics("superdeals_label_slipe", position)
            }
            labelClicked = false

            tabAdapter.setSelectedPosition(position)
            tabAdapter.notifyDataSetChanged()

            currentFragment = fragmentList[position]

            // Only a fragment that has already started gets an empty result dispatched when it
            // becomes visible again.
            if (currentFragment.isStarted) {
                currentFragment.dispatchFragmentResult(FragmentResultModel())
            }
        }
    }

    // Initialize -------------------------------------------------------

    override fun createPresenter(): IBasePresenter<SecKillViewParams, SecKillContract.SubPresenter, SecKillContract.SubView> {
        return providePresenter()
    }

    override fun getSub(): SecKillContract.SubView {
        return asSubView()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_second_kill
    }

    override fun getTagGAScreenName(): String {
        return "SuperDeals"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20081
    }

    override fun isNeedAnalyseView(): Boolean {
        return true
    }

    override fun isShowStatusBar(): Boolean {
        return false
    }

    override fun initVariable(bundle: Bundle) {
        // The segment value is "SUPERDEALS" plus "-code" when a code is present; code "A1" gives
        // "SUPERDEALS-A1", and a null or empty code gives "SUPERDEALS".
        ToolCountly.putSegment(viewTraceModel, "scm", "SUPERDEALS".run {
            plus(if (viewParams.code.isNullOrEmpty()) "" else "-${viewParams.code}")
        })

        getAnaly().sendEvent("features_view")
    }

    override fun initView(bundle: Bundle) {
        // Both the tab strip and the bottom icon row scroll horizontally.
        rvTabTitle.layoutManager = createLayoutManager()
        rvBottom.layoutManager = createLayoutManager()
    }

    override fun showHeader(bundle: Bundle) {

        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_sec_kill_list, menuItemClickListener)

        val currentTheme = ContextCompat.getColor(this, R.color.m_base_global_theme)
        ToolTitleBar.setTitleBarBg(this, ColorDrawable(currentTheme))

        // The helper is used only to attach the status-bar view and is not kept.
        StatusBarHelper().also {
            it.setStatusBarView(vStatusBar)
        }
        vStatusBar.setBackgroundColor(currentTheme)

        tvTitleLeft.background = ContextCompat.getDrawable(this, R.drawable.ic_navbar48_chervon_white)
        tvTitle.setTextColor(Color.WHITE)

        BusinessUtils.registerBagRefresh(this)
    }

    override fun bindData(bundle: Bundle) {
        // The two requests are issued one after the other; their results arrive in
        // showBottomIcon4Server and showTimeTab.
        pre.sub.requestSecKillBottom()
        pre.sub.requestTimeTab()
    }

    override fun onDestroyBefore() {
        // Only fragments that are still active have their tick stopped.
        fragmentList.forEach {  // 遍历关闭定时器
            if (it.isActive) {
                it.stopTick()
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.ll_sec_kill_tab -> onLabelClick(view)
            R.id.rl_sec_kill_bottom -> onTabClick(view)
        }
    }

    override fun getMsgBox(): IMsgBox {
        // Created lazily once; its loading indicator shows and hides the page's own progress bar
        // instead of a dialog.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun showProcessLoading() {
                    ViewUtils.show(pbSecKill)
                }

                override fun hideProcessLoading() {
                    ViewUtils.hide(pbSecKill)
                }
            }
        }
        return mMsgIndicator
    }

    /**
     * 其他类方法
     */

    fun asSubView(): ActivitySecKill {
        return this//类型转换
    }

    fun providePresenter() : SecKillPresenter{
        return SecKillPresenter(this)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /**
     *  渲染方法
     */

    override fun showDefaultTitle() {
        ToolTitleBar.showCenterButton(this, R.string.super_deals)
    }

    override fun showTimeTab(tabList: ArrayList<SecKillTabModel>, selectPosition: Int) {
        // With no tabs the empty view is shown and the method returns before tabAdapter and the
        // pages are set up.
        if (tabList.isEmpty()) {
            ViewUtils.show(evSecKill)
            return
        }
        ViewUtils.hide(evSecKill)
        val adapter = AdapterSecKillTimeTab(this, tabList, selectPosition)
        rvTabTitle.adapter = adapter
        // The tab strip is hidden when there is at most one tab.
        rvTabTitle.visibility = if (tabList.size <= 1) View.GONE else View.VISIBLE
        tabAdapter = adapter
        setupFragments(tabList, selectPosition)
    }

    override fun showBottomIcon4Server(iconList: ArrayList<SecKillIconModel>) {
        // The bottom icon row needs at least two icons; with zero or one icon it stays hidden.
        if (iconList.size > 1) {
            ViewUtils.show(llBottomIcon)
            val adapter = AdapterSecKillBottom(this, iconList)
            rvBottom.adapter = adapter
        } else {
            ViewUtils.hide(llBottomIcon)
        }
        // Falls back to the default title when the list is empty or the first icon has no text;
        // otherwise the first icon's text becomes the title.
        ToolTitleBar.showCenterButton(this, if (iconList.hasEmptyTitle()) { R.string.super_deals
        } else { iconList[0].text })
    }

    /**
     * Scrolls the tab strip so the given tab ends up centred on screen.
     */
    fun scrollTableToMiddle(v: View) {
        MainThreadExecutor.getInstance().executeDelayed(object : Runnable { // 延迟滚动，使该标签居中
            override fun run() {
                // The 100 ms delayed task may run after the activity has gone, so it checks
                // isActive first.
                if (isActive) {
                    val locationXy = IntArray(2)
                    v.getLocationOnScreen(locationXy)
                    val s = locationXy[0]
                    // Distance from the tab's centre to the screen centre: a tab at x=600 with
                    // width 200 on a 1080-wide screen gives 600 - 540 + 100 = 160, so the strip
                    // scrolls 160 px.
                    val dis = s - ScreenUtil.getScreenWidth(this@ActivitySecKill) / 2 + v.width / 2
                    rvTabTitle.smoothScrollBy(dis, 0)
                }
            }
        }, 100)
    }

    fun refreshTimeTab() {
        // Re-requests the tabs only while the activity is active; the result rebuilds the tabs and
        // pages through showTimeTab.
        if (isActive) {
            pre.sub.requestTimeTab()
        }
    }

    /**
     * 内部类方法
     */

    // 没有图标或第一个图标文字为空时使用默认标题
    private fun ArrayList<SecKillIconModel>.hasEmptyTitle(): Boolean {
        // Checking size first keeps this[0] from being read on an empty list.
        return size < 1 || this[0].text.isNullOrEmpty()
    }

    private fun createLayoutManager(): ExceptionLinearLayoutManager {
        // The screen name is passed to the layout manager along with the context.
        return ExceptionLinearLayoutManager(this, tagGAScreenName).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    private fun onTabClick(v: View) {
        // A missing position tag counts as 0, while a missing model tag ends the click with no
        // analytics sent.
        val position = (v.getTag(R.id.key_item_position) as? Int) ?: 0
        val model = v.tag as? SecKillIconModel ?: return
        viewTraceModel.itemSpm = BusinessSpm.createSpmItemValue("SUPERDEALS", "TAB", "L$position")
        getAnaly().sendEvent("superdeals_tab_click", arrayOf("lbl"), arrayOf(model.text))
        // Position 0 refers to this page, so only the tracking is done and no deep link is opened.
        if (position == 0) {//本页面
            return
        }
        DeepLinkManager.processDeepLink4AppInner(this, model.deeplink)
    }

    private fun onLabelClick(v: View) {
        (v.getTag(R.id.key_item_tag) as? Int)?.apply {
            labelClicked = true
            sendTabAnalytics("superdeals_label_click", this)
            vpSecKill.currentItem = this
        }
    }

    private fun sendTabAnalytics(event: String, position: Int) {
        //埋点
        getAnaly().sendEvent(event, arrayOf("lbl"), arrayOf(tabAdapter.list[position]?.code ?: ""))
    }

    /**
     * Builds one list fragment per tab, passing the tab model, its index and the selected index,
     * and shares this activity's analytics with each fragment.
     */
    private fun setupFragments(list: ArrayList<SecKillTabModel>, currentPosition: Int) {
        fragmentList = ArrayList(list.size)
        var itemCount = 0
        list.forEach {
            val fragment = navi.buildFragment("/app/ui/sale/seckill/FragmentSecKillList"
                    , SecondKillListViewParams(it, itemCount, currentPosition)) as FragmentSecKillList
            if (itemCount == currentPosition) {
                // Only the fragment for the selected tab receives the goods id from the launch
                // parameters.
                fragment.updateSelectGoodsId(viewParams.goodsId)
            }
            fragment.setAnalytics(getAnaly())
            fragmentList.add(fragment)
            itemCount++
        }

        val viewPageToolbar = fragmentList
        vpSecKill.adapter = AdapterSecKillViewPage(viewPageToolbar, supportFragmentManager)
        vpSecKill.offscreenPageLimit = 0
        // The start page is set without animation before the listener is added, so opening the
        // page sends no label event.
        vpSecKill.setCurrentItem(currentPosition, false)
        vpSecKill.addOnPageChangeListener(pageChangeListener)

        scrollTabToPosition(list, currentPosition)

        // currentPosition must be a valid index into the tab list, or this lookup throws.
        currentFragment = fragmentList[currentPosition]
    }

    private fun scrollTabToPosition(list: ArrayList<SecKillTabModel>, position: Int) {
        // Scrolls only when there are more than four tabs and the selected index is above four;
        // with 6 tabs, index 5 scrolls and index 4 does not.
        if (list.size <= 4 || position <= 4) {
            return
        }
        val layoutManager = rvTabTitle.layoutManager
        layoutManager?.scrollToPosition(position)
    }

    // InnerClass ---------------------------------------------------

    companion object {
        /**
         * The tag is the class's simple name with a fixed prefix, and getTagClassName returns it.
         */
        private val TAG = "Jollychic:" + ActivitySecKill::class.java.simpleName
    }
}
