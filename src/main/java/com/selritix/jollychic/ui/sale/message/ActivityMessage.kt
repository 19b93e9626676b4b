/*
 * Shows a messages screen: a header of unread notification entries above a paged list of ad items.
 * Both parts are first filled from JSON cached in UserConfig and then updated by presenter
 * responses. bindData reloads unread messages (request, then cache), restores cached ads, then
 * requests live ads. Results return through refreshAdapterView, updateHeadMessages, showEmptyView
 * and the error callbacks. The showingCache flag marks cached ads in the adapter, so the first
 * live page replaces them and load-more waits until then. Tapping a header entry opens the
 * notification list, going through login first when the entry requires it.
 */
package com.selritix.jollychic.ui.sale.message

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.LogUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.message.entity.HeadMessageListBean
import com.selritix.jollychic.ui.sale.message.entity.MessageUnReadBean
import com.selritix.jollychic.ui.sale.message.notification.entity.NotificationListViewParams
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

import java.util.ArrayList

@Route(path = "/app/ui/sale/message/ActivityMessage", extras = 1)
class ActivityMessage : ActivityAnalyticsBase<BaseViewParamsModel, MessageContract.SubPresenter, MessageContract.SubView>(), MessageContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityMessage::class.java.simpleName
    }

    @BindView(R.id.srl_message)
    lateinit var srlMessage: SwipeRefreshLayoutForJollyChic
    @BindView(R.id.rv_message)
    lateinit var rvMessage: RecyclerViewLoadMore
    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    /**
     * True while the adapter shows ads parsed from the cache; cleared when live ads or an empty
     * result arrive.
     */
    private var showingCache: Boolean = false
    /**
     * The header entry tapped while logged out, kept so it can be opened once login returns
     * resultCode 1021.
     */
    private var pendingNotification: MessageUnReadBean? = null
    private val adapterMessage: AdapterMessage by lazy { AdapterMessage(this, ArrayList<HomeAdvertBean>()) }
    /**
     * True until the first presenter result, so only the first failure gets the first-visit
     * snackbar instead of a refresh or load-more error.
     */
    private var isFirstVisit: Boolean = true

    /**
     * Returns true only for the settings item, marking it consumed; any other item is left
     * unhandled.
     */
    private val menuClickListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.menu_setting -> {
                analy.sendEvent("messages_setting_click", arrayOf("lbl"), arrayOf(1000.toString()))
                navi.go("/app/ui/account/notification/ActivityNotificationSettings")
                true
            }
            else -> false
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_message
    }

    override fun getTagGAScreenName(): String {
        return "Messages"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20088
    }

    override fun getSub(): MessageContract.SubView {
        return asSubView()
    }

    override fun createPresenter(): IBasePresenter<BaseViewParamsModel, MessageContract.SubPresenter, MessageContract.SubView> {
        return newSubPresenter()
    }

    fun newSubPresenter(): MessagePresenter {
        return MessagePresenter(this)
    }

    fun asSubView(): MessageContract.SubView {
        return this
    }

    override fun initView(bundle: Bundle) {
        rvMessage.setAdapter(adapterMessage)
        rvMessage.loadMoreFinish(false)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)
        ToolTitleBar.showCenterButton(this, R.string.menu_message)
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_setting, menuClickListener)
    }

    override fun initListener(bundle: Bundle) {
        rvMessage.setLayoutManager(ExceptionLinearLayoutManager(this@ActivityMessage, getTagGAScreenName()))
        rvMessage.setOnLoadMoreListener(loadMoreAction)
        srlMessage.setOnRefreshListenerForJollyChic(refreshAction)
        adapterMessage.setOnItemClickListener(itemClickListener)
        BusinessUtils.registerBagRefresh(this)
        // Each "action_type_message_push_notice" event re-requests unread messages and re-reads
        // their cache.
        registerEvent(Consumer2<Any> { reloadMessagesAll() }, "action_type_message_push_notice")
    }

    /**
     * restoreAdCache runs before loadMessageAd, so when the ad response reaches
     * refreshAdapterView, showingCache makes it replace the cached ads instead of appending to
     * them.
     */
    override fun bindData(bundle: Bundle) {
        reloadMessagesAll()
        restoreAdCache()
        loadMessageAd()
    }

    override fun getTagClassName(): String {
        return TAG
    }

    /**
     * resultCode 1021 matches the code passed to login in openNotification, so the stashed entry
     * opens after login; 20089 triggers a full unread reload.
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        when (model.resultCode) {
            1021 -> openNotificationList()
            20089 -> reloadMessagesAll()
            else -> {
            }
        }
    }

    /**
     * rl_title_container views carry their MessageUnReadBean in the view tag, which
     * openNotification reads.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.action_load -> rvMessage.loadMoreAgainForClick()
            R.id.action_refresh -> srlMessage.refreshAgainForClick()
            R.id.action_request -> loadUnReadMessage()
            R.id.rl_title_container -> openNotification(view)
            else -> {
            }
        }
    }

    /**
     * Builds the msg box once; its loading state shows pbLoading and disables swipe-to-refresh, so
     * a pull cannot start during a load.
     */
    override fun getMsgBox(): IMsgBox {
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {

                override fun showLoading() {
                    ViewUtils.show(pbLoading)
                    srlMessage.isEnabled = false
                }

                override fun hideLoading() {
                    ViewUtils.hide(pbLoading)
                    srlMessage.isEnabled = true
                }

            }
        }
        return mMsgIndicator
    }

    override fun refreshViewWhenResultOk() {
        isFirstVisit = false
        srlMessage.isRefreshing = false
    }

    /**
     * First failure shows the first-visit snackbar; after that, an active pull-to-refresh means
     * the refresh failed, otherwise the failure is treated as a load-more failure.
     */
    override fun refreshViewWhenResultError() {
        if (isFirstVisit) {
            CustomSnackBar.showSnackForFirstVisitNetFailed(srlMessage, this)
        } else if (srlMessage.isRefreshing) {
            showRefreshError()
        } else {
            showLoadMoreError()
        }
        isFirstVisit = false
    }

    /**
     * Load-more is stopped either way; if cached ads are still shown they are cleared, so a live
     * empty result is not hidden behind stale cache.
     */
    override fun showEmptyView() {
        rvMessage.loadMoreFinish(false)
        if (showingCache) {
            showingCache = false
            adapterMessage.clear()
        }
        if (rvMessage.adapter != null) {
            notifyAdapterChanged()
        }
    }

    /**
     * Replaces the list when cache is showing or needRefresh is true (restoreAdCache passes true);
     * otherwise appends the page. hasMore decides whether load-more stays enabled.
     */
    override fun refreshAdapterView(homeAdvertBeanList: List<HomeAdvertBean>?, hasMore: Boolean, needRefresh: Boolean) {
        rvMessage.loadMoreFinish(hasMore)
        if (showingCache || needRefresh) {
            adapterMessage.setList(homeAdvertBeanList)
            showingCache = false
        } else {
            adapterMessage.addAll(homeAdvertBeanList)
        }
        notifyAdapterChanged()
    }

    /**
     * A null or empty message list leaves the current header, possibly from the cache, unchanged.
     */
    override fun updateHeadMessages(listBean: HeadMessageListBean) {
        this.run {
            val messageList = listBean.messageList
            if (messageList != null && !messageList.isEmpty()) {
                adapterMessage.setHeadMessages(messageList)
                notifyAdapterChanged()
            }
        }
    }

    /**
     * Synchronized on the activity, so concurrent callers run the notify one at a time.
     */
    @Synchronized
    private fun notifyAdapterChanged() {
        rvMessage.adapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing when no entry was stashed by openNotification.
     */
    private fun openNotificationList() {
        if (pendingNotification != null) {
            navi.go("/app/ui/sale/message/notification/ActivityNotificationList", NotificationListViewParams(pendingNotification))
        }
    }

    /**
     * Load-more is skipped while cached ads are shown; pages are appended only after a live
     * response has replaced the cache.
     */
    private val loadMoreAction = {
        if (!showingCache) {
            pre.sub.requestMessageAdMore()
        }
    }

    /**
     * Pull-to-refresh re-requests both ads and unread messages, but only while the activity is
     * active.
     */
    private val refreshAction = {
        if (isActive) {
            pre.sub.requestMessageAd()
            pre.sub.requestUnReadMessage()
        }
    }

    /**
     * The request is issued before the cache is read, so the cached header stays until the
     * response reaches updateHeadMessages.
     */
    private fun reloadMessagesAll() {
        loadUnReadMessage()
        restoreUnReadCache()
    }

    private fun loadUnReadMessage() {
        pre.sub.requestUnReadMessage()
    }

    private fun restoreAdCache() {
        val homeAdlist = readAdCache()
        if (homeAdlist != null && !homeAdlist.isEmpty()) {
            refreshAdapterView(homeAdlist, false, true)
            showingCache = true
        }
    }

    /**
     * Returns null for an empty string or unparsable JSON; a parse failure also clears the stored
     * value, so the same bad JSON is not parsed again.
     */
    private fun readAdCache(): List<HomeAdvertBean>? {
        val messageAdListJsonStr = UserConfig.getInstance().getMessageNewsFeedListJson()
        try {
            if (!TextUtils.isEmpty(messageAdListJsonStr)) {
                return JSON.parseArray(messageAdListJsonStr, HomeAdvertBean::class.java)
            }
        } catch (e: Exception) {
            UserConfig.getInstance().setMessageNewsFeedListJson("").commit()
            LogUtil.error("BusinessMessage", "getMessageAdListCache messageAdListJsonStr : " + messageAdListJsonStr, e)
        }

        return null
    }

    private fun loadMessageAd() {
        pre.sub.requestMessageAd()
    }

    /**
     * Skipped when the activity is not active, so the adapter is not touched.
     */
    private fun restoreUnReadCache() {
        if (!isActive) {
            return
        }
        val unReadMessageList = readUnReadCache() as ArrayList<MessageUnReadBean>?
        if (unReadMessageList != null && !unReadMessageList.isEmpty()) {
            adapterMessage.setHeadMessages(unReadMessageList)
            notifyAdapterChanged()
        }
    }

    /**
     * Unlike readAdCache, a parse failure only logs and leaves the stored JSON in place.
     */
    private fun readUnReadCache(): List<MessageUnReadBean>? {
        val unReadMessageListJsonStr = UserConfig.getInstance().getUnreadMessageJson()
        try {
            if (!TextUtils.isEmpty(unReadMessageListJsonStr)) {
                return JSON.parseArray(unReadMessageListJsonStr, MessageUnReadBean::class.java)
            }
        } catch (e: Exception) {
            LogUtil.error("BusinessMessage", "getUnReadMessageInfoCache unReadMessageListJsonStr : " + unReadMessageListJsonStr, e)
        }

        return null
    }

    /**
     * Notifies the presenter, then puts the list's load-more into its failed state, whose retry is
     * action_load in onViewClick.
     */
    private fun showLoadMoreError() {
        pre.sub.loadMoreFailed()
        rvMessage.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(srlMessage, this)
    }

    private fun showRefreshError() {
        srlMessage.isRefreshing = false
        CustomSnackBar.showSnackForRefreshFailed(srlMessage, this)
    }

    /**
     * Example: adCode "12" gives "R12"; an empty or null adCode gives "X".
     */
    private fun buildAdSpm(homeAdvertBean: HomeAdvertBean): String {
        var adSpmCode = "X"
        if (!TextUtils.isEmpty(homeAdvertBean.adCode)) {
            adSpmCode = "R" + homeAdvertBean.adCode
        }
        return adSpmCode
    }

    /**
     * A logged-out user tapping an entry with isNeedLogin goes to login for result 1021; otherwise
     * the list opens directly. The click event is sent in both cases.
     */
    private fun openNotification(view: View) {
        val messageUnReadBean = view.tag as MessageUnReadBean?
        if (messageUnReadBean != null) {
            if (messageUnReadBean.isNeedLogin && !UserSecurityManager.getInstance().isLogin) {
                pendingNotification = messageUnReadBean
                LoginUiHelper.navigateToLoginForResult(navi, 1021)
            } else {
                navi.go("/app/ui/sale/message/notification/ActivityNotificationList", NotificationListViewParams(messageUnReadBean))
            }
            analy.sendEvent("messages_module_click", arrayOf("lbl"), arrayOf(messageUnReadBean.pageName))
        }
    }

    private val itemClickListener = AdapterRecyclerBase.OnRecyclerItemClickListener { view, position ->
        // position 0 is the header row, so ads start at index position - 1
        if (position > 0) {
            // The cast requires every list element after the header to be a HomeAdvertBean.
            val homeAdvertBean = adapterMessage.list[position - 1] as HomeAdvertBean
            AdJumpHelper.jump(this, homeAdvertBean)
            val traceModel = viewTraceModel
            // The item spm is set on the trace model after the jump, built from buildAdSpm's code
            // under "MSG" and "FEED".
            traceModel.itemSpm = BusinessSpm.createSpmItemValue("MSG", "FEED", buildAdSpm(homeAdvertBean))
        }
    }
}
