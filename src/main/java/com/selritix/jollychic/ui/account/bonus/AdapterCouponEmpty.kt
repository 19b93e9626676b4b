/*
 * Shows a coupon empty-state row: each holder inflates emptyview_bonus and ButterKnife fills its
 * GlobalEmptyView. Both bind entry points cast to ViewHolder and run bindViewHolder, which calls
 * the base bindHolder and then sets the first dataList entry as the sub-tip text.
 */
package com.selritix.jollychic.ui.account.bonus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.widget.GlobalEmptyView

/**
 * Desc: 优惠券空数据适配器
 */
internal class AdapterCouponEmpty(context: Context, item: String) : AdapterBase4DA<BaseViewHolder, String>(context, item) {

    /**
     * 内部ViewHolder
     */
    inner class ViewHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.tv_empty_bonus)
        lateinit var tvTip: GlobalEmptyView

        /**
         * Binding here fills tvTip before any bind call reads it; without it the lateinit access
         * throws.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    override fun bindHolder(viewHolder: BaseViewHolder, position: Int) {
        bindViewHolder(viewHolder as ViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.emptyview_bonus, parent, false)

        return ViewHolder(itemView)
    }

    fun bindViewHolder(holder: ViewHolder, position: Int) {
        // Must call super: this class's own bindHolder goes back into bindViewHolder and would
        // recurse without end.
        super.bindHolder(holder, position)

        // Every position shows dataList[0], so an empty dataList throws here.
        holder.tvTip.setSubTips(dataList[0])
    }
}
