/*
 * Wraps an ExoVideoView with a status tip overlay and a retry button to play a live room's
 * broadcast. It picks the last history recording for status 0 and the pull stream otherwise.
 * setupBottomLine supplies the retry and finish callbacks and the bottom line whose margin
 * playBroadcast adjusts, and bindBroadcastInfo stores the model and starts playback. playState
 * records whether startPlay must rebuild the source through playBroadcast or can simply call
 * start. liveEnded keeps resumeIfNeeded from restarting after showLiveEnded until resumeLive
 * clears it.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.exoplayer.media.UriMediaSource
import com.selritix.android.libs.exoplayer.widget.ExoVideoView
import com.selritix.jollychic.R
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel

class VideoPlayerControllerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PS_NO = 0
        private const val PS_INITIALIZED = 1
        private const val PS_STOP = 2
        private const val PS_PAUSED = 3
    }

    private var broadcastInfo: BroadcastInfoModel? = null
    // Live status from the last bound model. 0 means recorded playback, and resumeIfNeeded skips
    // status 2.
    var currentRoomStatus = -1
    private var bottomLineView: View? = null
    private var liveEnded = false
    private lateinit var videoView: ExoVideoView
    private lateinit var retryButton: Button
    private lateinit var stateText: TextView
    private lateinit var statusTipLayout: RelativeLayout

    // Holds one of the PS_ constants. PS_PAUSED makes startPlay reload the media source instead of
    // calling start.
    private var playState = PS_NO
    private var finishAction: () -> Unit = {}

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_live_component_video, this, true)
        videoView = view.findViewById(R.id.v_exo_player)
        retryButton = view.findViewById(R.id.btn_live_retry)
        stateText = view.findViewById(R.id.tv_live_state)
        statusTipLayout = view.findViewById(R.id.rl_status_tip)
    }

    fun setupBottomLine(vBaseBottomLine: View, onRetryListener: OnClickListener, finishAction: () -> Unit) {
        bottomLineView = vBaseBottomLine
        this.finishAction = finishAction
        setListener(onRetryListener, finishAction)
    }

    fun bindBroadcastInfo(info: BroadcastInfoModel) {
        currentRoomStatus = info.liveStatus
        broadcastInfo = info
        playBroadcast(info)
    }

    fun resumeIfNeeded() {
        // Resumes only when a model was bound, the status is not 2 and the live has not been
        // marked ended.
        if (broadcastInfo != null && currentRoomStatus != 2 && !liveEnded) {
            startPlay()
        }
    }

    // While live, the player is paused and marked PS_PAUSED, so the next startPlay reloads the
    // stream. For recorded playback it is stopped, so startPlay calls start directly.
    fun togglePlayback() {
        if (isLive()) {
            videoView.pause()
            playState = PS_PAUSED
        } else {
            videoView.stop()
            playState = PS_STOP
        }
    }

    // Sets PS_NO after releasing, so the next startPlay calls start rather than reloading through
    // playBroadcast.
    fun pausePlayback() {
        videoView.release()
        playState = PS_NO
    }

    fun showRetryState() {
        videoView.release()
        videoView.visibility = GONE
        ViewUtils.show(retryButton, statusTipLayout)
        retryButton.setText(R.string.retry)
        stateText.setText(R.string.empty_view_main_tip)
    }

    fun showDisabledState() {
        releasePlayer()
        CustomToast.showToast(R.string.live_room_disable)
        finishAction()
    }

    // Marks PS_PAUSED so the next startPlay rebuilds the source via playBroadcast instead of
    // calling start after release.
    fun releasePlayer() {
        videoView.pause()
        playState = PS_PAUSED
        videoView.release()
    }

    fun resumeLive() {
        liveEnded = false
        startPlay()
        videoView.visibility = VISIBLE
        statusTipLayout.visibility = GONE
    }

    fun showStatusTip() {
        videoView.pause()
        playState = PS_PAUSED
        statusTipLayout.visibility = VISIBLE
        retryButton.visibility = INVISIBLE
        ViewUtils.hide(videoView)
        stateText.setText(R.string.empty_view_main_tip)
    }

    fun showLiveEnded() {
        releasePlayer()
        liveEnded = true
        ViewUtils.show(statusTipLayout, retryButton)
        stateText.setText(R.string.living_ended_tips)
        retryButton.setText(R.string.view_more)
    }

    private fun setListener(onRetryListener: OnClickListener, finishListener: () -> Unit) {
        videoView.setOnPlayerEventListener(object : ExoVideoView.OnPlayerEventListener {
            override fun onControllerViewClick(view: View?) {
                if (view?.id == R.id.exo_player_center_btn_finish) {
                    finishListener()
                }
            }
        })
        retryButton.setOnClickListener(onRetryListener)
    }

    private fun playBroadcast(info: BroadcastInfoModel?) {
        videoView.visibility = VISIBLE
        if (info != null) {
            val url = switchLiveUrl(info, info.liveStatus)
            // A null or empty URL for the chosen status disables the room, showing a toast and
            // running finishAction.
            if (url.isNullOrEmpty()) {
                showDisabledState()
            } else {
                val living = isLive()
                if (!living) {
                    videoView.setControllerDisplayMode(16)
                    videoView.setAlwaysShowController(true)
                    val params = bottomLineView?.layoutParams as? LayoutParams
                    params?.bottomMargin = DensityUtil.dp2px(videoView.context, 40f)
                } else {
                    videoView.setControllerDisplayMode(0)
                    videoView.setAlwaysShowController(false)
                    val params = bottomLineView?.layoutParams as? LayoutParams
                    params?.bottomMargin = DensityUtil.dp2px(videoView.context, 17f)
                }
                videoView.play(UriMediaSource(url), true)
                playState = PS_INITIALIZED
                ViewUtils.hide(statusTipLayout)
            }
        }
    }

    // Live status 0 plays the last history recording, any other status the pull stream
    private fun switchLiveUrl(info: BroadcastInfoModel, currentRoomStatus: Int): String? {
        return if (currentRoomStatus == 0) info.lastHistoryUrl else info.pullLiveUrl
    }

    private fun startPlay() {
        if (playState == PS_PAUSED) {
            playBroadcast(broadcastInfo)
        } else {
            videoView.start()
            playState = PS_INITIALIZED
        }
    }

    private fun isLive(): Boolean {
        // Any status other than 0, including -1 before a model is bound, counts as live.
        return currentRoomStatus != 0
    }
}
