/*
 * Shows the live room's header with the anchor's avatar, name, watching count and a follow button,
 * and lets the viewer open the anchor's dialog or follow the room. bindBroadcastInfo stores the
 * broadcast model that later clicks read, while onReceiveLiveEvent only refreshes the watching
 * count. registerLiveEvent must run first so that baseView is set; until then the follow and
 * dialog clicks return without doing anything. A follow click posts a follow or unfollow request,
 * and on success setFollowStatus updates the stored model and the button and, while live, notifies
 * the socket.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.http.Http
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.account.api.followLiveRoom
import com.selritix.jollychic.ui.account.live.room.ActivityLiveRoom
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveAnchorViewParams
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Describe: 直播房间顶部基础信息
 */

class AnchorComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ILiveComponentController {

    /**
     * Host screen taken from the lifecycle owner in registerLiveEvent; it stays null if that owner
     * is not an IBaseView, and then following and the anchor dialog do nothing.
     */
    private var baseView: IBaseView<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>? = null

    private val avatarView: ImageView
    private val anchorContent: RelativeLayout
    private val anchorName: TextView
    private val watchingNumber: TextView
    private val followButton: TextView

    /**
     * Last model passed to bindBroadcastInfo or updateFollowButton; its followStatus is also
     * overwritten after a successful follow request.
     */
    private var broadcastInfo: BroadcastInfoModel? = null

    init {
        // Inflating with this as root attaches the layout's views directly to this LinearLayout.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_live_component_anchor_header, this)
        avatarView = itemView.findViewById(R.id.iv_avatar)
        anchorContent = itemView.findViewById(R.id.rl_anchor_content)
        anchorName = itemView.findViewById(R.id.tv_anchor)
        watchingNumber = itemView.findViewById(R.id.tv_watching_number)
        followButton = itemView.findViewById(R.id.tv_follow)

        // Click handling for the three clickable views; onViewClick tells them apart by id.
        ViewUtils.bindClickListener(this, anchorContent, followButton, avatarView)
    }

    /**
     * A null model is stored but leaves visibility and the shown texts untouched, so later follow
     * and dialog clicks simply return.
     */
    fun bindBroadcastInfo(model: BroadcastInfoModel?) {
        broadcastInfo = model

        model?.run {
            visibility = View.VISIBLE
            anchorName.text = name
            watchingNumber.text = BusinessUtils.formatCount(viewCount)
            // Only followStatus 0 shows the follow button; 1 or any other value hides it.
            followButton.visibility = if (followStatus == 0) View.VISIBLE else View.GONE

            GlideLoader.getInstance()
                    .load(headImgUrl)
                    .with(context)
                    .defaultImage(R.drawable.ic_my_account_header_icon)
                    .into(avatarView)
        }
    }

    /**
     * Refreshes only the stored model and the follow button, without touching name, count or
     * avatar.
     */
    fun updateFollowButton(model: BroadcastInfoModel?) {
        broadcastInfo = model
        model?.run {
            followButton.visibility = if (followStatus == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Action string for this component; the events it receives carry the new view count.
     */
    override val liveEventAction: String
        get() = "viewCount"

    override fun onReceiveLiveEvent(model: LiveRoomEventModel) {
        watchingNumber.text = BusinessUtils.formatCount(model.viewCount)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_avatar, R.id.rl_anchor_content -> showAnchorDialog()
            R.id.tv_follow -> onFollowClick()
        }
    }

    private fun onFollowClick() {
        // Without a host view neither login navigation nor a request is possible, so the click is
        // ignored.
        val view = baseView ?: return

        if (UserSecurityManager.getInstance().isLogin) {
            requestFollowChange()
            // The analytics event is sent before the request completes, with res fixed at 1.
            sendFollowEvent(1)
            return
        }

        // Logged-out users are sent to login; no follow request or analytics event is made.
        LoginUiHelper.navigateToLogin(view.navi)
    }

    private fun showAnchorDialog() {
        // The dialog needs the live room activity for its navigator, fragment manager and trace
        // model, plus a bound broadcast model; otherwise nothing happens.
        val liveRoomActivity = baseView as? ActivityLiveRoom ?: return
        val data = broadcastInfo ?: return

        liveRoomActivity.navi
                .showDialog("/app/ui/account/live/room/dialog/FragmentDialogLiveAnchor",
                        buildViewParams(data, liveRoomActivity.viewTraceModel),
                        Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> { dialog ->
                            dialog.showDialog2(liveRoomActivity.supportFragmentManager,
                                    liveRoomActivity, 1019.toShort())
                        })
        sendEvent("live_info_click")
    }

    /**
     * Copies the fields the anchor dialog shows, including followStatus, so the dialog starts from
     * the header's current follow state.
     */
    private fun buildViewParams(data: BroadcastInfoModel, traceModel: ViewTraceModel): LiveAnchorViewParams {
        return LiveAnchorViewParams().apply {
            anchorName = data.name
            viewTraceModel = traceModel
            motto = data.motto
            followStatus = data.followStatus
            roomId = data.roomId
            headImgUrl = data.headImgUrl
        }
    }

    // Already following (1) requests an unfollow (0), otherwise a follow (1)
    private fun toFollowAction(followStatus: Int): Int {
        return if (followStatus == 1) 0 else 1
    }

    private fun requestFollowChange() {
        // Runs before the host check, so the session start time is reset even when no request is
        // sent.
        UserConfig.getInstance().setSessionStartTime(0L)

        val view = baseView ?: return

        broadcastInfo?.run {
            // action is captured for the callback: followStatus 0 gives action 1, and a successful
            // response then marks the room followed; followStatus 1 gives action 0 and marks it
            // unfollowed.
            val action = toFollowAction(followStatus)
            // Results arrive on the main thread so views can be touched, and AutoDispose ties the
            // subscription to the host's lifecycle.
            Http.postBody(followLiveRoom(action, roomId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view as LifecycleOwner)))
                    .subscribe(object : AutoLoadingObserver<IServerResult>(view) {
                        override fun onSuccess(t: IServerResult) {
                            onFollowSuccess(t as DefaultRemoteBean)
                        }

                        override fun onFailure(e: IServerResult) {
                            onFollowFailure(e as DefaultRemoteBean)
                        }

                        protected fun onFollowSuccess(remoteBean: DefaultRemoteBean) {
                            this@AnchorComponentView.setFollowStatus(action == 1)
                        }

                        protected fun onFollowFailure(remoteBean: DefaultRemoteBean) {
                            // On failure the follow state and button stay as they were and only
                            // the server message is shown.
                            CustomToast.showToast(remoteBean.message)
                        }
                    })
        }
    }

    /**
     * Keeps the stored model, the button and the socket in step with the confirmed follow state.
     */
    private fun setFollowStatus(follow: Boolean) {
        broadcastInfo?.followStatus = if (follow) 1 else 0

        followButton.visibility = if (follow) View.GONE else View.VISIBLE

        // Only a new follow during a live broadcast is sent over the socket; unfollows and
        // non-live rooms send nothing.
        if (follow && isLiveStatus) {
            liveServerHelper?.send(getUserOperationEvent("follow"))
        }
    }

    private fun sendFollowEvent(followStatus: Int) {
        // Skipped when no analytics instance is set; lbl carries the room id and res the given
        // status.
        analytic?.sendEvent("live_follow_click", arrayOf("lbl", "res"),
                arrayOf(roomId.toString(), followStatus.toString()))
    }

    /**
     * These values are assigned from outside through ILiveComponentController; until then roomId
     * is 0 and the helpers are null.
     */
    override var roomId: Int = 0
    override var liveServerHelper: LiveSocketManager? = null
    override var isLiveStatus: Boolean = false
    override var isCheckedUser: Boolean = false
    override var analytic: IEventAnalytics? = null

    override fun registerLiveEvent(owner: LifecycleOwner) {
        // The super call keeps the interface's own registration; the host view is then read from
        // the same owner.
        super.registerLiveEvent(owner)
        @Suppress("UNCHECKED_CAST")
        baseView = owner as? IBaseView<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>
    }
}
