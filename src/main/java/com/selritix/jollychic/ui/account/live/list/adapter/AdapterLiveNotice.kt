/*
 * Shows upcoming broadcasts as a title row followed by one row that holds a horizontal nested
 * list. The nested list is driven by a single AdapterPreparationLive, which is created on the
 * first bind of the list row and refreshed on later binds. The same dataList feeds both the outer
 * rows and the inner adapter. dispatchCountdownAction takes the room ids that the inner adapter
 * reports and applies start, stop or remove to each through the shared CountdownManager. Nothing
 * is shown when the data is null or empty.
 */
package com.selritix.jollychic.ui.account.live.list.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.live.list.FragmentLiveList
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.widget.decoration.HorizontalGridItemDecoration

/**
 * Live notification module.
 * */
class AdapterLiveNotice(
    private val fragment: FragmentLiveList,
    list: List<BroadcastInfoModel>

) : AdapterBase4DA<BaseViewHolder, BroadcastInfoModel>(fragment.activityCtx, list) {


    private var preparationAdapter: AdapterPreparationLive? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when(viewType) {

            TYPE_TITLE -> TitleViewHolder(inflater.inflate(R.layout.item_list_live_notice_title, parent, false))

            else -> NoticeLiveHolder(inflater.inflate(R.layout.item_list_live_notice_list, parent, false),
                fragment, dataList)
        }
    }


    override fun bindHolder(holder: BaseViewHolder, position: Int) {

        super.bindHolder(holder, position)

        // The title row needs nothing beyond the base binding, so only the list row goes on.
        if (holder !is NoticeLiveHolder) return

        // On the first bind the inner adapter is created and attached, and the method returns
        // because the new adapter already holds dataList. Later binds only swap in the current
        // list and redraw it.
        if (preparationAdapter == null) {

            preparationAdapter = AdapterPreparationLive(fragment ,dataList)

            holder.rvNoticeList!!.adapter = preparationAdapter

            return
        }

        preparationAdapter?.setDataList(dataList)
        preparationAdapter?.notifyDataSetChanged()
    }


    /**
     * The count does not depend on the list size: 5 broadcasts still give 2 rows, the title at 0
     * and the nested list at 1.
     */
    override fun getItemCount() = if (dataList.isNullOrEmpty()) 0 else 2


    override fun getItemViewType(position: Int): Int {

        // Position 0 is the title whenever there is data, and every other position is the list
        // row.
        return if (!dataList.isNullOrEmpty() && position == 0) TYPE_TITLE else TYPE_LIST
    }


    fun dispatchCountdownAction(action: Int) {

        // Returns without effect before the first bind of the list row, or when the inner adapter
        // reports no rooms. Only the map's keys are used.
        if (preparationAdapter == null) return

        val map = preparationAdapter?.getRoomIds() ?: return

        if (map.isEmpty()) return


        for (subAction in map.entries) {

            // 0: start, 1: stop, 2: remove the countdown of each room
            when(action) {
                0 -> CountdownManager.getInstance().start(subAction.key)

                1 -> CountdownManager.getInstance().stop(subAction.key)

                2 -> CountdownManager.getInstance().remove(subAction.key)
            }
        }
    }


    inner class TitleViewHolder(view: View): BaseViewHolder(view)


    inner class NoticeLiveHolder(
        view: View,
        private val fragment: FragmentLiveList,
        private val list: List<BroadcastInfoModel>

    ): BaseViewHolder(view) {


        @BindView(R.id.rv_notice_list)
        @JvmField var rvNoticeList: RecyclerView? = null

        init {

            ButterKnife.bind(this, view)

            // Turning off focus and nested scrolling keeps the inner list from taking focus or
            // scroll gestures from the surrounding list.
            rvNoticeList!!.also { rv ->

                rv.isFocusable = false

                rv.isFocusableInTouchMode = false

                rv.isNestedScrollingEnabled = false

                rv.layoutManager = LinearLayoutManager(this@AdapterLiveNotice.context, RecyclerView.HORIZONTAL, false)

                // The 12dp spacing decoration is added only if the list has none yet, so the
                // spacing is never stacked.
                if (rv.itemDecorationCount > 0) return@also

                rv.addItemDecoration(HorizontalGridItemDecoration(DensityUtil.dipToPx(this@AdapterLiveNotice.context, 12f)))
            }
        }
    }


    companion object {

        /**
         * View type codes, chosen by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val TYPE_TITLE = 100

        private const val TYPE_LIST = 101
    }
}
