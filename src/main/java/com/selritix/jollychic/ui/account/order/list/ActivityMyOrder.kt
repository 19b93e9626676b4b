/*
 * Hosts the orders screen. It builds one FragmentOrderList per entry of a tab-name string array,
 * places them in a ViewPager and links that pager to the tab layout. currentFragment follows the
 * selected page, so page-change refreshes and forwarded activity results reach only the visible
 * tab. The title-bar live chat item shows loading and asks the presenter for a chat URL. bindData
 * opens the requested tab and asks the presenter for an ad.
 */
package com.selritix.jollychic.ui.account.order.list

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.order.OrderPageHelper
import com.selritix.jollychic.ui.account.order.list.adapter.AdapterMyOrderViewPager
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams

import kotlinx.android.synthetic.main.activity_my_order.*

@Route(path = "/app/ui/account/order/list/ActivityMyOrder")
class ActivityMyOrder : ActivityAnalyticsBase<OrderListViewParams, MyOrderContract.SubPresenter, MyOrderContract.SubView>(), MyOrderContract.SubView {

    // Filled by setupViewPager with one fragment per tab, in tab order, so a list index equals the
    // pager position.
    private var fragmentList: ArrayList<FragmentOrderList>? = null
    // Starts as the first tab and is replaced on every page selection.
    private var currentFragment: FragmentOrderList? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentFragment = fragmentList?.get(position)

            // A page that has not started yet gets no result dispatch; only pages already running
            // are told to refresh.
            if (currentFragment?.isStarted == true) {
                currentFragment?.dispatchFragmentResult(FragmentResultModel())
            }

            // The position goes out as the label, so selecting the third tab sends "2".
            analy.sendEvent("myorders_label_click",
                    arrayOf("lbl"), arrayOf(position.toString()))
        }
    }

    private val menuItemListener = Toolbar.OnMenuItemClickListener {
        if (R.id.menu_livechat_item == it.itemId) {
            msgBox.showLoading()
            pre.sub.requestGetLiveChatUrl()

            analy.sendEvent("myorders_livechat_click")
        }
        // The listener returns false for every item, so clicks are reported as not consumed.
        false
    }

    override fun createPresenter(): IBasePresenter<OrderListViewParams, MyOrderContract.SubPresenter, MyOrderContract.SubView> {
        return createMyOrderPresenter()
    }

    override fun getSub(): ActivityMyOrder {
        return this
    }

    override fun initView(bundle: Bundle) {
        ToolViewExt.initTabLayoutStyle(tl_my_order, this)
        ToolViewExt.resetViewLTRForLowKitKat(tl_my_order)

        setupViewPager()
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.my_order_title)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_livechat, menuItemListener)

        // The same listener is also passed to OrderPageHelper along with the window's decor view.
        OrderPageHelper.bindLiveChatMenu(window.decorView, menuItemListener)
    }

    override fun initListener(bundle: Bundle) {
        vp_my_order.addOnPageChangeListener(pageChangeListener)
    }

    override fun bindData(bundle: Bundle) {
        viewParams.let {
            // Index 0 is the pager's default, so only a non-zero index moves it; for example,
            // currIndex 2 opens the third tab.
            if (it.currIndex != 0) vp_my_order.currentItem = it.currIndex
        }

        pre.sub.requestAd()
    }

    fun createMyOrderPresenter(): MyOrderPresenter {
        return MyOrderPresenter(this)
    }

    // Activity results go only to the visible tab; other tabs never receive them.
    override fun onActivityResultInner(model: ActivityResultModel) {
        currentFragment?.dispatchActivityResult(model)
    }

    override fun getTagGAScreenName(): String {
        return "MyOrders"
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_my_order
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20108
    }

    override fun getTagClassName(): String {
        return TAG
    }

    private fun setupViewPager() {
        val stringArray = resources.getStringArray(R.array.order_list_tab_name)
        val tabName = stringArray.toList()

        fragmentList = ArrayList(stringArray.size)
        for (index in tabName.indices) {
            // Each tab index gets params carrying that index and an order type that
            // OrderPageHelper.mapOrderStatus derives from it.
            val params = OrderListViewParams.Builder(index)
                    .setOrderType(OrderPageHelper.mapOrderStatus(index))
                    .build()
            // The route must resolve to a FragmentOrderList, because the cast throws otherwise.
            val fragment = navi.buildFragment(
                    "/app/ui/account/order/list/FragmentOrderList", params) as FragmentOrderList

            fragmentList?.add(fragment)
        }
        // ViewPager does not report the initial page as selected, so the first tab is assigned
        // directly. The tab array must have at least one entry.
        currentFragment = fragmentList?.get(0)

        vp_my_order.adapter = AdapterMyOrderViewPager(supportFragmentManager, fragmentList, tabName)
        // Tabs are created from the pager's adapter, so they follow its page count and titles.
        tl_my_order.setupWithViewPager(vp_my_order)
    }

    companion object {
        private val TAG = "Jollychic:" + ActivityMyOrder::class.java.simpleName
    }
}
