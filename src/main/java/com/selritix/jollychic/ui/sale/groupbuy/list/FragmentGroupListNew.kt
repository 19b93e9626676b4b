/*
 * Runs the group-buy list screen: a header with an optional advert image, a horizontal strip of
 * status tabs, and a pager of goods fragments, plus a cart badge and a rules link. bindData asks
 * the presenter's sub object for the top advert. The view methods showTopAd, showTab,
 * showTabEmptyView and buildViewPaper receive the data; the adapters are built on the first call
 * and refilled on later calls. Tab clicks move the pager, and page changes move the tab selection,
 * so the two stay in step. When the container callback reports that time has run out, the advert
 * reloads and every goods list scrolls back to the top.
 */
package com.selritix.jollychic.ui.sale.groupbuy.list

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.flashsale.IShoppingBagRefresh
import com.selritix.jollychic.ui.sale.groupbuy.adapter.AdapterGroupTab
import com.selritix.jollychic.ui.sale.groupbuy.adapter.AdapterGroupViewPager
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupViewParam
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupTabBean
import com.selritix.jollychic.ui.sale.groupbuy.list.good.FragmentGroupGoodsNew
import kotlinx.android.synthetic.main.fragment_group_list_new.*

@Route(path = "/app/ui/sale/groupbuy/list/FragmentGroupListNew")
class FragmentGroupListNew : FragmentAnalyticsBase<GroupViewParam, GroupListNewContract.SubPresenter, GroupListNewContract.SubView>(), GroupListNewContract.SubView, IShoppingBagRefresh {

    // Set by showTopAd only when the first advert has an image URL. Read by onAdClick and by the
    // empty-view margin in showTabEmptyView.
    private var topAdvert: HomeAdvertBean? = null

    // Created in initVariable from rootView and the scroll view. Until then it is null, and the
    // safe calls in initView and updateTitleLayout do nothing.
    private var headController: GroupHeadController? = null

    // Null until the first showTab call. That null check decides whether showTab builds a new
    // adapter or reuses this one.
    private var tabAdapter: AdapterGroupTab? = null

    // Null until the first buildViewPaper call. Later calls swap the fragment list into this same
    // adapter.
    private var viewPagerAdapter: AdapterGroupViewPager? = null

    // Moves the tab highlight to the page the pager shows, both on swipes and after onTabClick's
    // setCurrentItem. It is added only when the pager adapter is first created, so it is never
    // registered twice.
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            tabAdapter?.setSelectedTab(position)
            tabAdapter?.notifyDataSetChanged()
        }
    }

    // Given out by getGroupCallBack. On time-out it reloads the advert first and then resets the
    // scroll positions.
    private val containerCallBack = object : GroupListContainerCallBack {
        override fun onTimeOverRefresh() {
            loadTopAd()
            refreshGoodsFragments()
        }
    }

    companion object {
        private val TAG = "Jollychic:" + FragmentGroupListNew::class.java.simpleName
    }

    override fun getSub(): GroupListNewContract.SubView {
        return this
    }

    override fun createPresenter(): GroupListPresenter {
        return GroupListPresenter(this)
    }

    override fun initVariable(bundle: Bundle) {
        headController = GroupHeadController(this, rootView, nsv_group_list)
        getPre().sub.initVariable()
    }

    override fun initView(bundle: Bundle) {
        if (ToolAppExt.isKitKatOrLater()) {
            headController?.adjustStatusBar()
        }
        vp_group_list.setScanScroll(false)
        // Posted to the decor view, so the pager height is set on a later main-thread pass and not
        // inside initView.
        activity?.window?.decorView?.post { setPagerHeight() }
        refreshNum()
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(iv_group_back,
                rl_cart,
                tv_group_rule,
                iv_group_ad)
    }

    override fun bindData(bundle: Bundle) {
        loadTopAd()
        showGuideDialog()
    }

    override fun onViewClick(view: View?) {
        // A null view gives a null id, which falls through to the empty else branch.
        when (view?.id) {
            R.id.tv_group_rule -> navi.go("/app/ui/other/func/webview/ActivityWebView",
                    WebViewParams.Builder(NetUrls.groupRule).build())

            R.id.iv_group_back -> navi.goBackWithResult()

            R.id.rl_group_tab -> onTabClick(view)

            R.id.iv_group_ad -> onAdClick()

            R.id.iv_group_cart -> navi.go("/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer",
                    CartViewParams())
            else -> {
            }
        }
    }

    /**
     * 记录 BI Event
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        // Keys are the clicked views' ids, so each id here maps a click to its event name.
        eventNameSpaArray.put(R.id.tv_group_rule, "groupbuy_rules_click")
        eventNameSpaArray.put(R.id.iv_group_cart, "groupbuy_cart_click")
        eventNameSpaArray.put(R.id.iv_group_ad, "groupbuy_ad_click")
    }

    /**
     * 获取类名
     */
    override fun getTagClassName(): String {
        return TAG
    }

    override fun refreshNum() {
        GoodsDetailNavigator.refreshBagNum(tv_bag_num)
    }

    override fun showTopAd(homeAdBeanList: ArrayList<HomeAdvertBean>?) {
        // Only the first advert counts. For example, a list whose first item has an empty imgUrl
        // gives hasAd false: the image is hidden and the plain title is shown, even if later items
        // have images.
        val hasAd: Boolean = CollectionUtil.isNotEmpty(homeAdBeanList) && StringUtils.isNotEmpty(homeAdBeanList?.get(0)?.imgUrl)
        // Runs before the image load, so the header layout switches mode whether or not the image
        // ever loads.
        updateTitleLayout(hasAd)
        if (hasAd) {
            iv_group_ad.visibility = View.VISIBLE
            topAdvert = homeAdBeanList?.get(0)
            topAdvert?.imgUrl?.let {
                GlideLoader.getInstance().load(it).with(this)
                        .into(iv_group_ad)
            }
        } else {
            iv_group_ad.visibility = View.GONE
        }
    }

    override fun showTab(tabList: List<GroupTabBean>?, selectTab: Int) {
        ViewUtils.goneViews(pb_loading, tv_empty)
        // The first call builds the adapter and scrolls to selectTab. Later calls replace the data
        // and set the selection, but scroll the strip back to position 0, not to selectTab.
        if (tabAdapter == null) {
            tabAdapter = AdapterGroupTab(this, tabList, selectTab)
            rv_group_status_tab.layoutManager = LinearLayoutManager(activityCtx,
                    LinearLayoutManager.HORIZONTAL, false)
            // The limit is 60dp plus the status bar height. For example, at density 3 with a 72px
            // status bar it is 180 + 72 = 252px.
            rv_group_status_tab.setMaxY(DensityUtil.dp2px(activityCtx, 60f) +
                    ScreenManager.getInstance().statusBarHeight)
            rv_group_status_tab.adapter = tabAdapter
            // Scrolls only when selectTab is a valid index. For example, with 2 tabs and selectTab
            // 2 there is no scroll. A null adapter counts as 0 items.
            if (tabAdapter?.itemCount ?: 0 > selectTab) {
                rv_group_status_tab.scrollToPosition(selectTab)
            }
        } else {
            tabAdapter?.setDataList(tabList)
            tabAdapter?.setSelectedTab(selectTab)
            tabAdapter?.notifyDataSetChanged()
            rv_group_status_tab.scrollToPosition(0)
        }
    }

    override fun showTabEmptyView() {
        ViewUtils.goneView(pb_loading)
        ViewUtils.showViews(tv_empty)
        val layoutEmpty = tv_empty.layoutParams as RelativeLayout.LayoutParams
        // The margin is changed only when an advert image exists. It is ad height minus title
        // height minus status bar height: for example, 200 - 50 - 60 = 90px.
        if (StringUtils.isNotEmpty(topAdvert?.imgUrl)) {
            layoutEmpty.topMargin = ConvertUtils.toInt((DensityUtil.getDimensionPixelSize(activityCtx, R.dimen.new_group_ad_height) -
                    DensityUtil.getDimensionPixelSize(activityCtx, R.dimen.new_group_title_height))
                    - ScreenManager.getInstance().statusBarHeight)
            tv_empty.layoutParams = layoutEmpty
        }
    }

    // On the first call the adapter, start page and listener are set together. Later calls keep
    // the adapter and listener and only swap the list and the current page.
    override fun buildViewPaper(selectedTabPos: Int, goodsFragmentList: ArrayList<FragmentGroupGoodsNew>) {
        if (viewPagerAdapter == null) {
            viewPagerAdapter = AdapterGroupViewPager(childFragmentManager, goodsFragmentList)
            vp_group_list.adapter = viewPagerAdapter
            vp_group_list.currentItem = selectedTabPos
            vp_group_list.addOnPageChangeListener(pageChangeListener)
        } else {
            viewPagerAdapter?.setFragmentList(goodsFragmentList)
            viewPagerAdapter?.notifyDataSetChanged()
            vp_group_list.currentItem = selectedTabPos
        }
    }

    override fun getGroupCallBack(): GroupListContainerCallBack {
        return containerCallBack
    }

    /**
     * 刷新顶部广告位
     */
    private fun loadTopAd() {
        // Only starts the request. No view is changed here.
        pre.sub.getTopAd()
    }

    /**
     * 首次进入显示 引导页
     */
    private fun showGuideDialog() {
        // The dialog opens only while the fragment is active and the user config says the guide
        // has not been shown. This method never sets that flag.
        if (isActive()) {
            if (!UserConfig.getInstance().isShowedGroupGuide()) {
                navi.showDialog("/app/ui/sale/groupbuy/list/FragmentDialogGroupGuideNew",
                        DefaultParamsModel(getViewTraceModel()))
            }
        }
    }

    /**
     * 调整视图容器高度
     */
    private fun setPagerHeight() {
        val view = vp_group_list
        if (view != null) {
            // The status bar is subtracted only on KitKat or later, and only on screens that are
            // not notched. Otherwise 0 is subtracted.
            val notchHeight = if (ToolAppExt.isKitKatOrLater() &&
                    !ScreenManager.getInstance().isNotchScreen(activity?.window)) {
                ScreenManager.getInstance().statusBarHeight
            } else {
                0
            }
            val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
            // For example, a 1920px screen at density 3 with a 72px status bar gives 1920 - 72 -
            // 168 - 132 - 144 = 1404px.
            layoutParams.height = ScreenUtil.getScreenHeight(activityCtx) - notchHeight -
                    DensityUtil.dp2px(activityCtx, 56f) -
                    DensityUtil.dp2px(activityCtx, 44f) -
                    DensityUtil.dp2px(activityCtx, 48f)
            view.layoutParams = layoutParams
        }
    }

    /**
     * 更新顶部布局
     * @param hasAd 是否含有广告位
     */
    private fun updateTitleLayout(hasAd: Boolean) {
        // Fresh params are built on each call, so the BELOW rule set in the no-ad case is dropped
        // once an advert appears.
        val layoutParam: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        // With an advert, the scroll view fills the parent behind a transparent title, and the
        // scroll listener is bound. Without one, it sits below the status strip under a colored
        // title.
        if (hasAd) {
            nsv_group_list.layoutParams = layoutParam
            ViewUtils.goneView(tv_group_buy_title)
            headController?.setTitleBackground(R.color.transparent)
            headController?.bindScrollListener()
        } else {
            layoutParam.addRule(RelativeLayout.BELOW, R.id.ll_group_status)
            nsv_group_list.layoutParams = layoutParam
            ViewUtils.showViews(tv_group_buy_title)
            headController?.setTitleBackground(R.color.c_feca2b)
        }
    }

    /**
     * 广告位点击事件
     */
    private fun onAdClick() {
        // Does nothing when no advert with an image has been stored.
        topAdvert?.apply {
            AdJumpHelper.jump(this@FragmentGroupListNew, this)
        }
    }

    /**
     * tab点击事件
     */
    private fun onTabClick(view: View?) {
        (view?.tag as? Int)?.let {
            // The tag holds the tab position. A tag that is not an Int skips the page change. The
            // jump is not animated, and pageChangeListener then updates the tab highlight.
            vp_group_list.setCurrentItem(it, false)
        }
        // A second tag keyed by the tab id holds the tab bean. Status 1 sends the buy-now event,
        // and any other status sends the upcoming event.
        if (view?.getTag(R.id.rl_group_tab) is GroupTabBean) {
            val groupTabBean: GroupTabBean = view.getTag(R.id.rl_group_tab) as GroupTabBean
            analy.sendEvent(if (groupTabBean.groupStatus == 1) "groupbuy_buynow_click" else "groupbuy_upcoming_click")
        }
    }

    /**
     * 刷新商品列表
     */
    private fun refreshGoodsFragments() {
        // Resets the outer scroll view first, then each goods fragment's own list.
        nsv_group_list.scrollTo(0, 0)
        val fragmentList = pre.sub.getFragmentList()
        // The size check lets forEach run only when the presenter returned at least one fragment.
        if (CollectionUtil.getSize(fragmentList) > 0) {
            fragmentList.forEach { it.scrollToTop() }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_group_list_new
    }

    override fun getTagGAScreenName(): String {
        return "GroupBuy"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20072
    }
}
