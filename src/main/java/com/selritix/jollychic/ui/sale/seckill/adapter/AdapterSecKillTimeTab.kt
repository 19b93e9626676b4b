/*
 * Renders the row of seckill time tabs, highlighting the one at selectedPosition and asking the
 * activity to centre it. Each bind first sizes the tab from the tab count. It then draws the tab's
 * start time and a status line, and tags the tab with its position and code for the activity's
 * click listener. selectedPosition is only read while binding, so after setSelectedPosition the
 * caller must trigger a rebind before the highlight moves.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.seckill.ActivitySecKill
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel

import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Description: TabAdapter
 *
 */
class AdapterSecKillTimeTab(private val activity: ActivitySecKill, tabList: ArrayList<SecKillTabModel>, private var selectedPosition: Int) : AdapterRecyclerBase<RecyclerView.ViewHolder, SecKillTabModel>(activity, tabList) {

    /**
     * One formatter instance is reused for every tab's time and date text.
     */
    private val formatter = DateFormatter()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTabHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTabHolder(group, viewType)
    }

    fun createTabHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_sec_kill_tab, parent, false))
    }

    fun bindTabHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        adjustTabWidth(holder)
        bindTab(holder, position)
    }

    /*渲染tab*/
    private fun bindTab(holder: ViewHolder, position: Int) {
        val tab = list[position]
        val isSelected = selectedPosition == position
        // startTime is in seconds, while Date takes milliseconds. For example, 3600 becomes
        // 3600000.
        val dateTime = Date(1000L * tab.startTime)
        val textColor = ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.c_66ffffff)
        /*时间*/
        holder.tvTabTime.run {
            // The time uses the HH:mm pattern under Locale.US rather than the device locale, as
            // does the start-date text below.
            text = formatter.formatDateWithLocale(dateTime, "HH:mm", Locale.US)
            typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextColor(textColor)
        }
        /*状态*/
        holder.tvTabValue.run {
            setTextColor(textColor)
            // isGoing is checked before isEnded, so a tab with both flags reads as ongoing. Tabs
            // with neither flag show their start date instead.
            text = when {
                tab.isGoing -> context.getString(R.string.theme_sale_going)//进行中
                tab.isEnded -> context.getString(R.string.ended)//已结束
                else -> formatter.formatDateWithLocale(dateTime, formatter.getShortDatePattern(), Locale.US)//将开始
            }
        }
        /*选中状态事件*/
        holder.rlSecKillTab.run {
            //事件
            setOnClickListener(activity as View.OnClickListener)
            //标记
            setTag(R.id.key_item_tag, position)
            // Position and code are stored under separate keys, so the click handler can read both
            // from the clicked view.
            setTag(R.id.key_item_id, tab.code)
            //将点中的tab，居中显示
            if (isSelected) {
                // This runs on every bind of the selected tab, so any rebind of it centres it
                // again.
                activity.scrollTableToMiddle(holder.rlSecKillTab)
            }
        }
    }

    /*根据个数，调整每个tab所占宽度*/
    private fun adjustTabWidth(holder: ViewHolder) {
        val screenWidth = ScreenManager.getInstance().screenWidth
        // Up to four tabs split the width evenly, for example 1080 / 4 = 270 px. More tabs each
        // get a fixed 160/750 share, for example 1080 * 160 / 750 = 230 px. Multiplying before
        // dividing keeps the integer result from losing precision.
        val defaultSize = if (list.size in 0..4) screenWidth / list.size /*4个以内，平均分*/ else screenWidth * 160 / 750
        holder.rlSecKillTab.layoutParams.width = defaultSize
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.ll_sec_kill_tab)
        lateinit var rlSecKillTab: LinearLayout

        @BindView(R.id.tv_tab_time)
        lateinit var tvTabTime: TextView

        @BindView(R.id.tv_tab_value)
        lateinit var tvTabValue: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
