/*
 * Renders the account page's "other" section as rows, each holding a nested vertical RecyclerView
 * driven by its own AdapterPanelList. bindHolder copies a row model's group list into that nested
 * adapter and refreshes it. Clicks on the nested list come back to the row holder. A group with no
 * children, or any child, is handed to the MyAccountCallback. A group with children flips its
 * isExpand flag, reports an expand/collapse event and asks the nested adapter to update its
 * expansion state. The callback is read at click time, so setCallback may be called after the rows
 * exist.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.ui.account.profile.MyAccountCallback
import com.selritix.jollychic.ui.account.profile.model.PanelInfoModel

/**
 * 「我的」「其他」栏
 *
 */
class AdapterAccountOther(
        private val fragment: FragmentMvpBase<*, *, *>,
        list: List<PanelInfoModel>?
): AdapterBase4DA<AdapterAccountOther.ViewHolder, PanelInfoModel>(fragment.activityCtx, list) {

    /**
     * Stays null until setCallback is called; while null, clicks on entries do nothing, and groups
     * still expand and collapse but send no event.
     */
    private var callback: MyAccountCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = inflater.inflate(R.layout.layout_my_account_service, parent, false)
        return ViewHolder(v)
    }

    override fun bindHolder(holder: ViewHolder, position: Int) {
        super.bindHolder(holder, position)
        // A null model at this position leaves the row unbound.
        val model = dataList[position] ?: return

        // Only a non-empty group replaces the nested adapter's data; the nested adapter's own
        // refresh runs before notifyDataSetChanged.
        if (CollectionUtil.isNotEmpty(model.group)) {
            val adapter = holder.rvAccountOther.adapter
            if (adapter is AdapterPanelList) {
                adapter.setDataList(model.group)
                adapter.refreshItems()
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setCallback(callback: MyAccountCallback) {
        this.callback = callback
    }

    inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.rv_account_other)
        lateinit var rvAccountOther: RecyclerView

        /**
         * Each holder owns one nested adapter, created empty on first access in init and filled
         * later by bindHolder; its listener routes group and child clicks back to this holder.
         */
        private val adapter by lazy {
            val list = ArrayList<PanelInfoModel>()
            val panelList = AdapterPanelList(fragment, list)
            panelList.setOnItemClickListener(object: AdapterBaseExpandable4DA.OnItemClickListener {
                override fun onGroupItemClick(itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
                    handleGroupClick(itemPosition)
                }

                override fun onChildItemClick(itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
                    handleChildClick(itemPosition)
                }

            })
            panelList
        }

        /**
         * Views must be bound first, because rvAccountOther is lateinit and reading it before
         * binding throws.
         */
        init {
            ButterKnife.bind(this, itemView)
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            rvAccountOther.layoutManager = manager
            rvAccountOther.adapter = adapter
        }

        private fun handleGroupClick(itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
            // groupPosition indexes the nested adapter's own list, not the outer dataList; a null
            // list gives a null item, which toggleExpand ignores.
            val panelItem = adapter.dataList?.get(itemPosition.groupPosition)
            // A group without children is a clickable entry; otherwise it expands or collapses
            if (panelItem != null && CollectionUtil.isEmpty(panelItem.children)) {
                callback?.clickPanelItem(panelItem)
                return
            }
            toggleExpand(panelItem, itemPosition)
        }

        private fun handleChildClick(itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
            // The child is looked up by childPosition inside its group's children list.
            val panelItem = adapter.dataList?.get(itemPosition.groupPosition)?.let { it.children[itemPosition.childPosition] }

            if (panelItem != null) {
                callback?.clickPanelItem(panelItem)
            }
        }

        private fun toggleExpand(panelItem: PanelInfoModel?, itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
            if (panelItem == null) {
                return
            }
            // The flag flips before the event is built, so res is 0 when the group has just
            // expanded and 1 when it has just collapsed.
            panelItem.isExpand = !panelItem.isExpand

            callback?.sendCountlyEvent(
                    "myaccount_expandcollapse_click",
                    arrayOf("lbl", "res"),
                    arrayOf(panelItem.eventName, (if (panelItem.isExpand) 0 else 1).toString())
            )

            // Both the group index and the flat list position are passed to the nested adapter
            // before a full redraw.
            adapter.updateExpandState(itemPosition.groupPosition, itemPosition.flatPosition, true)
            adapter.notifyDataSetChanged()
        }
    }
}
