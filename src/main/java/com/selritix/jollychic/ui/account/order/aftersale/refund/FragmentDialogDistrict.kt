/*
 * Shows a bottom-sheet dialog listing the districts passed in through its view params. Picking a
 * district sends that district's id and name back to the caller as a result and closes the dialog.
 * The close icon dismisses it without a result. Each time it starts, the window is docked to the
 * bottom at full width and a fixed height of 500dp, with the screen behind it dimmed.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.R as BaseR
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.AdapterDistrict
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.DistrictViewParams

/**
  * 区
  */
@Route(path = "/app/ui/account/order/aftersale/refund/FragmentDialogDistrict")
class FragmentDialogDistrict : FragmentDialogAnalyticsBase<DistrictViewParams, IDefaultContract.SubPresenter,
        IDefaultContract.SubView>() , IDefaultContract.SubView {

        private val tag = "Shopapp:" + FragmentDialogDistrict::class.java.simpleName

        @BindView(R.id.rv_district) internal lateinit var rvDistrict: RecyclerView
        @BindView(BaseR.id.iv_close) internal lateinit var ivClose: ImageView

        /*
         * Override
         * ============================================================================== */

        /**
          * 初始化视图控件
          */
        override fun initView(bundle: Bundle) {
                // The list is a plain vertical list; the adapter is attached later, in
                // initAdapter.
                this.rvDistrict.layoutManager = LinearLayoutManager(activityCtx)
        }

        /**
          * 初始化监听器
          */
        override fun initListener(bundle: Bundle) {
                bindClickListeners(ivClose)
        }

        /**
          * 初始化适配器
          */
        override fun initAdapter(bundle: Bundle) {
                val adapterDistrict = AdapterDistrict(activityCtx, viewParams.regionList)
                adapterDistrict.setSelectedPosition(viewParams.currentDistrictId)
                // position indexes straight into viewParams.regionList, so the adapter must show
                // that same list in the same order.
                adapterDistrict.setOnItemClickListener { _, position ->
                        val regionBean = viewParams.regionList[position]
                        // Tapping a null entry does nothing, and the dialog stays open.
                        if (regionBean != null) {
                                val intent = Intent()
                                // The caller reads the region id from "key_sel_addr" and the name
                                // from "key_sel_district".
                                intent.putExtra("key_sel_addr", regionBean.regionId)
                                intent.putExtra("key_sel_district", regionBean.regionName)
                                // The caller has to check for result code 2024 to tell this
                                // selection apart from its other results.
                                finishWithResult(2024, intent)
                        }
                }
                this.rvDistrict.adapter = adapterDistrict
        }

        override fun onStart() {
                super.onStart()
                // The dialog's window exists by onStart, so the layout and animation settings are
                // applied here rather than in initView. They are set again on every start.
                setupWindow()
        }

        override fun onViewClick(view: View) {
                if (view.id == BaseR.id.iv_close) {
                        this.dismiss()
                }
        }

        override fun getTagClassName(): String {
                return tag
        }

        override fun getContentViewResId(): Int {
                return R.layout.fragment_dialog_district
        }

        /*
         * Private method
         * ============================================================================== */

        private fun setupWindow() {
                // dialog is force-unwrapped, so this assumes a dialog has been created, which
                // holds once onStart is reached.
                val window = this.dialog!!.window
                if (window != null) {
                        val wlp = window.attributes
                        wlp.windowAnimations = R.style.dialog_open_and_exit
                        // 0.6 of the full dim strength is applied to the content behind the sheet.
                        wlp.dimAmount = 0.6f
                        wlp.gravity = Gravity.BOTTOM
                        // The width fills the screen, while the height is fixed at 500dp converted
                        // to pixels, not sized to the list's content.
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(
                                window.context!!, 500f))
                        // The transparent background removes the default dialog frame, so only the
                        // layout's own background shows.
                        window.setBackgroundDrawableResource(R.color.transparent)
                }
        }

}
