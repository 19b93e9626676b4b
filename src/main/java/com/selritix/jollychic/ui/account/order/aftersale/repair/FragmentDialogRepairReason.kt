/*
 * Shows a bottom-anchored dialog that lists repair reasons, lets the user pick one and hands its
 * id back to the caller. The current choice lives in selectedReasonId: it is seeded from the view
 * params, pushed into the adapter, and replaced when a reason row is clicked. Confirming with a
 * choice returns it under "key_reason_id" with result code 2040. onStart then sizes, dims and
 * animates the window.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.ui.account.order.aftersale.repair.adapter.AdapterRepairReason
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairReasonViewParams

@Route(path = "/app/ui/account/order/aftersale/repair/FragmentDialogRepairReason")
class FragmentDialogRepairReason : FragmentDialogAnalyticsBase<RepairReasonViewParams,
        IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    private lateinit var adapterReason: AdapterRepairReason

    @BindView(R.id.rv_reason)
    lateinit var rvReason: RecyclerView
    @BindView(R.id.tv_dialog_negative)
    lateinit var tvNegative: TextView
    @BindView(R.id.tv_dialog_positive)
    lateinit var tvPositive: TextView

    /**
     * -1 means no reason is chosen; the positive button treats it as a plain close.
     */
    private var selectedReasonId: Int = -1

    companion object {
        private val TAG = "ShopApp:" + FragmentDialogRepairReason::class.java.simpleName
    }

    override fun initVariable(bundle: Bundle) {
        selectedReasonId = getViewParams().selectReasonId
    }

    override fun initView(bundle: Bundle) {
        rvReason.layoutManager = LinearLayoutManager(context)
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(tvPositive, tvNegative)
    }

    override fun initAdapter(bundle: Bundle) {
        // The adapter reads selectedReasonId, so initVariable must have set it before this runs.
        adapterReason = AdapterRepairReason(activityCtx, this, getViewParams().reasonList)
        adapterReason.setSelectedReasonId(selectedReasonId)
        rvReason.adapter = adapterReason
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_repair_reason
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.rl_reason -> {
                // A reason row carries its id in its view tag; a missing or non-Int tag leaves the
                // current choice untouched.
                selectedReasonId = view.tag as? Int ?: return
                adapterReason.setSelectedReasonId(selectedReasonId)
                // A full refresh redraws both the newly chosen row and the one that was chosen
                // before.
                adapterReason.notifyDataSetChanged()
            }
            R.id.tv_dialog_negative -> dismiss()
            R.id.tv_dialog_positive -> {
                // Confirming with nothing chosen closes the dialog without sending any result.
                if (selectedReasonId == -1) {
                    dismiss()
                }else {
                    val intent = Intent()
                    intent.putExtra("key_reason_id", selectedReasonId)
                    finishWithResult(2040, intent)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // bottom-anchored dialog with a fixed height of 335dp
        dialog!!.window?.run {
            // Animation, dim and gravity are set on the window's attributes before setLayout
            // applies the size.
            val layoutParams = attributes
            layoutParams.windowAnimations = R.style.dialog_open_and_exit
            layoutParams.dimAmount = 0.6f
            layoutParams.gravity = Gravity.BOTTOM
            // Full width and a height of 335dp, converted to pixels for the screen density.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context!!, 335f))
            // A transparent window background lets the layout's own background show.
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
