/*
 * Shows the group-buy tabs as a horizontal row, highlighting the tab whose position equals
 * selectedTab. Each bind sizes the row from the screen width and the tab count. It sets a bold
 * label and visible indicator only on the selected tab, and picks the label text from the bean's
 * groupStatus. Clicks go to the hosting fragment, which must implement View.OnClickListener. The
 * row view carries its position and bean as tags so the fragment can tell which tab was tapped.
 * setSelectedTab changes only the stored index, so the highlight moves on the next rebind.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupTabBean

/**
 * 拼团tab数据的适配器
 **/
class AdapterGroupTab(
        private val fragment: FragmentAnalyticsBase<*, *, *>,
        tabList: List<GroupTabBean>?, selectTab: Int) : AdapterBase4DA<BaseViewHolder, GroupTabBean>(fragment.activityCtx, tabList) {

    /**
     * Position of the highlighted tab, compared against each bound position.
     */
    private var selectedTab = selectTab
    
    /**
     * When set, it is told about the selected tab's view shortly after that tab binds.
     */
    private var listener: OnTableSelectedListener? = null

    /**
     * Base-class bind calls share bindTabHolder with onBindViewHolder, so both paths apply the
     * same styling and tags.
     */
    override fun bindHolder(holder: BaseViewHolder, pos: Int) {
        bindTabHolder(holder as TabHolder, pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTabHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTabHolder(holder as TabHolder, position)
    }

    fun createTabHolder(parent: ViewGroup, viewType: Int): TabHolder {
        return TabHolder(inflater.inflate(R.layout.list_item_group_tab, parent, false))
    }

    fun bindTabHolder(holder: TabHolder, position: Int) {
        super.bindHolder(holder, position)
        if (CollectionUtil.isNotEmpty(dataList)) {
            // A null entry returns early, leaving the holder with whatever it showed before.
            val groupTabBean = dataList[position] as GroupTabBean?
            val bean = groupTabBean ?: return
            holder.bind(position, bean)
        }
    }

    fun setSelectedTab(selectedTab: Int) {
        this.selectedTab = selectedTab
    }

    /**
     * 页签选中接口
     */
    interface OnTableSelectedListener {
        fun onTableSelect(view: View)
    }

    /**
     * 实例一个tab
     */
    inner class TabHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_tab_name)
        lateinit var tvTabName: AppCompatTextView

        @BindView(R.id.v_tab_selected)
        lateinit var vTabSelected: View

        @BindView(R.id.rl_group_tab)
        lateinit var rlGroupTab: RelativeLayout

        /**
         * The layout must contain the three bound IDs, or ButterKnife binding fails at creation.
         */
        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(position: Int, groupTabBean: GroupTabBean) {
            updateItemWidth()
            val isSelectedTab = selectedTab == position
            if (isSelectedTab && listener != null) {
                // Posted 100 ms later with the row view rather than called directly during
                // binding.
                rlGroupTab.postDelayed({ listener?.onTableSelect(rlGroupTab) }, 100)
            }
            tvTabName.setTypeface(null, if (isSelectedTab) Typeface.BOLD else Typeface.NORMAL)
            ViewUtils.setVisibility(if (isSelectedTab) View.VISIBLE else View.INVISIBLE, vTabSelected)
            val currentSelectStr: String? =
                    if (groupTabBean.groupStatus == 1) {
                        context.resources.getString(R.string.group_current_tab_name)
                    } else {
                        context.resources.getString(
                            R.string.group_upcoming_tab_name
                        )
                    }
            ViewUtils.setText(tvTabName, currentSelectStr)
            // The plain tag holds the position and the keyed tag holds the bean, for the click
            // handler to read.
            rlGroupTab.tag = position
            rlGroupTab.setTag(R.id.rl_group_tab, groupTabBean)
            // The fragment is cast on every bind, so a fragment without View.OnClickListener
            // throws here.
            rlGroupTab.setOnClickListener((fragment as View.OnClickListener))
        }

        /**
         * 更新item宽度
         */
        private fun updateItemWidth() {
            val screenWidth = ScreenManager.getInstance().screenWidth
            val dataSize = dataList.size
            // With at most two tabs they split the screen evenly, for example 1080 / 2 = 540 px.
            // With more tabs each is 160/351 of the screen, so 160 * 1080 / 351 = 492 px after
            // integer division, and the row scrolls.
            val itemWidth = if (dataSize <= CATEGORY_TAB_WIDTH_1)
                screenWidth / dataSize
            else CATEGORY_TAB_WIDTH_2 * screenWidth / CATEGORY_TAB_WIDTH_3
            val lp = rlGroupTab.layoutParams
            lp.width = itemWidth
            rlGroupTab.layoutParams = lp
        }
    }

    /**
     * The ratio constants only drive the width rule in updateItemWidth.
     */
    companion object {
        
        private const val CATEGORY_TAB_WIDTH_1 = 2

        private const val CATEGORY_TAB_WIDTH_2 = 160
        
        private const val CATEGORY_TAB_WIDTH_3 = 351
    }
}
