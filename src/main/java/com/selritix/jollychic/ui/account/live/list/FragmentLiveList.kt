/*
 * Shows live broadcasts in one RecyclerView that stacks three sub-adapters through a
 * VirtualLayoutManager: rooms now live, upcoming notices and ended history. Loading starts in
 * bindData, on pull-to-refresh and after any fragment, activity or matching dialog result, each
 * asking the presenter's sub for the list. Results arrive in showLiveList, which either shows the
 * empty view or fills all three adapters. The removal callbacks edit the adapter lists in place
 * and are ignored while the fragment is inactive or a refresh is running. On the follow page a
 * logged-out user gets a login prompt instead of a request.
 */
package com.selritix.jollychic.ui.account.live.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.refresh.SmartRefreshLayout
import com.selritix.android.libs.refresh.constant.RefreshState
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.live.list.adapter.AdapterLiveNotice
import com.selritix.jollychic.ui.account.live.list.adapter.AdapterLivingList
import com.selritix.jollychic.ui.account.live.list.entity.LiveListRemoteBean
import com.selritix.jollychic.ui.account.live.list.entity.LiveListViewParams
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveAnchorViewParams
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveRoomViewParams
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter

/**
 * Live list(fragment)
 */
@Route(path = "/app/ui/account/live/list/FragmentLiveList",
    extras = 1)
class FragmentLiveList: FragmentForViewPagerBase<LiveListViewParams, LiveListContract.SubPresenter, LiveListContract.SubView>(), LiveListContract.SubView {

    companion object {
        /**
         * Prefixed class name, returned by getTagClassName.
         */
        private val TAG = "ShopApp:" + FragmentLiveList::class.java.simpleName
    }

    @BindView(R.id.srl_live_list)
    lateinit var srlLiveList: SmartRefreshLayout
    @BindView(R.id.rv_live_list)
    lateinit var rvLiveList: RecyclerView
    @BindView(R.id.gv_live_list)
    lateinit var emptyView: GlobalEmptyView
    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar
    //Virtual Layout adapter
    private lateinit var delegateAdapter: JCDelegateAdapter
    //Living adapter
    private val livingAdapter: AdapterLivingList by lazy {
        // Created on first access, which is initAdapter; uses view type 1002.
        newLivingAdapter(false)
    }
    //Live notice adapter
    private val noticeAdapter: AdapterLiveNotice by lazy {
        // Notice rows use a SingleLayoutHelper and view type 1000, distinct from the 1001 and 1002
        // of the two living-list adapters.
        AdapterLiveNotice(this, ArrayList<BroadcastInfoModel>()).apply {
            setLayoutHelper(SingleLayoutHelper())
            setViewType(1000)
        }
    }
    //Ended live adapter
    private val historyAdapter: AdapterLivingList by lazy {
        newLivingAdapter(true)
    }
    //View analytics
    private var analy: IViewAnalytics? = null
    //Refresh listener
    private val refreshListener = OnRefreshListener { loadLiveList() }

    fun newPresenter(): LiveListPresenter {
        // Passes this fragment to the presenter as its view.
        return LiveListPresenter(getSelf())
    }

    override fun createPresenter(): IBasePresenter<LiveListViewParams, LiveListContract.SubPresenter, LiveListContract.SubView> {
        return newPresenter()
    }

    override fun getSub(): LiveListContract.SubView {
        return getSelf()
    }

    fun getSelf(): FragmentLiveList {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_live_list
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        return "livelist"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20132
    }

    override fun isNeedAnalyseView(): Boolean {
        return false
    }

    override fun getMsgBox(): IMsgBox {
        // Built once and cached in msgBox; the override makes every hideProcessLoading call,
        // including the one in bindData, also end the refresh animation and hide pbLoading.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun hideProcessLoading() {
                    srlLiveList.finishRefresh()
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return msgBox
    }

    override fun initAdapter(bundle: Bundle) {
        val vl = VirtualLayoutManager(activityCtx)
        // The order of addAdapter calls sets the on-screen order: living rooms first, then
        // notices, then history.
        delegateAdapter = JCDelegateAdapter(vl, true).apply {
            addAdapter(livingAdapter)
            addAdapter(noticeAdapter)
            addAdapter(historyAdapter)
        }
        //Init adapter & layoutManager
        rvLiveList.layoutManager = vl
        rvLiveList.adapter = delegateAdapter
    }

    override fun initListener(bundle: Bundle) {
        srlLiveList.setOnRefreshListener(refreshListener)
        //Bind empty view click
        bindClickListeners(emptyView)
    }

    override fun bindData(bundle: Bundle) {
        // Logged out on the follow page: the empty view becomes a login prompt and no request is
        // made; its button then leads to login through onEmptyButtonClick.
        if ((viewParams as LiveListViewParams).isFollowPage()) {
            //Check login status
            val securityManager = UserSecurityManager.getInstance()
            if (!securityManager.isLogin()) {
                msgBox.hideProcessLoading()
                ViewUtils.show(emptyView)
                emptyView.setSubTips(R.string.live_list_login_tips)
                emptyView.setButtonTips(R.string.login_register)
                emptyView.setImageView(R.drawable.m_base_ic_global_login_smile)
                return
            }
        }
        //Request live list data
        pre.sub.requestLiveList()
    }

    override fun onStart() {
        // The qualifier selects the FragmentForViewPagerBase implementation; the adapters then get
        // event 0, meaning start.
        super<FragmentForViewPagerBase>.onStart()
        dispatchLifecycle(0)
    }

    override fun onStop() {
        super<FragmentForViewPagerBase>.onStop()
        dispatchLifecycle(1)
    }

    override fun onDestroy() {
        super<FragmentForViewPagerBase>.onDestroy()
        dispatchLifecycle(2)
    }

    override fun showLiveList(liveListBean: LiveListRemoteBean) {
        //Hide refresh view
        srlLiveList.finishRefresh()
        //Check remote data
        if (isAllListEmpty(liveListBean)) {
            // The empty view is shown only when all three lists are null or empty; for example, no
            // live rooms but one notice still binds the lists.
            showEmptyView()
        } else {
            //Hide empty view
            ViewUtils.hide(emptyView)
            //Update list data
            bindListData(liveListBean)
        }
    }

    override fun removeRoom4LivingList(roomId: Int) {
        // Room removals are dropped while the fragment is inactive or a pull-to-refresh is in
        // progress.
        if (!isActive() || srlLiveList.state == RefreshState.Refreshing) {
            return
        }
        removeRoomFromAdapter(roomId, livingAdapter)
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        // Any fragment result reloads the list, whatever it contains.
        loadLiveList()
    }

    override fun onActivityResultReceived(model: ActivityResultModel) {
        loadLiveList()
    }

    /**
     * Only request code 1019, the code showAnchorDialog opens the dialog with, together with
     * response 2032 triggers a reload.
     */
    override fun onDialogCallback(requestCode: Int, responseCode: Int, intent: Intent?) {
        //Live anchor dialog
        if (requestCode == 1019 && responseCode == 2032) {
            //Refresh list data
            loadLiveList()
        }
    }

    override fun getAnaly(): IViewAnalytics? {
        // Falls back to the base class analytics until one is set through setAnaly.
        return analy ?: super.getAnaly()
    }

    fun setAnaly(analy: IViewAnalytics?) {
        this.analy = analy
    }

    /**
     * List item and empty view click
     * @param view
     */
    override fun onViewClick(view: View) {
        // Avatars carry their model under key_item_tag, while the follow button and notice view
        // use the plain tag. A missing or wrong-typed tag becomes null, and the handlers then do
        // nothing, except followAnchor, which still sends a logged-out user to login.
        when(view.id) {
            R.id.cl_living -> //Live item click
                onLivingItemClick(view)
            R.id.m_base_empty_view_button -> //Empty view button click
                onEmptyButtonClick()
            R.id.iv_avatar, R.id.iv_notice_avatar -> //Avatar click
                showAnchorDialog(view.getTag(R.id.key_item_tag) as? BroadcastInfoModel)
            R.id.tv_follow -> //Follow button click
                followAnchor(view.tag as? BroadcastInfoModel)
            R.id.cl_notice_live -> //Live notice view click
                showStartTip(view.tag as? BroadcastInfoModel)
        }
    }

    /**
     * Refresh live list
     */
    private fun loadLiveList() {
        // Logged out on the follow page: only the refresh animation is stopped and no request is
        // sent.
        if (!UserSecurityManager.getInstance().isLogin() && (viewParams as LiveListViewParams)
                .isFollowPage()) {
            srlLiveList.finishRefresh()
        } else {
            pre?.sub?.requestLiveList()
        }
    }

    /**
     * Follow anchor
     * @param model
     */
    private fun followAnchor(model: BroadcastInfoModel?) {
        // The login check comes before the null check, so a logged-out tap opens login even when
        // the view has no model.
        if (!UserSecurityManager.getInstance().isLogin()) {
            LoginUiHelper.navigateToLogin(navi)
            return
        }
        if (model == null) {
            return
        }
        pre.sub.requestFollow(model)
    }

    /**
     * Show live start time tip
     * @param model
     */
    private fun showStartTip(model: BroadcastInfoModel?) {
        model?.let {
            // Formats startTimestamp with DateFormatter into the live_start_at text and shows it
            // through showErrorMsg.
            msgBox.showErrorMsg(getString(R.string.live_start_at, DateFormatter()
                .formatDateTime(model.startTimestamp)))
        }
    }

    /**
     * Live item click
     * @param itemView
     */
    private fun onLivingItemClick(itemView: View) {
        // Item views hold two tags: a Boolean living flag under key_item_tag and the model as the
        // plain tag. If either is missing or of the wrong type, the click is ignored.
        val isLiving = itemView.getTag(R.id.key_item_tag) as? Boolean ?: return
        val model = itemView.tag as? BroadcastInfoModel ?: return
        // Values pair with the keys in order. For example, broadcast 42 tapped on the follow page
        // while not live sends lbl 42, tab 1, status 0.
        getAnaly()?.sendEvent("live_click", arrayOf(
            "lbl",
            "tab",
            "status"),
            arrayOf(model.broadcastId.toString(),
                if ((viewParams as LiveListViewParams).isFollowPage()) "1" else "0",
                if (isLiving) "1" else "0"))
        //Set spm
        (activity as? ActivityLiveList)?.viewTraceModel?.let {
            // Builds the spm value from Plivelist, M1 and L plus the broadcast id, such as L42. It
            // is skipped when the host is not ActivityLiveList or has no trace model.
            BusinessSpm.setNonhereditarySpm(
                it,
                BusinessSpm.createSpmItemValue("Plivelist",
                    "M1",
                    "L" + model.broadcastId))
        }
        // A live item opens the room directly, while a non-live item first asks the presenter to
        // check its current status.
        if (isLiving) {
            //Open live room
            navi.go("/app/ui/account/live/room/ActivityLiveRoom", LiveRoomViewParams().apply {
                setBroadcastInfoModel(model)
                //Update living status
                model.liveStatus = 0
            })
        } else {
            //Check the status dynamically
            msgBox.showLoading()
            pre.sub.requestCheckLive(model)
        }
    }

    /**
     * Move a notice item to the living list and remove the room from history
     * @param roomId
     */
    fun removeNoticeRoom(roomId: Int) {
        // Same guard as the other removals: ignored while inactive or refreshing.
        if (!isActive() || srlLiveList.state == RefreshState.Refreshing) {
            return
        }
        // Only the first notice with this roomId is taken out and moved to the top of the living
        // list. History is then searched for the same roomId, whether or not a notice matched.
        noticeAdapter.dataList.withIndex()
            .filter { it.value.roomId == roomId }
            .getOrNull(0)
            ?.let {
                //Remove selected notice item
                noticeAdapter.dataList.removeAt(it.index)
                noticeAdapter.notifyDataSetChanged()
                //Add to live room list
                addToLivingList(it.value)
            }
        //Remove history item
        removeRoomFromAdapter(roomId, historyAdapter)
        // Refreshes the combined adapter after the individual sub-adapter updates.
        delegateAdapter.notifyDataSetChanged()
    }

    /**
     * Add to the top of the living list
     * @param model
     */
    private fun addToLivingList(model: BroadcastInfoModel) {
        livingAdapter.apply {
            // Index 0 puts the room that just went live at the top of the living section.
            dataList.add(0, model)
            notifyDataSetChanged()
        }
    }

    /**
     * Remove live item(history)
     * @param roomId
     */
    fun removeHistoryRoom(roomId: Int) {
        // Ignored while inactive or refreshing, like the other removals.
        if (!isActive() || srlLiveList.state == RefreshState.Refreshing) {
            return
        }
        removeRoomFromAdapter(roomId, historyAdapter)
    }

    /**
     * Show anchor introduce dialog
     * @param model
     */
    private fun showAnchorDialog(model: BroadcastInfoModel?) {
        model?.let {
            // The dialog is shown with request code 1019, which onDialogCallback checks to decide
            // on a reload.
            navi.showDialog("/app/ui/account/live/room/dialog/FragmentDialogLiveAnchor",
                LiveAnchorViewParams().apply {
                    anchorName = model.name
                    headImgUrl = model.headImgUrl
                    roomId = model.roomId
                    followStatus = model.followStatus
                    motto = model.motto
                    viewTraceModel = (activity as? ActivityLiveList)?.viewTraceModel
                },
                { it.showDialog2(activity?.supportFragmentManager!!, getSelf(),
                    1019.toShort()) })
        }
    }

    /**
     * Empty view button click
     */
    private fun onEmptyButtonClick() {
        //If the user has not logged in, jump to the login page
        if (!UserSecurityManager.getInstance().isLogin()) {
            // A logged-in user is sent back to the first page of the host, if the host is
            // ActivityLiveList.
            LoginUiHelper.navigateToLogin(navi)
        } else {
            (activity as? ActivityLiveList)?.resetToFirstPage()
        }
    }

    /**
     * New living adapter
     * @param isHistoryAdapter
     * @return
     */
    private fun newLivingAdapter(isHistoryAdapter: Boolean): AdapterLivingList {
        // The history flag selects view type 1001 and the living list gets 1002; both lay out rows
        // with a LinearLayoutHelper.
        return AdapterLivingList(this, ArrayList<BroadcastInfoModel>(), isHistoryAdapter).apply {
            setLayoutHelper(LinearLayoutHelper())
            setViewType(if (isHistoryAdapter)
                1001 else 1002)
        }
    }

    /**
     * Check if all data is empty
     * @param apiBean
     * @return
     */
    private fun isAllListEmpty(apiBean: LiveListRemoteBean): Boolean {
        // Null and empty lists count the same.
        return apiBean.historyBroadcastList.isNullOrEmpty() &&
                apiBean.livingBroadcastList.isNullOrEmpty() &&
                apiBean.preBroadcastList.isNullOrEmpty()
    }

    /**
     * Update adapter data
     * @param apiBean
     */
    private fun bindListData(apiBean: LiveListRemoteBean) {
        // Null lists from the response are replaced with empty lists, so these adapters are never
        // given null here.
        livingAdapter.setDataList(apiBean.livingBroadcastList ?: ArrayList(1))
        livingAdapter.notifyDataSetChanged()
        noticeAdapter.setDataList(apiBean.preBroadcastList ?: ArrayList(1))
        noticeAdapter.notifyDataSetChanged()
        historyAdapter.setDataList(apiBean.historyBroadcastList ?: ArrayList(1))
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Show empty view
     */
    private fun showEmptyView() {
        //Show empty view
        ViewUtils.show(emptyView)
        //Reset empty view params
        emptyView.setButtonTips(if ((viewParams as LiveListViewParams).isFollowPage()) R.string.check_more else null)
        emptyView.setSubTips(if ((viewParams as LiveListViewParams)
                .isFollowPage()) R.string.live_list_empty_tips else R.string.live_list_empty_tip)
        emptyView.setImageView(R.drawable.m_base_ic_global_empty)
    }

    /**
     * Check if all adapter is empty
     * @return
     */
    private fun isAllAdaptersEmpty(): Boolean {
        // Tolerates null lists, like isAllListEmpty does for the response.
        return noticeAdapter.dataList.isNullOrEmpty() &&
                livingAdapter.dataList.isNullOrEmpty() &&
                historyAdapter.dataList.isNullOrEmpty()
    }

    /**
     * Remove live item
     * @param roomId
     * @param adapter
     */
    private fun removeRoomFromAdapter(roomId: Int, adapter: AdapterLivingList) {
        // Only the first entry with a matching roomId is removed. updateEmptyState runs even when
        // nothing matched.
        if (adapter.dataList == null) {
            return
        }
        //Check if there is a corresponding room
        adapter.dataList.withIndex()
            .filter { it.value.roomId == roomId }
            .map { it.index }
            .getOrNull(0)
            ?.let { index ->
                //Remove room model from list by index
                adapter.dataList.removeAt(index)
                //Update all data
                adapter.notifyDataSetChanged()
            }
        //Update empty view status
        updateEmptyState()
    }

    /**
     * Update empty view status
     */
    private fun updateEmptyState() {
        // This only shows the empty view and never hides it; hiding happens in showLiveList when
        // data arrives.
        if (isAllAdaptersEmpty()) {
            showEmptyView()
        }
    }

    //Pass the lifecycle state to the notice and history adapters (0 start, 1 stop, 2 destroy)
    private fun dispatchLifecycle(event: Int) {
        // The living adapter gets no lifecycle events. For example, onStop sends 1 only to the
        // notice and history adapters.
        noticeAdapter.dispatchCountdownAction(event)
        historyAdapter.dispatchCountdownAction(event)
    }
}
