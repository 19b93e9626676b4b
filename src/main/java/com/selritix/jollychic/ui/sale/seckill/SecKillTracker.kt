/*
 * Handles two user actions on flash-sale goods, remind-me taps and goods taps, and sends an
 * analytics event for each before acting. onRemindMeClick runs the remind use case only when the
 * user is logged in and notifications are enabled. Otherwise it shows the remind settings dialog
 * or opens login. onGoodsClick reads the goods model and its list position from the tapped view's
 * tags and opens goods detail with the goods' tracking and group codes. The object holds no state
 * of its own.
 */
package com.selritix.jollychic.ui.sale.seckill

import android.view.View
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.notification.NotificationHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel

import kotlin.jvm.JvmStatic

object SecKillTracker {

    @JvmStatic
    fun onRemindMeClick(
        iBaseView: IBaseView<*, *, *>,
        requestValues: SecKillRemindUseCase.RemindRequest,
        useCaseBundle: UseCaseBundle,
        groupCode: String
    ) {
        // The event is sent before the login and notification checks, so it is recorded even when
        // no request follows. lbl is "0" for type 1 and "1" for any other type.
        iBaseView.analy.sendEvent(
            "superdeals_remindme_click",
            arrayOf("cid", "gid", "lbl"),
            arrayOf(groupCode, requestValues.normalGoodsId.toString(), if (requestValues.type == 1) "0" else "1")
        )
        val userSecurityManager = UserSecurityManager.getInstance()
        if (userSecurityManager.isLogin) {
            if (NotificationHelper.areNotificationsEnabled2(iBaseView.activityCtx)) {
                // The request runs on the shared executor with the bundle the caller passed in,
                // not one made here.
                UseCaseExecutor.getInstance().execute(
                    SecKillRemindUseCase(useCaseBundle),
                    requestValues
                )
            } else {
                FlashSaleHelper.showRemindSettingsDialog(iBaseView)
            }
        } else {
            LoginUiHelper.navigateToLogin(iBaseView.navi)
        }
    }

    fun onGoodsClick(iBaseView: IBaseView<*, *, *>, view: View, model: ViewTraceModel?) {
        // Position tag falls back to 0 when it is missing or not an Int
        val position = view.getTag(R.id.key_item_position) as? Int ?: 0
        model?.let {
            // The trace item is attached whenever a model is given, even if the tag below holds no
            // goods.
            BusinessSpm.setSpmItem2ViewTraceModel(view, it)
        }
        val tag1 = view.tag
        val goodsModel = tag1 as? SecKillGoodsModel
        // If the view's tag is not a SecKillGoodsModel, no event is sent and nothing opens.
        if (goodsModel != null) {
            iBaseView.analy.sendEvent(
                "goods_click",
                arrayOf("gid", "pos", "cid"),
                arrayOf(goodsModel.goodsId.toString(), position.toString(), goodsModel.group?.code ?: "")
            )
            val params = GoodsDetailViewParams.Builder(goodsModel.goodsId)
                .setTracingCode(goodsModel.biTrackingCode)
                .setSeckillCode(goodsModel.group?.code ?: "")
                .setType(19)
                .build()
            GoodsDetailNavigator.openGoodsDetail(iBaseView, params)
        }
    }
}
