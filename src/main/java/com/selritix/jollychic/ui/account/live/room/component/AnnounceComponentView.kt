/*
 * Shows the live room's announcement as single-line orange marquee texts, rotating between them
 * when there is more than one. Each incoming live event rebuilds the flipper from scratch: the
 * announce string is split on semicolons, one TextView is added per part, and the component hides
 * itself when the string is empty. Marquee scrolling needs a TextView to be selected, which
 * updateSelection does after a one-second delay.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import com.selritix.jollychic.ui.widget.CustomViewFlipper

/**
 * Describe: 直播房间 公告信息
 */

class AnnounceComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), ILiveComponentController {

    /**
     * Nullable because findViewById returns null when the layout lacks the id; the event handler
     * then returns early.
     */
    private val announceFlipper: CustomViewFlipper?

    init {
        announceFlipper = LayoutInflater.from(context).inflate(R.layout.layout_live_component_announce, this)
                .findViewById(R.id.vf_marquee_view)
    }

    override fun onReceiveLiveEvent(model: LiveRoomEventModel) {
        if (announceFlipper == null) {
            return
        }

        // Old entries are removed first so repeated events replace the announcement rather than
        // adding to it.
        announceFlipper.removeAllViews()
        val announce = model.announce

        // Only the exact empty string hides the component; any other value makes it visible before
        // splitting.
        if ("" == announce) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // For example "Sale;Free shipping" yields two TextViews and starts flipping, while "Sale"
        // yields one that is shown without rotation.
        StringUtils.split(announce, ";")?.run {
            val context = announceFlipper.context
            var flipperView: TextView

            for (value in this) {
                flipperView = createMarqueeView(value, context)
                announceFlipper.addView(flipperView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

        // With no children, neither branch runs and the cleared flipper stays visible but empty.
        val shouldStartFlipping = announceFlipper.childCount > 1
        if (shouldStartFlipping) {
            // The listener passes each changed view and its isCurrent flag to updateSelection, so
            // the marquee follows which text is current.
            announceFlipper.setOnViewChangeListener(object : CustomViewFlipper.OnViewChangeListener {
                override fun onViewChanged(view: View, isCurrent: Boolean) {
                    updateSelection(view as? TextView, isCurrent)
                }
            })
            announceFlipper.startFlipping()
        } else if (announceFlipper.childCount == 1) {
            // A single entry needs no rotation, so any earlier flipping is stopped and that text
            // is selected directly.
            announceFlipper.stopFlipping()
            val flipperView = announceFlipper.getChildAt(0)
            updateSelection(flipperView as? TextView, true)
        }
    }

    private fun createMarqueeView(value: String?, context: Context): TextView {
        val flipperView = TextView(context)
        flipperView.text = value
        flipperView.setTextColor(ContextCompat.getColor(context, R.color.c_ff8800))
        flipperView.textSize = 12F
        flipperView.gravity = Gravity.CENTER_VERTICAL
        flipperView.isSingleLine = true
        flipperView.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 makes the marquee repeat indefinitely.
        flipperView.marqueeRepeatLimit = -1
        return flipperView
    }

    // Selecting the TextView starts its marquee scrolling
    private fun updateSelection(anchorTV: TextView?, position: Boolean) {
        // The selection state is applied one second later on the view's handler, not immediately.
        anchorTV?.postDelayed(object : Runnable {
            override fun run() {
                anchorTV.isSelected = position
            }
        }, 1000)
    }

    /**
     * Action string for this component; its events carry the announce text.
     */
    override val liveEventAction: String
        get() = "announce"

    /**
     * Interface state kept to satisfy ILiveComponentController; nothing in this view reads it.
     */
    override var roomId: Int = 0
    override var liveServerHelper: LiveSocketManager? = null
    override var isLiveStatus: Boolean = false
    override var isCheckedUser: Boolean = false
    override var analytic: IEventAnalytics? = null
}
