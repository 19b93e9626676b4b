/*
 * Image pop content: adds a fixed-size ad image to the container and loads the ad's image URL
 * through GlideLoader bound to the dialog fragment. A tap on the image records an SPM value, jumps
 * to the ad's target and ends the dialog.
 */
package com.selritix.jollychic.ui.sale.other.homepop

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper

class ImagePopDelegate(private val baseView: FragmentDialogAdPop): HomePopDelegate() {

    override fun attachContent(flContainer: FrameLayout) {
        addPopImage(flContainer)
    }

    override fun onPopClick(view: View) {
        // Only the image id is handled, because the dialog handles the close button itself and
        // never forwards it here.
        if (view.id == R.id.iv_ad_pop_img) {// 广告图
            BusinessSpm.setNonhereditarySpm(
                baseView.viewTraceModel,
                BusinessSpm.createSpmItemValue("POP", "IMAGE", null)
            )
            AdJumpHelper.jump(baseView, baseView.viewParams.homeAdvertModel)
            // The jump runs first, then initPresenter finishes the dialog with a result.
            baseView.initPresenter()
        }
    }

    private fun addPopImage(container: FrameLayout) {
        val imageView = ImageView(baseView.activityCtx)
        // 230 by 310 dp are converted to pixels for the current density, so the image keeps the
        // same physical size on every screen.
        val width = DensityUtil.dpToPx(baseView.activityCtx, 230f)
        val height = DensityUtil.dpToPx(baseView.activityCtx, 310f)
        val layoutParams = FrameLayout.LayoutParams(width, height)
        imageView.layoutParams = layoutParams
        imageView.id = R.id.iv_ad_pop_img
        // The dialog is the listener, and its onViewClick hands this id on to onPopClick above.
        imageView.setOnClickListener(baseView)
        GlideLoader.getInstance()
            .load(baseView.viewParams.homeAdvertModel.imgUrl)
            .withFragment(baseView)
            .into(imageView)
        container.addView(imageView)
    }
}
