/*
 * Binds a list of GroupGoodsBean items into GroupGoodsHolder rows and records an exposure event
 * for each bound row. Both of RecyclerView's bind entry points route through bindGoodsHolder. That
 * method first runs the base adapter's binding, then fills the holder using the shared groupStatus
 * from the view params. Holders come from GroupGoodsHolderFactory, so every holder this adapter
 * binds must be a GroupGoodsHolder, or the casts fail.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentLifecycleBase
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsViewParams

/**
 * 商品类型数据的适配器
 **/
class AdapterGroupGoodsList(
    viewParam: GroupGoodsViewParams, iBaseView: FragmentLifecycleBase<*, *, *>,
    list: List<GroupGoodsBean>?) : AdapterBase4DA<BaseViewHolder, GroupGoodsBean>(iBaseView.context, list) {
    
    private val viewParams = viewParam

    private val fragment = iBaseView

    /**
     * The base class's bind path and RecyclerView's onBindViewHolder both funnel here, so binding
     * is identical whichever caller triggers it.
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        bindGoodsHolder(holder as GroupGoodsHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGoodsHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindGoodsHolder(holder as GroupGoodsHolder, position)
    }

    fun createGoodsHolder(parent: ViewGroup, viewType: Int): GroupGoodsHolder {
        // Falls back to the fragment's activity context when the fragment has none, such as when
        // it is detached.
        val context = fragment.context ?: fragment.activityCtx
        // viewType is ignored, so every row is the same goods holder.
        return GroupGoodsHolderFactory.create(fragment as IBaseView<*, *, *>, parent, context)
    }

    fun bindGoodsHolder(holder: GroupGoodsHolder, position: Int) {
        super.bindHolder(holder, position)
        // An empty or null data list skips binding and tracking, leaving only the base-class
        // binding applied.
        if (CollectionUtil.isNotEmpty(dataList)) {
            holder.bind(viewParams.groupStatus, dataList[position] as GroupGoodsBean)
            trackExposure(position, holder.itemView, dataList[position] as GroupGoodsBean)
        }
    }

    /**
     * Registers exposure data for the row with this adapter, position and view; the map is filled
     * lazily inside the callback from the bean and the shared view params.
     */
    private fun trackExposure(position: Int, view: View, bean: GroupGoodsBean?) {
        if (bean == null) {
            return
        }
        BusinessAnalytics.setExposureData4View(this, position, view,
                Consumer2<MutableMap<String, in Any?>> {
                    it["gid"] = bean.goodsId
                    it["pos"] = position
                    it["are"] = "1"
                    it["lbl"] = viewParams.groupBuyId
                    it["spm"] = viewParams.viewTraceModel?.rootSpm
                    // A groupStatus of 1 sends "1", and any other status, including null, sends
                    // "2".
                    it["cid"] = if (viewParams.groupStatus == 1) "1" else "2"
                })
    }
}
