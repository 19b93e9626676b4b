/*
 * Shows a paged list of push messages for one message type and updates it from the presenter's
 * callbacks. initVariable reads the type bean from the view params and passes its mainType to the
 * presenter's sub object before bindData asks it to load. The presenter then drives the screen
 * through the view callbacks below, such as refreshListView, showHasMessageView and
 * refreshViewWhenResultError. Pull-to-refresh, the new-message tip and action_request ask for the
 * first page, and scrolling to the end asks for the next page. The firstVisit and needScrollToTop
 * flags decide how errors are shown and whether a render jumps back to the top.
 */
package com.selritix.jollychic.ui.sale.message.notification

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.LogUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.account.notification.NotificationHelper
import com.selritix.jollychic.ui.sale.message.entity.MessageUnReadBean
import com.selritix.jollychic.ui.sale.message.notification.entity.NotificationListViewParams
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic
import com.selritix.jollychic.ui.widget.decoration.DailySelectionDecoration

import java.util.ArrayList

/**
 * 消息 - 信息列表
 */
@Route(path = "/app/ui/sale/message/notification/ActivityNotificationList", extras = 1)
class ActivityNotificationList : ActivityAnalyticsBase<NotificationListViewParams, NotificationListContract.SubPresenter, NotificationListContract.SubView>(),
        NotificationListContract.SubView {

    companion object {
        /**
         * Returned by getTagClassName as this screen's tag.
         */
        private val TAG = "StoreApp:" + ActivityNotificationList::class.java.simpleName
    }

    @BindView(R.id.rv_notification_list)
    lateinit var rvNotificationList: RecyclerViewLoadMore

    @BindView(R.id.srl_notification_list)
    lateinit var srcNotificationList: SwipeRefreshLayoutForJollyChic

    @BindView(2131299725)
    lateinit var layoutNoMessageView: GlobalEmptyView

    @BindView(R.id.rl_message_new_message_tip)
    lateinit var rlNewMessageTip: RelativeLayout

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    /**
     * Set in initVariable and set again in getTagGAScreenName; showHeader and the settings menu
     * read it, so they need initVariable to have run first.
     */
    private lateinit var typeBean: MessageUnReadBean
    private var messageAdapter: AdapterMessageList? = null
    /**
     * Copy of typeBean.mainType; the settings click sends it as the "lbl" parameter.
     */
    private var mainType = 0
    /**
     * Stays true until setHasVisitedNet; while true, every error shows the first-visit snackbar
     * and skips the refresh and load-more failure handling.
     */
    private var firstVisit = true
    /**
     * Set only by a click on the new-message tip and cleared once by scrollToTopIfNeeded after the
     * next non-empty render.
     */
    private var needScrollToTop = false

    /**
     * presenter
     */
    override fun createPresenter(): NotificationListPresenter {
        return NotificationListPresenter(this)
    }

    /**
     * subView
     */
    override fun getSub(): NotificationListContract.SubView {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_notification_list
    }

    override fun initVariable(bundle: Bundle) {
        val params = viewParams
        typeBean = params.messageUnReadBean
        mainType = typeBean.mainType

        // The presenter gets the type here, before bindData asks it for pages.
        pre.sub.setMainType(typeBean.mainType)
    }

    override fun initView(bundle: Bundle) {
        rvNotificationList.layoutManager = ExceptionLinearLayoutManager(this, tagGAScreenName)
        // The list stays hidden until showHasMessageView swaps it in, which it does only while the
        // list is GONE.
        ViewUtils.hide(srcNotificationList)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showCenterButton(this, typeBean.typeName)
        ToolTitleBar.showTitleLeft(this)
        //设置参数
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_setting, menuItemClickListener)
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(rlNewMessageTip)
        //下拉刷新
        srcNotificationList.setOnRefreshListenerForJollyChic(refreshListener)
        //上拉加载
        rvNotificationList.setOnLoadMoreListener(loadMoreLst)
        //更新Badge
        BusinessUtils.registerBagRefresh(this)
        //新消息提醒
        registerEvent(Consumer2<Any> { showNewMessageTip() }, "action_type_message_push_notice")
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.bindData()
    }

    /**
     * 设置页面文件TAG
     */
    override fun getTagClassName(): String {
        return TAG
    }

    /**
     * 获取GA中的页面名称
     */
    override fun getTagGAScreenName(): String {
        val params = viewParams
        // Uses pageName when the bean has a non-empty one; otherwise an empty pageName yields
        // "ActivityNotificationList". Reading the name also replaces typeBean.
        return if (params.messageUnReadBean != null
                && !StringUtils.isEmpty(params.messageUnReadBean.pageName)) {
            typeBean = viewParams.messageUnReadBean
            typeBean.pageName
        } else {
            javaClass.simpleName
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.rl_message_new_message_tip -> onNewMessageTipClick()
            R.id.action_refresh -> onRefreshClick()
            R.id.action_load -> onLoadMoreClick()
            // Reloads the first page without setting needScrollToTop.
            R.id.action_request -> pre.sub.requestMessageFirstPage()
        }
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20089
    }

    /**
     * 获取信息提醒对象
     */
    override fun getMsgBox(): IMsgBox {
        // Builds the message box once and caches it in mMsgIndicator, so later calls return the
        // same object.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {

                // Left empty because the swipe layout shows its own spinner.
                override fun showLoading() {
                    //SwipeRefreshLayout自带loading
                }

                // Stops both the progress bar and the refresh spinner before the default hiding
                // runs.
                override fun hideLoading() {
                    ViewUtils.hide(pbLoading)
                    srcNotificationList.isRefreshing = false
                    super.hideLoading()
                }
            }
        }
        return mMsgIndicator
    }

    /**
     * Routes an error by state: first visit, then pull-to-refresh, else load-more. For example, a
     * failure while the refresh spinner is running after an earlier success goes to
     * showRefreshFailed.
     */
    override fun refreshViewWhenResultError() {
        if (firstVisit) {
            //第一次访问网络，显示"网络异常信息"
            showFirstVisitFailed()
            return
        }
        if (srcNotificationList.isRefreshing) {//下拉刷新异常
            showRefreshFailed()

        } else {//上拉加载异常
            // The presenter is told before the footer shows the failure.
            pre.sub.loadMoreFailed()
            showLoadMoreFailed()
        }
    }

    override fun setHasVisitedNet() {
        firstVisit = false
    }

    override fun showHasMessageView() {
        // Toggles views only while the list is GONE, so repeated calls do nothing more.
        if (srcNotificationList.visibility == View.GONE) {
            ViewUtils.hide(layoutNoMessageView)
            ViewUtils.show(srcNotificationList)
        }
    }

    override fun showNoMessageView() {
        ViewUtils.hide(srcNotificationList)
        ViewUtils.show(layoutNoMessageView)
    }

    override fun refreshListView(notificationList: ArrayList<PushMessageBean?>?, needRefresh: Boolean, hasMoreData: Boolean) {
        // Runs before the empty check, so the footer learns whether more pages exist even when a
        // page comes back empty.
        rvNotificationList.loadMoreFinish(hasMoreData)

        //为空，不刷新
        if (notificationList == null || notificationList.isEmpty()) {
            // An empty or null page leaves the adapter as it is, and needScrollToTop stays
            // pending.
            return
        }
        //实例化Adapter为空，新建Adapter
        if (messageAdapter == null) {
            setupAdapter(notificationList)

        } else if (needRefresh) {//下拉刷新
            // The adapter gets its own ArrayList, so later changes to the presenter's list do not
            // alter what is shown.
            messageAdapter?.setList(copyList(notificationList))
            rvNotificationList.adapter?.notifyDataSetChanged()

        } else {//上拉加载
            // Appends with a range notify. For example, with 20 items shown and a 10-item page,
            // startPosition is 20 and items 20 to 29 are inserted.
            val startPosition = messageAdapter?.itemCount ?: 0
            messageAdapter?.addAll(copyList(notificationList))
            rvNotificationList.adapter?.notifyItemRangeInserted(startPosition, notificationList.size)
        }

        scrollToTopIfNeeded()
    }

    /**
     * 下拉刷新
     */
    private val refreshListener = SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        // Ignores the gesture once the screen is no longer active.
        if (!isActive()) {
            return@OnRefreshListenerForJollyChic
        }
        if (rlNewMessageTip.visibility == View.VISIBLE) {
            // Fades out only a visible tip; it is hidden either way.
            rlNewMessageTip.startAnimation(AnimationUtils.loadAnimation(this@ActivityNotificationList, R.anim.anim_gone))
        }
        ViewUtils.hide(rlNewMessageTip)
        pre.sub.requestMessageFirstPage()
    }

    /**
     * 右侧菜单点击
     */
    private val menuItemClickListener = Toolbar.OnMenuItemClickListener { menuItem ->
        if (menuItem.itemId == R.id.menu_setting) {
            // Opens notification settings, then logs the click with this type's page name and
            // mainType.
            getNavi().go("/app/ui/account/notification/ActivityNotificationSettings")
            //Countly
            val model = viewTraceModel.copySelf()
            model.viewName = typeBean.pageName
            analy.sendEvent(
                    "messages_setting_click",
                    ToolCountly.createParamsMap("lbl", mainType),
                    model
            )
        }
        // Returns false, so the click is not reported as consumed.
        false
    }

    /**
     * 显示新消息
     */
    private fun showNewMessageTip() {
        if (!isActive()) {
            return
        }
        // Animates only when the tip is GONE, so repeated pushes do not restart the animation.
        if (rlNewMessageTip.visibility == View.GONE) {
            ViewUtils.show(rlNewMessageTip)
            rlNewMessageTip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_visible))
        }
    }

    /**
     * 复制一份list
     */
    private fun copyList(list: ArrayList<PushMessageBean?>): List<PushMessageBean?> {
        // Shallow copy: the list is new, but the beans are shared.
        return ArrayList(list)
    }

    /**
     * 初始化Adapter
     */
    private fun setupAdapter(list: ArrayList<PushMessageBean?>) {
        messageAdapter = AdapterMessageList(this, copyList(list))
        messageAdapter?.setOnItemClickListener(itemClickListener)
        // Runs only while messageAdapter is null, so the decoration is added once.
        rvNotificationList.addItemDecoration(DailySelectionDecoration())
        rvNotificationList.adapter = messageAdapter
    }

    /**
     * 点击了新消息提醒
     */
    private fun onNewMessageTipClick() {
        //收起"新消息"控件
        rlNewMessageTip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_gone))
        ViewUtils.hide(rlNewMessageTip)
        // Consumed by refreshListView after the next non-empty first page, which then scrolls to
        // position 0.
        needScrollToTop = true
        //重新请求第一页信息
        pre.sub.requestMessageFirstPage()
    }

    /**
     * 手动刷新
     */
    private fun onRefreshClick() {
        // Lets the swipe layout restart its own refresh.
        srcNotificationList.refreshAgainForClick()
    }

    /**
     * 手动加载更多
     */
    private fun onLoadMoreClick() {
        // Lets the list retry its own load-more.
        rvNotificationList.loadMoreAgainForClick()
    }

    /**
     * 下拉刷新异常提示
     */
    private fun showRefreshFailed() {
        srcNotificationList.isRefreshing = false
        // Also clears the spinner, because hideLoading may not have run.
        CustomSnackBar.showSnackForRefreshFailed(layoutNoMessageView, this)
    }

    /**
     * 第一次访问网络异常，长时间显示
     */
    private fun showFirstVisitFailed() {
        // The snackbar is anchored on the empty view.
        CustomSnackBar.showSnackForFirstVisitNetFailed(layoutNoMessageView, this)
    }

    /**
     * 显示上拉加载异常提示
     */
    private fun showLoadMoreFailed() {
        // Puts the footer into its failed state before showing the snackbar.
        rvNotificationList.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(layoutNoMessageView, this)
    }

    /**
     * 需要则滑动至顶部
     */
    private fun scrollToTopIfNeeded() {
        if (needScrollToTop) {
            needScrollToTop = false
            // Jumps without smooth scrolling.
            rvNotificationList.scrollToPosition(0)
        }
    }

    /**
     * 上拉加载更多
     */
    private val loadMoreLst: () -> Unit = { pre.sub.requestMessageNextPage() }

    /**
     * Adapter子项点击
     */
    private val itemClickListener = AdapterRecyclerBase.OnRecyclerItemClickListener { _, position ->
        val bean = getItem(position) as? PushMessageBean
        if (bean != null) {
            jumpByDeepLink(bean)
            // Sends the message id as "lbl" and the subType as "cid".
            analy.sendEvent("messages_content_click", arrayOf("lbl", "cid"), arrayOf(bean.getId(), bean.subType.toString()))
        }
    }

    /**
     * 根据deepLink跳转
     */
    private fun jumpByDeepLink(bean: PushMessageBean) {
        //广告消息状态为0时，不跳转
        if (bean.notificationAdvertise != null &&
                bean.notificationAdvertise.status == 0) {
            // An advertisement with status 0 opens nothing and is still logged as a click.
            return
        }

        // An exception from navigation or the deep link is only logged, along with the link.
        try {
            //未找到相关信息
            if (pre.sub.isJumpToNotFoundPage(bean)) {
                // The not-found page wins over the deep link; when neither applies, nothing opens.
                getNavi().go("/app/ui/sale/message/ActivityNotFound")
            } else if (bean.deepLink != null) {
                //根据deepLink跳转
                NotificationHelper.openDeepLink(this, bean.deepLink)
            }
        } catch (e: Exception) {
            LogUtil.error(ActivityNotificationList::class.java, "jump4DeepLink deepLink:${bean.deepLink}", e)
        }
    }

    /**
     * 从Adapter中获取某项
     */
    private fun getItem(position: Int): Any? {
        // getOrNull returns null instead of throwing for a stale position.
        return messageAdapter?.list?.getOrNull(position)
    }

}
