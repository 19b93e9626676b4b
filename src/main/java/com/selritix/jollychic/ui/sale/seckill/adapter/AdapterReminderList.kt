/*
 * Binds seckill reminder goods into a list where consecutive items that share a time group sit
 * under one header. onCreateViewHolder inflates a reminder row. onBindViewHolder gives each holder
 * its item, whether it opens a new group, a top spacing in pixels and its position. Grouping only
 * compares each item with the one above it, so each group's items must be adjacent for the group
 * to get a single header.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel
import com.selritix.jollychic.ui.sale.seckill.reminderlist.ActivitySecKillReminderList

/**
 * Description: 适配器
 *
 */
class AdapterReminderList(private val activity: ActivitySecKillReminderList, goodsList: List<SecKillGoodsModel>) : AdapterRecyclerBase<RecyclerView.ViewHolder, SecKillGoodsModel>(activity, goodsList) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindGoodsHolder(holder as SecKillReminderGoodsHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGoodsHolder(group, viewType)
    }

    fun createGoodsHolder(parent: ViewGroup, viewType: Int): SecKillReminderGoodsHolder {
        // The activity is cast to View.OnClickListener to handle row clicks, so it must implement
        // that interface or creating a holder throws.
        return SecKillReminderGoodsHolder(
                layoutInflater.inflate(R.layout.item_list_second_kill_reminder_goods, parent, false),
                context,
                activity as View.OnClickListener
        )
    }

    fun bindGoodsHolder(holder: SecKillReminderGoodsHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val goods = list[position]
        holder.bindGoods(
                goods,
                isGroupHeader(position),
                getItemSpacing(position),
                position
        )
    }

    /**
     * 是否是分组头部
     */
    private fun isGroupHeader(position: Int): Boolean {
        var isHeader = false
        // The first row always opens a group. Each later row opens one only when its group's
        // rudeStatus or startTime differs from the row above. For example, start times 10, 10, 20
        // give headers at positions 0 and 2.
        if (position == 0) {
            isHeader = true
        } else if (position > 0 && position <= itemCount - 1) {
            val goodsFirst = list[position - 1]
            val goodsSecond = list[position]
            if (!isSameTimeGroup(goodsFirst, goodsSecond)) {
                isHeader = true
            }
        }
        return isHeader
    }

    /**
     * 首项12dp，其余2dp，换算为px
     */
    private fun getItemSpacing(position: Int): Int {
        return DensityUtil.dp2px(context, if (position == 0) 12f else 2f)
    }

    /**
     * 判断商品时间组是否一致（是否为同一组）
     */
    private fun  isSameTimeGroup(goodsFirst: SecKillGoodsModel, goodsSecond: SecKillGoodsModel): Boolean{
        // Both fields must match. Two items with the same startTime but a different rudeStatus
        // still fall into separate groups.
        return goodsFirst.group.rudeStatus == goodsSecond.group.rudeStatus
                        && goodsFirst.group.startTime == goodsSecond.group.startTime
    }
}
