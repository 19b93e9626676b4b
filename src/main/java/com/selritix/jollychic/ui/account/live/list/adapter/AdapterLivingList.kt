/*
 * Binds each broadcast to a card in live or history mode, chosen once at construction. History
 * mode shows a header above the first row, a replay icon and an "ended" status. For history rows
 * with a positive countdown, it also registers a countdown with the shared CountdownManager under
 * a key unique to the holder. positionMap ties each holder key to the room id it last bound.
 * dispatchCountdownAction walks that map, and a finished countdown passes the mapped value to the
 * fragment's removeHistoryRoom. Card and avatar clicks go to the fragment, with the model and mode
 * stored as view tags.
 */
package com.selritix.jollychic.ui.account.live.list.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.tool.ToolTextExt
import com.selritix.jollychic.base.tool.other.SpannableStringTool
import com.selritix.jollychic.ui.account.live.list.FragmentLiveList
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView
import com.selritix.jollychic.ui.widget.TextViewTime
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

import java.util.HashMap

/**
 * Live list module.
 * */
class AdapterLivingList(
    private val fragment: FragmentLiveList,
    list: List<BroadcastInfoModel>,
    private val isHistory: Boolean

) : AdapterBase4DA<AdapterLivingList.LivingHolder, BroadcastInfoModel>(fragment.activityCtx, list) {


    /**
     * Keyed by holder, so a rebound holder overwrites its own entry instead of adding one. The
     * values are room ids, even though the name suggests positions.
     */
    private val positionMap = HashMap<String, Int>(3)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivingHolder {

        return LivingHolder(inflater.inflate(R.layout.item_list_living, parent, false))
    }


    override fun bindHolder(holder: LivingHolder, position: Int) {

        super.bindHolder(holder, position)

        val model = dataList[position]

        // This also returns for a null entry, which leaves the row showing whatever it was last
        // bound to.
        if (model !is BroadcastInfoModel) return

        holder.tvHistoryTitle!!.visibility = if (isHistory && position == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.ivReplay!!.visibility = if (isHistory) View.VISIBLE else View.GONE

        GlideLoader.getInstance()
            .load(model.imgUrl)
            .with(fragment)
            .placeholder(PlaceHolderFactory.create(fragment.activityCtx))
            .into(holder.ivLive!!)

        GlideLoader.getInstance().load(model.headImgUrl).with(fragment).placeholderRes(R.drawable.ic_my_account_header_icon).into(holder.ivAvatar!!)

        holder.tvName!!.text = model.getName().toString()

        holder.tvWatchNumber!!.text = buildWatchingText(model.getViewCount())

        // Each branch sets text, icon and colour, so a recycled row never keeps the other mode's
        // style.
        holder.tvLiveStatus!!.also { view ->

            if (isHistory) {

                view.text = fragment.getString(R.string.ended)

                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                view.setTextColor(ContextCompat.getColor(fragment.activityCtx, R.color.c_9e9e9e))

                return@also
            }

            view.text = fragment.getString(R.string.live)

            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_living, 0, 0, 0)

            view.setTextColor(Color.WHITE)
        }

        // The fragment handles both clicks. The card carries the model as its plain tag and the
        // history flag under key_item_tag, while the avatar carries the model under key_item_tag.
        ViewUtils.bindClickListener(fragment, holder.clLiving!!, holder.ivAvatar!!)

        holder.clLiving!!.tag = model

        holder.ivAvatar!!.setTag(R.id.key_item_tag, model)

        holder.clLiving!!.setTag(R.id.key_item_tag, isHistory)

        // Only history rows whose countdown value is above zero get a timer.
        if (model.getCountdown() <= 0 || !isHistory) return

        holder.bindCountdown(model)
    }


    private fun buildWatchingText(audience: Int): CharSequence {

        val audienceStr = BusinessUtils.formatCount(audience)

        val text = context.getString(R.string.live_watching, audienceStr)

        val stringTool = SpannableStringTool(text)

        // The count is enlarged to 11dp only when a start and end index pair is found. Otherwise
        // the text is returned without that size change.
        val targetArr = ToolTextExt.getStartAndEndIndex(text, audienceStr)

        if (targetArr.size != 2) return stringTool

        stringTool.setAbsoluteSize(DensityUtil.dipToPx(context, 11f), targetArr[0], targetArr[1])

        return stringTool
    }


    fun dispatchCountdownAction(action: Int) {

        // Actions reach only holders that have bound a countdown, since only bindCountdown adds
        // keys.
        if (positionMap.isEmpty()) return

        for (subAction in positionMap.entries) {

            // 0: start, 1: stop, 2: remove the countdown of each room
            when(action) {

                0 -> CountdownManager.getInstance().start(subAction.key)

                1 -> CountdownManager.getInstance().stop(subAction.key)

                2 -> CountdownManager.getInstance().remove(subAction.key)
            }
        }
    }


    inner class LivingHolder(view: View): BaseViewHolder(view) {


        @BindView(R.id.tv_history_live_title)
        @JvmField var tvHistoryTitle: TextView? = null

        @BindView(R.id.cl_living)
        @JvmField var clLiving: ConstraintLayout? = null

        @BindView(R.id.iv_live)
        @JvmField var ivLive: ImageView? = null

        @BindView(R.id.iv_avatar)
        @JvmField var ivAvatar: ImageView? = null

        @BindView(R.id.tv_display_name)
        @JvmField var tvName: TextView? = null

        @BindView(R.id.tv_live_status)
        @JvmField var tvLiveStatus: TextView? = null

        @BindView(R.id.tv_watching_number)
        @JvmField var tvWatchNumber: TextView? = null

        @BindView(R.id.iv_replay)
        @JvmField var ivReplay: ImageView? = null

        @BindView(R.id.tvt_time)
        @JvmField var tvtTime: TextViewTime? = null


        /**
         * The class name plus a fresh uuid gives each holder instance its own CountdownManager
         * key.
         */
        private val key: String = "${AdapterLivingList::class.java.simpleName}-${AppUtils.generateUuid()}"


        private var countdownTimer: CountdownItem? = null


        init {
            ButterKnife.bind(this, view)
        }


        fun bindCountdown(model: BroadcastInfoModel) {

            // The countdown is compared with the time in seconds, so this is the number of seconds
            // left. For example, a countdown of 5600 at 5000 seconds gives 600.
            val targetTime = model.getCountdown() - (System.currentTimeMillis() / 1000)

            // A new timer is built when this holder has none, or when the manager no longer holds
            // its key, for example after action 2. Any stale entry under the key is removed first.
            if (countdownTimer == null || !CountdownManager.getInstance().contains(key)) {

                CountdownManager.getInstance().remove(key)

                countdownTimer = object : CountdownItem(targetTime, System.currentTimeMillis()) {

                    override fun onTick() {}

                    override fun onFinish() {

                        // Does nothing once the fragment is inactive or when the key has no mapped
                        // room.
                        if (!fragment.isActive()) return

                        val pos = positionMap[key] ?: return

                        fragment.removeHistoryRoom(pos)
                    }

                    override fun isActive() = true

                    override fun getTimeView(): ICountdownTimeView {

                        return tvtTime!!
                    }
                }

                // The key is registered first and then mapped to the room, which is what lets
                // onFinish and dispatchCountdownAction find it.
                CountdownManager.getInstance().register(key, countdownTimer)

                positionMap[key] = model.roomId

                return
            }

            // When a holder is reused, its existing timer is pointed at this model's remaining
            // time and restarted from now, and the map is updated to the new room.
            countdownTimer?.setDuration(targetTime)

            countdownTimer?.setStartTime(System.currentTimeMillis() / 1000)

            positionMap[key] = model.roomId
        }
    }
}
