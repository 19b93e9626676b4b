/*
 * Shows a bottom dialog with an anchor's picture, name, motto and a follow button, filled from
 * LiveAnchorViewParams. A follow tap asks the presenter for the follow status and sends a tracking
 * event. The presenter's answer arrives through setFollowStatus, which rewrites the stored status,
 * restyles the button and hands the new status back through dispatchResult. The tracker is created
 * lazily and given the room id before the view is built.
 */
package com.selritix.jollychic.ui.account.live.room.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.ui.account.live.room.LiveRoomTracker
import com.selritix.jollychic.ui.account.live.room.contract.LiveFollowContract
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveAnchorViewParams
import com.selritix.jollychic.ui.account.login.LoginUiHelper

@Route(path = "/app/ui/account/live/room/dialog/FragmentDialogLiveAnchor")
class FragmentDialogLiveAnchor : FragmentDialogAnalyticsBase<LiveAnchorViewParams, LiveFollowContract.SubPresenter, LiveFollowContract.SubView>(), LiveFollowContract.SubView{

    @BindView(R.id.iv_anchor)
    lateinit var ivAnchor: ImageView

    @BindView(R.id.tv_anchor_name)
    lateinit var tvName: TextView

    @BindView(R.id.tv_anchor_desc)
    lateinit var tvDesc: TextView

    @BindView(R.id.btn_follow)
    lateinit var btnFollow: Button

    /**
     * Created on first use. initVariable sets its room id, so later follow clicks are tracked
     * against that room.
     */
    private val helperLazy = lazy { LiveRoomTracker() }


    override fun onCreateAfter() {
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun getTagClassName() = TAG

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_live_anchor
    }

    override fun createPresenter(): LiveFollowPresenter {
        return LiveFollowPresenter(this)
    }

    override fun initVariable(savedInstanceState: Bundle) {
        val liveRoomHelper = getLiveRoomHelper()
        val viewParams: LiveAnchorViewParams = getViewParams()
        liveRoomHelper.changeRoomId(viewParams.roomId)
    }

    override fun initView(savedInstanceState: Bundle) {
        val viewParams: LiveAnchorViewParams = getViewParams()

        tvName.text = viewParams.anchorName
        tvDesc.text = viewParams.motto


        val glideBuilder = GlideLoader.getInstance().load(viewParams.headImgUrl)
                .with(activityCtx)
                .defaultImage(R.drawable.ic_my_account_header_icon)

        glideBuilder.into(ivAnchor)

        // Only the value 1 counts as following, and any other stored value shows the follow
        // button.
        val followStatus = viewParams.followStatus
        val isFollowing = followStatus == IS_FOLLOWING

        updateFollowButton(isFollowing)
    }

    override fun initListener(savedInstanceState: Bundle) {
        bindClickListeners(btnFollow)
    }

    /**
     * A logged-out user is sent to login, and nothing is requested or tracked.
     */
    override fun onViewClick(view: View) {
        when(view.id){

            R.id.btn_follow -> {
                val securityManager = UserSecurityManager.getInstance()
                if (!securityManager.isLogin){
                    LoginUiHelper.navigateToLogin(navi)
                    return
                }

                pre.sub.requestFollowStatus()
                val liveRoomHelper = getLiveRoomHelper()
                // Taken from the status held in the view params at this point, so a current 0 is
                // reported as 1 and anything else as 0.
                val followStatus = getOppositeFollowStatus()
                liveRoomHelper.sendFollowClick(analy, followStatus)
            }
            else -> {}
        }
    }

    override fun getSub(): FragmentDialogLiveAnchor = this

    /**
     * Window attributes are set here, where the dialog and its window exist, and they are set
     * again on each start.
     */
    override fun onStart() {
        super.onStart()
        applyWindowLayout()
    }

    override fun setFollowStatus(isFollowing: Boolean) {
        val viewParams: LiveAnchorViewParams = getViewParams()
        // The params object is updated so that later clicks and the result intent see the new
        // status.
        viewParams.followStatus = if (isFollowing) IS_FOLLOWING else IS_NOT_FOLLOWING

        updateFollowButton(isFollowing)

        // The result intent carries the status as 1 or 0 under key_live_follow_status.
        val requestCode = 2032
        dispatchResult(requestCode, buildFollowResultIntent())

    }

    /**
     * Following shows the disabled background, grey text and the following label. Not following
     * shows the normal background, white text and the follow label.
     */
    private fun updateFollowButton(isFollowing: Boolean){
        btnFollow.setBackgroundResource(if (isFollowing) R.drawable.m_base_bg_btn_disabled else R.drawable.m_base_bg_btn_flavor_normal)

        btnFollow.setTextColor(ContextCompat.getColor(btnFollow.context,
                if (isFollowing) R.color.grey_font1 else R.color.white))

        btnFollow.setText(if (isFollowing) R.string.following else R.string.follow)
    }

    private fun buildFollowResultIntent(): Intent{
        val data = Intent()
        val viewParams: LiveAnchorViewParams = getViewParams()
        data.putExtra("key_live_follow_status", viewParams.followStatus)
        return data
    }

    /**
     * Anchors the window to the bottom at full width and 241 dp height, dims what lies behind it
     * to 0.8 and clears the window background. Returns early if there is no window.
     */
    private fun applyWindowLayout() {
        val window = dialog!!.window ?: return

        val windowParams = window.attributes
        windowParams.windowAnimations = R.style.dialog_open_and_exit
        windowParams.dimAmount = 0.8f
        windowParams.gravity = Gravity.BOTTOM

        val dialogWidth = WindowManager.LayoutParams.MATCH_PARENT
        val dialogHeight = DensityUtil.dp2px(window.context, 241f)
        window.setLayout(dialogWidth, dialogHeight)
        window.setBackgroundDrawableResource(R.color.transparent)
    }

    /**
     * Flips the stored status: 0 gives 1, and 1 or any other value gives 0.
     */
    private fun getOppositeFollowStatus(): Int{
        val viewParams: LiveAnchorViewParams = getViewParams()
        val followStatus = viewParams.followStatus
        return if (followStatus == IS_NOT_FOLLOWING) IS_FOLLOWING else IS_NOT_FOLLOWING
    }

    private fun getLiveRoomHelper(): LiveRoomTracker {
        return helperLazy.value
    }


    companion object {

        private val TAG = "Jollychic:" + FragmentDialogLiveAnchor::class.java.simpleName

        private const val IS_FOLLOWING = 1

        private const val IS_NOT_FOLLOWING = 0
    }
}
