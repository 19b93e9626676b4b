/*
 * Renders a bar of seckill bottom icons whose cells share the screen width equally. Each bind
 * loads the selected or normal icon, sets the label and its colour, and resizes the cell. It also
 * tags the cell with its model and position. Clicks go to the hosting activity, and the tags tell
 * the shared listener which cell was tapped.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.sale.seckill.ActivitySecKill
import com.selritix.jollychic.ui.sale.seckill.model.SecKillIconModel

/**
 * Description: 底部图标Adapter
 *
 */
class AdapterSecKillBottom(private val activity: ActivitySecKill, iconList: ArrayList<SecKillIconModel>) : AdapterRecyclerBase<RecyclerView.ViewHolder, SecKillIconModel>(activity, iconList) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBottomHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBottomHolder(group, viewType)
    }

    fun createBottomHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_list_sec_kill_bottom, parent, false))
    }

    fun bindBottomHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        list[position]?.let {
            /*图标*/
            GlideLoader.getInstance()
                    .load(if (it.isSelected) it.selectedIcon else it.icon)
                    .with(activity)
                    .into(holder.ivBottomIcon)

            /*文本*/
            holder.tvBottomText.run {
                text = it.text
                // The model's colour string is parsed with #eb5148 passed as the fallback colour.
                setTextColor(ToolViewExt.parseColorHasDefault(it.color, "#eb5148"))
            }

            /*背景*/
            val rlDefaultBg = holder.rlBottom
            //屏幕宽度按个数平均分
            val defaultSize = ScreenManager.getInstance().screenWidth / list.size
            rlDefaultBg.layoutParams.width = defaultSize
            rlDefaultBg.run {
                // The model goes in the plain tag and the position under key_item_position, so the
                // single listener shared by all cells can tell them apart.
                tag = it
                setTag(R.id.key_item_position, position)
                // The activity must implement View.OnClickListener, or this cast throws while
                // binding.
                setOnClickListener(activity as View.OnClickListener)
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.iv_bottom_icon)
        lateinit var ivBottomIcon: ImageView

        @BindView(R.id.tv_bottom_text)
        lateinit var tvBottomText: TextView

        @BindView(R.id.rl_sec_kill_bottom)
        lateinit var rlBottom: RelativeLayout

        @BindView(R.id.view_line)
        lateinit var vLine: View

        init {
            // Fills the lateinit view fields from the inflated layout, so the fields must not be
            // read before this constructor finishes.
            ButterKnife.bind(this, itemView)
        }
    }
}
