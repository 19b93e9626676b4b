/*
 * Home-page ad pop-up dialog that picks one HomePopDelegate from the pop info in its view params,
 * lets it fill the content container, and forwards clicks to it. The close button dismisses the
 * dialog, and every other click goes to the delegate. The image delegate ends the dialog through
 * initPresenter, which finishes with a result. onStart stretches the window over a dimmed,
 * transparent background, and the layout is chosen by screen size.
 */
package com.selritix.jollychic.ui.sale.other.homepop

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.other.dialog.model.AdDialogViewParams
import com.selritix.jollychic.ui.sale.other.homepop.coupon.CouponAdPopPresenter
import com.selritix.jollychic.ui.sale.other.homepop.goods.AdPopGoodsPresenter
import kotlinx.android.synthetic.main.fragment_dialog_ad_pop.*

/**
 * 首页广告弹窗
 */
@Route(path = "/app/ui/sale/other/homepop/FragmentDialogAdPop")
class FragmentDialogAdPop: FragmentDialogAnalyticsBase<AdDialogViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    private var popDelegate: HomePopDelegate? = null

    override fun initVariable(bundle: Bundle) {
        // Branch order decides the result. No pop info gives the image pop. When both flags are
        // true, the goods list wins over the coupon. Pop info with neither flag leaves popDelegate
        // null, so the container stays empty and only the close button does anything.
        popDelegate = when {
            isHomeAdEmpty() -> {
                ImagePopDelegate(this)
            }
            isGoodsListPop() -> {
                AdPopGoodsPresenter(this)
            }
            isCouponPop() -> {
                CouponAdPopPresenter(this)
            }
            else -> null
        }
    }

    override fun initView(bundle: Bundle) {
        if (popDelegate != null) {
            // Both layouts must define the ids reached through the synthetic import, since either
            // one can be inflated here.
            val container = fl_dialog_ad_pop
            popDelegate!!.attachContent(container)
        }
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(iv_dialog_ad_pop_close)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val windowParams = it.attributes
            // With MATCH_PARENT and a transparent background, the window adds no frame of its own;
            // the layout alone places the pop over the dimmed screen.
            windowParams.dimAmount = 0.8f
            it.attributes = windowParams
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawableResource(R.color.transparent)
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getContentViewResId(): Int {
        // Both dimensions must exceed the limits, so a 480x960 screen gets the smaller layout
        // because 480 is not greater than 480.
        return if (ScreenManager.getInstance().screenWidth > 480
            && ScreenManager.getInstance().screenHeight > 854) {
            R.layout.fragment_dialog_ad_pop_large
        } else {
            R.layout.fragment_dialog_ad_pop
        }
    }

    override fun onCreateAfter() {
        // setStyle only affects the dialog if it runs before the dialog is created.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.iv_dialog_ad_pop_close) {
            dismiss()
        } else {
            popDelegate?.onPopClick(view)
        }
    }

    fun initPresenter() {
        // Ends the dialog with result code 2034 and no data; ImagePopDelegate calls it after
        // jumping to the ad target.
        finishWithResult(2034, null)
    }

    private fun isHomeAdEmpty(): Boolean {
        return viewParams.homeAdvertModel.homeAdPopInfo == null
    }

    private fun isGoodsListPop(): Boolean {
        return viewParams.homeAdvertModel.homeAdPopInfo != null && viewParams.homeAdvertModel.homeAdPopInfo?.isShowGoodsList == true
    }

    private fun isCouponPop(): Boolean {
        return viewParams.homeAdvertModel.homeAdPopInfo != null && viewParams.homeAdvertModel.homeAdPopInfo?.isShowCoupon == true
    }

    companion object {
        private val TAG = "Jollychic:" + FragmentDialogAdPop::class.java.simpleName
    }
}
