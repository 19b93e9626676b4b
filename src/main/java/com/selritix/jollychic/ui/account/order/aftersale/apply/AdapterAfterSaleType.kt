/*
 * Shows each after-sale type bean as one row. The row's icon and label come from afterSaleType,
 * and its enabled or greyed-out look comes from canApply. Every row gets the same click listener
 * and carries its bean as the view tag, so the listener can read which type was tapped.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeBean

/**
 * Description: [售后类型拣选列表适配器]
 *
 */
class AdapterAfterSaleType(context: Context, list: List<AfterSaleTypeBean>, private val onClickListener: View.OnClickListener) : AdapterRecyclerBase<AdapterAfterSaleType.AfterSaleTypeViewHolder, AfterSaleTypeBean>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AfterSaleTypeViewHolder {
        return AfterSaleTypeViewHolder(layoutInflater.inflate(R.layout.item_after_sale_type, parent, false))
    }

    override fun onBindViewHolder(holder: AfterSaleTypeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null entry skips all binding, so a recycled holder keeps its earlier listener, tag and
        // content.
        val bean = list[position]

        bean?.run {
            // The listener is set even on rows that cannot be applied for. The receiver has to
            // check canApply from the tag.
            holder.clApplyContainer.setOnClickListener(onClickListener)
            holder.clApplyContainer.tag = this
            bindTypeItem(holder, this)
        }
    }

    private fun bindTypeItem(holder: AfterSaleTypeViewHolder, bean: AfterSaleTypeBean) {
        // canApply 1 gives dark text and the entry arrow. Any other value gives grey text, shows
        // afterSaleNoticeMsg and hides the arrow.
        if (bean.canApply == 1.toByte()) {
            holder.tvApplyType.setTextColor(ContextCompat.getColor(context, R.color.m_base_c_333333))
            ViewUtils.show(holder.ivApplyTypeEntry)
            ViewUtils.hide(holder.tvApplyTypeException)
        } else {
            holder.tvApplyType.setTextColor(ContextCompat.getColor(context, R.color.m_base_c_999999))
            holder.tvApplyTypeException.text = bean.afterSaleNoticeMsg
            ViewUtils.show(holder.tvApplyTypeException)
            ViewUtils.hide(holder.ivApplyTypeEntry)
        }
        // Only types 1 and 3 set an icon and label. Other types keep whatever the recycled holder
        // showed before.
        when(bean.afterSaleType) {
            //申请退货退款
            1.toByte() -> {
                holder.ivApplyType.setImageResource(R.drawable.ic_after_sale_apply_return)
                holder.tvApplyType.setText(R.string.apply_for_return)
            }
            //申请维修
            3.toByte() -> {
                holder.ivApplyType.setImageResource(R.drawable.ic_after_sale_apply_maintenance)
                holder.tvApplyType.setText(R.string.after_sale_apply_maintenance)
            }
        }
    }

    /**
     * The view fields are lateinit and are filled by ButterKnife in init, so they can be used as
     * soon as the holder is built.
     */
    class AfterSaleTypeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.cl_apply_container)
        lateinit var clApplyContainer: ConstraintLayout

        @BindView(R.id.tv_apply_type)
        lateinit var tvApplyType: TextView

        @BindView(R.id.tv_apply_type_exception)
        lateinit var tvApplyTypeException: TextView

        @BindView(R.id.iv_apply_type)
        lateinit var ivApplyType: ImageView

        @BindView(R.id.iv_apply_type_entry)
        lateinit var ivApplyTypeEntry: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
