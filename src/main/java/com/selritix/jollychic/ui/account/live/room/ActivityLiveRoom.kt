/*
 * The screen of a live room, with LiveRoomSubPresenter as presenter and the activity as its own
 * sub view. Presenter results return through processBroadcastInfo and processGoodsList, while room
 * events arrive on LiveDataBus channels keyed by action name. The tracker keeps the room id and
 * drives the six-component list: registered in initView, attached to the socket manager in
 * processBroadcastInfo before the socket connects, and detached with a socket reset in
 * onDestroyBefore. The isLiving and isEnded flags decide whether the socket connects, what the
 * goods dialog is told and what the retry button does.
 */
package com.selritix.jollychic.ui.account.live.room

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.data.bus.LiveDataBus
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.ui.account.live.room.component.AnchorComponentView
import com.selritix.jollychic.ui.account.live.room.component.AnnounceComponentView
import com.selritix.jollychic.ui.account.live.room.component.CouponComponentView
import com.selritix.jollychic.ui.account.live.room.component.GoodsComponentView
import com.selritix.jollychic.ui.account.live.room.component.LikeComponentView
import com.selritix.jollychic.ui.account.live.room.component.LiveInputComponentView
import com.selritix.jollychic.ui.account.live.room.component.MessageComponentView
import com.selritix.jollychic.ui.account.live.room.component.VideoPlayerControllerView
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.contract.LiveRoomContract
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveGoodsListViewParams
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveRoomViewParams
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.goods.share.ShareResultHandler
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean
import com.selritix.jollychic.ui.widget.NoticeContainerView

/**
 * A live show's room, opened from the live list (a live show once it is checked live, a past show)
 * with its broadcast info, or from the `livedetail` link with a room id, whose last broadcast is
 * asked for first. It plays the show, shows the anchor, announcements, coupons, the goods the
 * anchor shows, the goods bag, likes, notices and the chat; the components get the room's events
 * from the room socket (connected while the show is live), through which chat lines and likes are
 * sent.
 */
@Route(path = "/app/ui/account/live/room/ActivityLiveRoom")
class ActivityLiveRoom : ActivityAnalyticsBase<LiveRoomViewParams, LiveRoomContract.SubPresenter, LiveRoomContract.SubView>(),
        LiveRoomContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + ActivityLiveRoom::class.java.simpleName

        /** Result code the live list refreshes on (see ActivityLiveList.onActivityResultInner). */
        private const val RESULT_LIVE_ROOM = 20130

        /** The anchor card's result: the follow status changed. */
        private const val RESULT_FOLLOW_CHANGED = 2032
    }

    @BindView(R.id.v_base_bottom_line)
    lateinit var vBaseBottomLine: View

    @BindView(R.id.video_view_controller)
    lateinit var videoController: VideoPlayerControllerView

    @BindView(R.id.ll_anchor)
    lateinit var anchorComponent: AnchorComponentView

    @BindView(com.selritix.jollychic.base.R.id.iv_close)
    lateinit var ivClose: ImageView

    @BindView(R.id.rl_announce)
    lateinit var announceComponent: AnnounceComponentView

    @BindView(com.selritix.jollychic.base.R.id.rl_coupon)
    lateinit var couponComponent: CouponComponentView

    @BindView(R.id.v_like)
    lateinit var likeComponent: LikeComponentView

    @BindView(R.id.ll_goods)
    lateinit var goodsComponent: GoodsComponentView

    @BindView(R.id.tv_goods_bag)
    lateinit var tvGoodsBag: TextView

    @BindView(R.id.ll_goods_bag)
    lateinit var llGoodsBag: LinearLayout

    @BindView(R.id.edt_input)
    lateinit var edtInput: LiveInputComponentView

    @BindView(R.id.iv_share)
    lateinit var ivShare: ImageView

    @BindView(R.id.rv_message)
    lateinit var msgComponent: MessageComponentView

    @BindView(R.id.fl_notice)
    lateinit var flNotice: NoticeContainerView

    /**
     * Keeps a nullable room id, taken from the view params. Each request, share or dialog that
     * needs it falls back to 0 when it is null.
     */
    private val tracker = LiveRoomTracker()
    /**
     * One per screen: connected only for a live show, used for chat and user info, and reset in
     * onDestroyBefore.
     */
    private val socketManager = LiveSocketManager()
    /**
     * The six components that share the room's lifecycle. edtInput, the video controller and the
     * notice view are handled outside this list.
     */
    private var components: ArrayList<ILiveComponentController>? = null
    /**
     * The last list from processGoodsList, handed to the goods dialog; null until the presenter
     * answers.
     */
    private var goodsList: List<GoodsGeneralBean>? = null
    /**
     * Set only in processBroadcastInfo, so it stays false until broadcast info has arrived.
     */
    private var isLiving = false
    /**
     * Set by roomStatus events; it switches the retry button from reloading the room to leaving
     * for the live list.
     */
    private var isEnded = false

    override fun getTagClassName(): String = TAG

    override fun getTagGAScreenName(): String = "liveroom"

    override fun getContentViewResId(): Int = R.layout.activity_live_room

    @ViewCode
    override fun getViewCode(): Int = RESULT_LIVE_ROOM

    override fun createPresenter(): IBasePresenter<LiveRoomViewParams, LiveRoomContract.SubPresenter, LiveRoomContract.SubView> =
            LiveRoomSubPresenter(this)

    override fun getSub(): LiveRoomContract.SubView = this

    /**
     * Pulls the room id from the view params. It runs again in processBroadcastInfo once the
     * params hold broadcast info.
     */
    override fun initVariable(bundle: Bundle) {
        tracker.updateRoomId(viewParams)
    }

    override fun initView(bundle: Bundle) {
        // Retry clicks go to onRetryClick; the last lambda closes the screen.
        videoController.setupBottomLine(vBaseBottomLine, View.OnClickListener { onRetryClick() }) { finish() }
        components = arrayListOf(anchorComponent, announceComponent, couponComponent, likeComponent,
                goodsComponent, msgComponent)
        with(tracker) {
            // Inside with(tracker) and the component lambda, a bare this is not the activity, so
            // the qualified this is needed.
            components.forEachComponent { registerLiveEvent(this@ActivityLiveRoom) }
        }
        // Typed text goes through sendMessage, which drops blank input before it reaches the
        // socket.
        edtInput.sendMsgAction = { sendMessage(it) }
    }

    override fun initListener(bundle: Bundle) {
        // All four report to onViewClick. The input box is included so a tap can send a logged-out
        // shopper to login.
        ViewUtils.bindClickListener(this, ivClose, ivShare, llGoodsBag, edtInput)
        observeRoomEvent("notice") { flNotice.showNotice(it) }
        // This can switch the screen between ended and playing at any time, apart from the
        // liveStatus read at start.
        observeRoomEvent("roomStatus") { onRoomStatus(it.roomStatus) }
        // Sent once the socket is open, so the room knows who is watching.
        observeRoomEvent("userInfo") { socketManager.send(tracker.getUserOperationEvent("userInfo")) }
    }

    /**
     * With broadcast info already in the params the room starts at once. Otherwise the presenter
     * is asked for the room's last broadcast, using 0 when the tracker has no id.
     */
    override fun bindData(bundle: Bundle) {
        val info = viewParams.broadcastInfoModel
        if (info != null) {
            processBroadcastInfo(info)
        } else {
            pre.sub.requestLastBroadcast(tracker.roomId ?: 0)
        }
    }

    override fun onResume() {
        super.onResume()
        edtInput.refreshFocusable()
        // Pairs with onPause, which releases the player.
        videoController.resumeIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        videoController.releasePlayer()
    }

    /**
     * Undoes processBroadcastInfo: the socket it may have connected is reset, and each component
     * it attached is detached.
     */
    override fun onDestroyBefore() {
        super.onDestroyBefore()
        videoController.pausePlayback()
        socketManager.reset()
        with(tracker) {
            components.forEachComponent { detach() }
        }
    }

    override fun processBroadcastInfo(broadcastInfoModel: BroadcastInfoModel?) {
        // A null answer only shows the retry state; flags, components and socket stay as they
        // were.
        if (broadcastInfoModel == null) {
            showErrorView()
            return
        }
        // Stored first, so updateRoomId and a later follow-change callback both work on this
        // broadcast.
        viewParams.broadcastInfoModel = broadcastInfoModel
        tracker.updateRoomId(viewParams)
        // The tracker's id wins; the broadcast's own roomId is used only when the tracker still
        // has none.
        val roomId = tracker.roomId ?: broadcastInfoModel.roomId
        // A past show (status 0) plays its recording; any other status is live.
        isLiving = broadcastInfoModel.liveStatus != LiveRoomEventModel.LIVE_STATE_HISTORY
        with(tracker) {
            components.forEachComponent {
                // Every component gets the same room id and socket manager before connect runs
                // below, and then has its live flag set.
                attach(roomId, socketManager, analy)
                isLiveStatus = isLiving
            }
        }
        anchorComponent.bindBroadcastInfo(broadcastInfoModel)
        videoController.bindBroadcastInfo(broadcastInfoModel)
        // A past show never connects, although its components are still attached to the manager.
        if (isLiving) {
            socketManager.connect(roomId)
        }
        // Asked for on each non-null broadcast, so a successful retry fetches the goods again.
        pre.sub.requestGoodsList()
    }

    override fun processGoodsList(goodsList: List<GoodsGeneralBean>?) {
        this.goodsList = goodsList
        // A null list counts as 0 in the bag badge; five goods show "5".
        tvGoodsBag.text = (goodsList?.size ?: 0).toString()
        goodsComponent.goodsList = goodsList
    }

    override fun showErrorView() {
        videoController.showRetryState()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Sends RESULT_LIVE_ROOM back to the screen that opened this one.
            com.selritix.jollychic.base.R.id.iv_close -> navi.goBackWithResult(RESULT_LIVE_ROOM)
            R.id.ll_goods_bag -> showGoodsList()
            R.id.iv_share -> {
                // Passes the room id as text, or "0" when the tracker has none, along with 14.
                ShareResultHandler(this).shareGoods(14, (tracker.roomId ?: 0).toString())
                tracker.sendRoomEvent("live_share", analy)
            }
            // The box takes no text until the shopper logs in.
            R.id.edt_input -> if (!UserSecurityManager.getInstance().isLogin) {
                LoginUiHelper.navigateToLogin(navi)
            }
        }
    }

    override fun onDialogCallback(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogCallback(requestCode, resultCode, data)
        // Other result codes only reach the superclass. With no data or no extra, the old
        // followStatus is kept, and the button is redrawn either way.
        if (resultCode == RESULT_FOLLOW_CHANGED) {
            viewParams.broadcastInfoModel?.let {
                it.followStatus = data?.getIntExtra("key_live_follow_status", it.followStatus) ?: it.followStatus
                anchorComponent.updateFollowButton(it)
            }
        }
    }

    private fun showGoodsList() {
        // The params hold the list reference and flags as they are now. A later processGoodsList
        // replaces this activity's field, not the list already in the params.
        val params = LiveGoodsListViewParams().apply {
            goodsList = this@ActivityLiveRoom.goodsList
            isLivingStatus = isLiving
            roomId = tracker.roomId ?: 0
            viewTraceModel = this@ActivityLiveRoom.viewTraceModel
        }
        navi.showDialog("/app/ui/account/live/room/dialog/FragmentDialogLiveGoodsList", params) {
            it.showDialog2(supportFragmentManager, this, 1020.toShort())
        }
        tracker.sendRoomEvent("live_bag_click", analy)
    }

    private fun sendMessage(message: String) {
        // isBlank drops both "" and whitespace-only input such as "   ".
        if (message.isBlank()) {
            return
        }
        socketManager.send(tracker.getUserOperationEvent("message", message))
    }

    /** "2" (stopped) ends the show on screen; "1" (going on) plays it again. */
    private fun onRoomStatus(roomStatus: String?) {
        // The status arrives as a string, so the int constants are turned into strings to compare.
        // Any other value, or null, leaves the screen unchanged.
        when (roomStatus) {
            LiveRoomEventModel.LIVE_STATE_STOP.toString() -> {
                isEnded = true
                videoController.showLiveEnded()
            }
            LiveRoomEventModel.LIVE_STATE_ON_GOING.toString() -> {
                isEnded = false
                videoController.resumeLive()
            }
        }
    }

    /** The retry button asks for the room again; once the show has ended it shows more shows. */
    private fun onRetryClick() {
        // Once the show has ended, retry opens the live list and closes this room instead of
        // reloading it.
        if (isEnded) {
            navi.go("/app/ui/account/live/list/ActivityLiveList")
            finish()
        } else {
            pre.sub.requestLastBroadcast(tracker.roomId ?: 0)
        }
    }

    /**
     * Subscribes to the channel named by action, typed as LiveRoomEventModel, with this activity
     * as the lifecycle owner.
     */
    private fun observeRoomEvent(action: String, onEvent: (LiveRoomEventModel) -> Unit) {
        LiveDataBus.getInstance().getChannel(action, LiveRoomEventModel::class.java)
                .observe(this, Observer { onEvent(it) })
    }
}
