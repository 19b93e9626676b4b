/*
 * Lists repair reasons as rows with a select icon and marks the row whose reasonId equals the
 * stored selected id. Each row's container carries its reasonId as a tag and forwards clicks to
 * the listener passed in. The owner records a choice through setSelectedReasonId.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel

class AdapterRepairReason(context: Context,
                          private val onClickListener: View.OnClickListener,
                          reasonList: List<ReturnReasonModel>) :
    AdapterRecyclerBase<AdapterRepairReason.ViewHolder, ReturnReasonModel>(context, reasonList) {

    /**
     * Starts at -1, so no row is marked selected unless some reason has that id.
     */
    private var selectedReasonId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_list_repair_reason, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Null entries are skipped, which leaves the recycled row showing whatever it held before.
        val reasonModel = list[position] ?: return

        holder.apply {
            with(tvReason) {
                text = reasonModel.reason
            }

            with(ivSelect) {
                // The icon is compared on every bind, so a row shows the selected icon only while
                // its id matches the stored one.
                setImageResource(if (selectedReasonId == reasonModel.reasonId) R.drawable.ic_select_red else R.drawable.ic_unselect_red)
            }

            with(rlReason) {
                setOnClickListener(onClickListener)
                // The tag carries the reason id to the shared listener, which receives the tapped
                // container view.
                tag = reasonModel.reasonId
            }
        }
    }

    fun setSelectedReasonId(selectedReasonId: Int) {
        // No refresh is triggered here, so icons change only when rows are bound again.
        this.selectedReasonId = selectedReasonId
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.rl_reason)
        lateinit var rlReason: RelativeLayout

        @BindView(R.id.tv_reason)
        lateinit var tvReason: TextView

        @BindView(R.id.iv_select)
        lateinit var ivSelect: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

    }

}
