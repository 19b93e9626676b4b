/*
 * Shows the signed-in user's group-buy list in a list with pull-to-refresh and load-more, under a
 * title bar with a cart badge and a rules link. Loading starts in bindData only when the user is
 * logged in, and every request goes through the presenter's sub-presenter. Its answers come back
 * through processMyGroupData, which replaces the list on page 1 and appends on later pages.
 * Pull-to-refresh, load-more and countdown expiry in a row all call the presenter again. The
 * countdown keys held by the adapter are started, stopped and removed with the fragment's
 * lifecycle through updateTicks.
 */
package com.selritix.jollychic.ui.sale.groupbuy.mine

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.StatusBarHelper
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.sale.flashsale.IShoppingBagRefresh
import com.selritix.jollychic.ui.sale.groupbuy.container.ActivityGroupBuyContainerNew
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupViewParam
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupItemBean
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager

@Route(path = "/app/ui/sale/groupbuy/mine/FragmentMyGroupNew")
class FragmentMyGroupNew: FragmentAnalyticsBase<GroupViewParam, MyGroupNewContract.SubPresenter, MyGroupNewContract.SubView>()
        , MyGroupNewContract.SubView, IShoppingBagRefresh {

    /**
     * Null until initAdapter runs, so the safe calls on it do nothing before then.
     */
    private var adapter: AdapterMyGroupList? = null


    /**
     * When a row's countdown runs out, the whole list is reloaded through the presenter's refresh
     * rather than that row being updated in place.
     */
    private val flashTimeOverListener = object : IFlashTimeOverListener {

        override fun doTimeOver() {
            pre.sub.refreshData()
        }
    }


    override fun initView(bundle: Bundle) {
        // The status-bar placeholder is handed to StatusBarHelper, then made transparent so the
        // content behind it shows through.
        StatusBarHelper().setStatusBarView(requireView().findViewById(R.id.v_group_list_status_bar))
        val topView = requireView().findViewById<View>(R.id.v_group_list_status_bar)
        topView.background = ContextCompat.getDrawable(activityCtx, R.color.transparent)

        // Pushes the title bar down by the status bar height; the changed params are assigned back
        // so the new margin is applied.
        val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rl_group_list_title).layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ScreenManager.getInstance().statusBarHeight
        requireView().findViewById<RelativeLayout>(R.id.rl_group_list_title).layoutParams = layoutParams
        // Links the refresh layout to the list it wraps.
        requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_group).setScrollView(requireView().findViewById(R.id.rv_group_list))

        val tvTitle = requireView().findViewById<TextView>(R.id.tv_group_buy_title)
        tvTitle.visibility = View.VISIBLE
        ViewUtils.setText(tvTitle, R.string.group_my_buying)

        // Fills the cart badge count once the views exist.
        refreshNum()
    }


    override fun initListener(bundle: Bundle) {
        // These three views send their clicks to onViewClick.
        bindClickListeners(
                requireView().findViewById(R.id.iv_group_back),
                requireView().findViewById(R.id.rl_cart),
                requireView().findViewById(R.id.tv_group_rule)
        )
        requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_group).setOnRefreshListenerForJollyChic(object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {

            override fun onRefresh() {
                pre.sub.refreshData()
            }
        })

        requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).setOnLoadMoreListener(object : RecyclerViewLoadMore.OnLoadMoreListener {

            override fun onLoadMore() {
                pre.sub.requestNextPage()
            }
        })
    }


    override fun initAdapter(bundle: Bundle) {
        val viewParams = viewParams
        // The adapter starts with no list, and the root spm is null when the view params carry no
        // trace model.
        adapter = AdapterMyGroupList(this, null, viewParams.viewTraceModel?.rootSpm)
        adapter?.mTimeOverListener = flashTimeOverListener
        requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).layoutManager = LinearLayoutManager(activityCtx)
        requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).adapter = adapter
    }

    override fun bindData(bundle: Bundle) {
        val userSecurityManager = UserSecurityManager.getInstance()
        // A logged-out user is sent to login and no request is made; onResultReceived and
        // onFragmentResultReceived cover the return.
        if (userSecurityManager.isLogin) {
            pre.sub.requestData()
        } else {
            LoginUiHelper.navigateToLogin(navi)
        }
    }

    override fun onStart() {
        super.onStart()
        // Countdowns run only while the fragment is started; onStop and onLifecycleEnd stop them
        // again.
        updateTicks(3)
    }

    override fun onLifecycleEnd() {
        updateTicks(1)
    }

    override fun onStop() {
        super.onStop()
        updateTicks(1)
    }

    override fun onDestroy() {
        // Keys are removed before super.onDestroy, while the adapter still holds them.
        updateTicks(2)
        super.onDestroy()
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.iv_group_back -> navi.goBackWithResult()

            // These three ids are not bound in initListener; they re-run the first request, the
            // pull-to-refresh or the load-more.
            R.id.action_request -> pre.sub.requestData()

            R.id.action_refresh -> requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_group).refreshAgainForClick()

            R.id.action_load -> requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).loadMoreAgainForClick()

            R.id.tv_group_rule -> {
                analy.sendEvent("groupbuy_rules_click")

                val webViewParams = WebViewParams.Builder(NetUrls.URL_GROUP_BUY_RULES).build()
                navi.go("/app/ui/other/func/webview/ActivityWebView", webViewParams)
            }

            R.id.rl_cart -> {
                analy.sendEvent("groupbuy_cart_click")

                val viewParams = CartViewParams()
                navi.go("/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer", viewParams)
            }
        }
    }

    override fun onResultReceived(model: ActivityResultModel) {
        // Result code 103 requests the list again, and 1030 switches the host to its first tab,
        // but only when the host is ActivityGroupBuyContainerNew; any other code is ignored.
        when (model.resultCode) {

            103 -> {
                pre.sub.requestData()
            }

            1030 -> {
                val activity = activity
                if (activity is ActivityGroupBuyContainerNew) {
                    activity.switchTab(0)
                }
            }
            else -> {}
        }
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        // After a fragment result, countdowns restart only for a user who is still logged in;
        // otherwise the user is sent to login.
        super.onFragmentResultReceived(resultModel)
        val userSecurityManager = UserSecurityManager.getInstance()
        if (userSecurityManager.isLogin) {
            updateTicks(3)
        } else {
            LoginUiHelper.navigateToLogin(navi)
        }
    }

    override fun getSub(): MyGroupNewContract.SubView {
        return this
    }

    override fun createPresenter(): IBasePresenter<GroupViewParam, MyGroupNewContract.SubPresenter, MyGroupNewContract.SubView> {
        return MyGroupPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_my_group_new
    }

    override fun getTagGAScreenName(): String {
        return "GroupBuy"
    }

    override fun getTagClassName(): String {
        return TAG
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20073
    }

    override fun getAdapter(): AdapterMyGroupList? {
        return adapter
    }

    override fun refreshNum() {
        // Looks the badge up through the nullable view, so a call after the view is gone passes
        // null.
        GoodsDetailNavigator.refreshBagNum(view?.findViewById<TextView>(R.id.tv_bag_num))
    }

    override fun showFirstVisitFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(view?.findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_group), this)
    }

    override fun showLoadMoreFailed() {
        // The list's load-more state is marked failed before the snackbar is shown.
        requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, this)
    }

    override fun showRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(rootView, this)
    }

    private fun showGroupList(groupItemList: List<MyGroupItemBean>) {
        // The refresh spinner is stopped first, and the whole list is redrawn because page 1
        // replaces every item.
        requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_group).isRefreshing = false
        adapter?.setList(groupItemList)
        adapter?.resetCreateTime()
        requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).adapter?.notifyDataSetChanged()
    }

    private fun showEmptyView() {
        // The refresh layout, and the list inside it, is hidden while the empty text shows;
        // showGroupList does not make it visible again.
        requireView().findViewById<SwipeRefreshLayoutForJollyChic>(R.id.srl_my_group).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_group_empty).visibility = View.VISIBLE
    }

    override fun processMyGroupData(groupItemList: List<MyGroupItemBean>, pageNum: Int, isLastPage: Boolean) {
        // The list learns whether more pages exist before any items are applied, so the last page
        // turns off further load-more even when it is empty.
        requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).loadMoreFinish(!isLastPage)
        if (pageNum == 1) {
            if (CollectionUtil.isNotEmpty(groupItemList)) {
                showGroupList(groupItemList)
            } else {
                showEmptyView()
            }
        } else {
            if (CollectionUtil.isNotEmpty(groupItemList)) {
                // Later pages append. With 20 items shown and 10 new ones, start is 20 and
                // notifyItemRangeInserted(20, 10) animates rows 20 to 29; an empty later page
                // changes nothing but the load-more state.
                val startPosition = if (adapter == null) 0 else adapter?.getItemCount() !!
                adapter?.addAll(groupItemList)

                requireView().findViewById<RecyclerViewLoadMore>(R.id.rv_group_list).adapter?.notifyItemRangeInserted(startPosition, groupItemList.size)
            }
        }
    }

    /**
     * Applies an action to every countdown key of the adapter: 3 starts, 1 stops, 2 removes.
     */
    private fun updateTicks(action: Int) {
        // Does nothing when there is no adapter or no keys, and ignores action values other than
        // 1, 2 and 3.
        adapter?.tickKeys?.let {
            if (it.isNotEmpty()) {
                for (key in it) {
                    when (action) {
                        3 -> {
                            CountdownManager.getInstance().start(key)
                        }

                        1 -> {
                            CountdownManager.getInstance().stop(key)
                        }

                        2 -> {
                            CountdownManager.getInstance().remove(key)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Used by getTagClassName as this screen's tag.
         */
        private val TAG = "Jollychic:${FragmentMyGroupNew::class.java.simpleName}"
    }
}
