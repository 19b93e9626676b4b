/*
 * Binds upcoming-live items: cover image, start time and date, host avatar and name, and a follow
 * button. Each holder owns one countdown registered with CountdownManager under its own tag.
 * roomIds maps that tag to the room the holder shows now, so a finished countdown asks the
 * fragment to remove that room. The follow button, the card and the avatar carry the item model
 * and are wired to the fragment for clicks.
 */
package com.selritix.jollychic.ui.account.live.list.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.FontManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.live.list.FragmentLiveList
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView
import com.selritix.jollychic.ui.widget.TextViewTime
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory
import java.util.Date
import java.util.Locale

/**
 * Description：预告直播Adapter
 */
class AdapterPreparationLive(
        private val fragment: FragmentLiveList,
        list: List<BroadcastInfoModel?>
) : AdapterBase4DA<AdapterPreparationLive.PreparationLiveHolder, BroadcastInfoModel?>(fragment.activityCtx, list) {

    /**
     * Loaded once per adapter and shared by the time and date views of every row; it is nullable.
     */
    private val fontTypeface: Typeface? = FontManager.getInstance()
            .getTypeface4Cache(fragment.activityCtx, fragment.activityCtx.getString(R.string.font_path_pixel))

    private val dateFormatter = DateFormatter()
    /**
     * Keyed by each holder's tag, valued by the room id last bound to it; the 3 is only the
     * starting capacity, and entries are overwritten on rebind, never removed here.
     */
    private val roomIds = HashMap<String, Int>(3)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreparationLiveHolder {
        return PreparationLiveHolder(inflater.inflate(R.layout.item_list_live_notice, parent, false))
    }

    override fun bindHolder(holder: PreparationLiveHolder, position: Int) {
        super.bindHolder(holder, position)

        val holderLiveNotice = holder
        // A null entry binds nothing, so the holder keeps whatever it showed before.
        dataList[position]?.run {
            GlideLoader.getInstance().load(imgUrl).with(fragment).placeholder(PlaceHolderFactory.create(fragment.activityCtx))
                .into(holderLiveNotice.ivLiving)

            // startTimestamp is in seconds, and Date needs milliseconds.
            val date = Date(startTimestamp * 1000)
            holderLiveNotice.tvTime.typeface = fontTypeface
            holderLiveNotice.tvDate.typeface = fontTypeface
            // Both texts are formatted with Locale.US instead of the device locale.
            holderLiveNotice.tvTime.text = dateFormatter.formatDateWithLocale(date, "HH:mm", Locale.US)
            holderLiveNotice.tvDate.text = dateFormatter.formatDateWithLocale(date, dateFormatter.datePattern, Locale.US)

            GlideLoader.getInstance().load(headImgUrl).with(fragment).error(R.drawable.ic_my_account_header_icon)
                .into(holderLiveNotice.ivAvatar)
            holderLiveNotice.tvName.text = name
            // The follow button appears only for followStatus 0; any other value hides it.
            holderLiveNotice.tvFollow.visibility = if (followStatus == 0) View.VISIBLE else View.GONE
            ViewUtils.bindClickListener(fragment, holderLiveNotice.tvFollow, holderLiveNotice.clNoticeLive, holderLiveNotice.ivAvatar)
            ToolViewExt.setViewsTag(this, holderLiveNotice.tvFollow, holderLiveNotice.clNoticeLive)
            // The avatar gets the model under R.id.key_item_tag, unlike the two views tagged
            // above.
            holderLiveNotice.ivAvatar.setTag(R.id.key_item_tag, this)

            // The countdown is bound after the views so the holder's tvtTime already belongs to
            // this row.
            holderLiveNotice.bindCountdown(this)
        }

    }

    /**
     * Returns the adapter's own map, so callers see later updates and can change it.
     */
    fun getRoomIds(): HashMap<String, Int> {
        return roomIds
    }

    inner class PreparationLiveHolder(view: View) : BaseViewHolder(view) {

        @BindView(R.id.cl_notice_live)
        lateinit var clNoticeLive: ConstraintLayout

        @BindView(R.id.iv_living)
        lateinit var ivLiving: ImageView

        @BindView(R.id.tv_time)
        lateinit var tvTime: TextView

        @BindView(R.id.tv_date)
        lateinit var tvDate: TextView

        @BindView(R.id.iv_notice_avatar)
        lateinit var ivAvatar: ImageView

        @BindView(R.id.tv_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_follow)
        lateinit var tvFollow: TextView

        @BindView(R.id.tvt_time)
        lateinit var tvtTime: TextViewTime

        init {
            ButterKnife.bind(this, view)
        }

        private var countdownTimer: CountdownItem? = null
        /**
         * A UUID makes the tag unique per holder; it is the key in both CountdownManager and
         * roomIds.
         */
        private val tag: String = AdapterPreparationLive::class.java.simpleName + "-" + AppUtils.generateUuid()

        fun bindCountdown(broadcastInfoModel: BroadcastInfoModel) {
            // Seconds left before the countdown ends, e.g. countdown 1000 and now 400 gives 600;
            // the value is negative once that time has passed.
            val countdown = broadcastInfoModel.countdown - System.currentTimeMillis() / 1000
            // The timer is reused only if this holder made one and the manager still holds it.
            // Otherwise any stale registration under the tag is removed first, so the manager
            // never holds two timers for one holder.
            if (countdownTimer != null && CountdownManager.getInstance().contains(tag)) {
                countdownTimer?.setDuration(countdown)
                countdownTimer?.setStartTime(System.currentTimeMillis() / 1000)
                // Updated on reuse so that a recycled holder's finish removes the room it shows
                // now.
                roomIds[tag] = broadcastInfoModel.roomId
            } else {
                CountdownManager.getInstance().remove(tag)
                countdownTimer = object : CountdownItem(countdown, System.currentTimeMillis()) {
                    override fun onFinish() {
                        // A finish that arrives while the fragment is not active is ignored.
                        if (!fragment.isActive) {
                            return
                        }
                        // The room is read when the countdown finishes, not when it was created,
                        // so a later rebind changes which room is removed.
                        val roomId = roomIds[tag]
                        roomId?.run {
                            fragment.removeNoticeRoom(this)
                        }
                    }

                    override fun getTimeView(): ICountdownTimeView {
                        return tvtTime
                    }

                    override fun isActive(): Boolean {
                        return true
                    }

                    override fun onTick() {

                    }
                }
                CountdownManager.getInstance().register(tag, countdownTimer)
                // The room is recorded after registration under the same tag that onFinish looks
                // up.
                roomIds[tag] = broadcastInfoModel.roomId
            }
        }

    }

}
