/*
 * Shows a small free-gift countdown dialog with a close button and a go-shopping button, each of
 * which sends a click event before dismissing or navigating home. The countdown is held by the
 * shared CountdownManager under a key unique to this instance. bindData registers a fresh item,
 * onResume starts it, onStop stops it and onDestroy removes it. onStart sizes the window to 245 by
 * 233 dp, centres it on a transparent background and sets the dim amount to 0.8.
 */
package com.selritix.jollychic.ui.goods.detail.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.AppUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.ui.goods.detail.model.dialog.FreeGiftDialogParamsModel
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.widget.TextViewTime

import kotlinx.android.synthetic.main.fragment_dialog_free_girft_coundown.*

@Route(path = "/app/ui/goods/detail/dialog/FragmentDialogFreeGiftCountdown")
class FragmentDialogFreeGiftCountdown: FragmentDialogAnalyticsBase<FreeGiftDialogParamsModel,
        IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    // A fresh UUID per dialog keeps its countdown entry apart from other users of the shared
    // manager.
    private val countdownKey = AppUtils.generateUuid()
    private var countdownItem: CountdownItem? = null


    override fun onCreateAfter() {
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_free_girft_coundown;
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(tv_free_gift_close,
                ll_go_shopping)
    }

    override fun bindData(bundle: Bundle) {
        //clear first
        CountdownManager.getInstance().remove(countdownKey)

        countdownItem = object : CountdownItem(5400L, System.currentTimeMillis()) {
            override fun getTimeView(): TextViewTime {
                return tvt_free_gift_counter;
            }

            // The item counts as active only while the fragment is attached to a context.
            override fun isActive(): Boolean {
                return context != null;
            }
        }

        CountdownManager.getInstance().register(countdownKey, countdownItem)
    }

    override fun onStart() {
        super.onStart();

        val window = dialog?.window
        if (window != null) {
            val wlp = window.attributes;
            wlp.dimAmount = 0.8f
            // The dp sizes are converted to pixels for this device's density.
            window.setLayout(DensityUtil.dp2px(activityCtx, 245f), DensityUtil.dp2px(activityCtx, 233f));
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
    }

    override fun onResume() {
        super.onResume()

        if (!TextUtils.isEmpty(countdownKey)) {
            CountdownManager.getInstance().start(countdownKey)
        }
    }

    override fun onStop() {
        super.onStop()

        // Stopping here and starting again in onResume keeps the countdown running only from
        // onResume until onStop.
        CountdownManager.getInstance().stop(countdownKey)
    }

    override fun onDestroy() {
        CountdownManager.getInstance().remove(countdownKey)
        super.onDestroy()
    }

    override fun onViewClick(view: View?) {
        when (view?.getId()) {
            R.id.tv_free_gift_close -> {
                // Label 1 marks the close button and 0 the go-shopping button.
                sendClickEvent(1.toString())
                dismiss()
            }
            R.id.ll_go_shopping -> {
                sendClickEvent(0.toString())
                navigateHome()
            }
        }
    }

    private fun sendClickEvent(label: String) {
        // The event carries the label under lbl and the goods id from the view params under gid.
        analy.sendEvent("newuser_dialog_click",
                arrayOf("lbl", "gid"),
                arrayOf(label, viewParams.getGoodsId().toString()))

    }

    override fun getTagClassName(): String {
        return TAG;
    }

    private fun navigateHome() {
        HomeRouteHelper.jumpToPath(this,
                HomeRouteHelper.getRoutePath())
    }

    companion object {
        private val TAG = "Jollychic:" + FragmentDialogFreeGiftCountdown::class.java.simpleName
    }
}
