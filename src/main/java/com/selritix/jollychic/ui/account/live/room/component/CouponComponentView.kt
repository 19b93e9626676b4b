/*
 * Shows a coupon offered by live-room events and lets the viewer claim it. onReceiveLiveEvent
 * decides visibility and stores the coupon's promoteSn in the button tag. A click reads that tag
 * back and posts the claim through the owner captured in registerLiveEvent, and
 * CouponReceiveObserver handles the reply. The owner is held only between registerLiveEvent and
 * detach, so clicks outside that window send no request.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.http.Http
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean
import com.selritix.jollychic.ui.account.api.receiveCoupon as liveRoomRequestsReceiveCoupon
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 领券控件
 */
class CouponComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ILiveComponentController {

    private val valueText: TextView
    private val receiveButton: Button

    override val liveEventAction: String
        get() = "showCoupon"

    override var isCheckedUser: Boolean = false
    override var roomId: Int = 0
    override var isLiveStatus: Boolean = false
    override var liveServerHelper: LiveSocketManager? = null
    override var analytic: IEventAnalytics? = null

    /**
     * Null when the owner is not an IBaseView, or after detach; while it is null, receiveCoupon
     * does nothing.
     */
    private var baseView: IBaseView<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>? = null

    init {
        // Inflating with a root attaches the layout to this view and returns the root, so the
        // lookups inside run search this component.
        LayoutInflater.from(context).inflate(R.layout.layout_live_component_coupon, this).run {
            valueText = findViewById<View>(R.id.tv_coupon_value) as TextView
            receiveButton = findViewById<View>(R.id.btn_coupon_receive) as Button
            receiveButton.setOnClickListener(this@CouponComponentView)
        }
    }

    override fun registerLiveEvent(owner: LifecycleOwner) {
        super.registerLiveEvent(owner)
        // A safe cast gives null instead of throwing for other owners; the generic arguments are
        // not checked at runtime.
        baseView = owner as? IBaseView<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>
    }

    override fun onReceiveLiveEvent(model: LiveRoomEventModel) {
        // A missing or empty serial hides the control and clears the tag, so a later click finds
        // null and posts nothing.
        if (model.promoteSn.isNullOrEmpty()) {
            visibility = View.GONE
            receiveButton.tag = null
        } else {
            visibility = View.VISIBLE
            valueText.text = buildPromoteText(model)
            // The tag is the only way the serial reaches the click handler.
            receiveButton.tag = model.promoteSn
            receiveButton.setOnClickListener(this)
        }
    }

    override fun onViewClick(v: View) {
        if (v.id == R.id.btn_coupon_receive) {
            // A tag that is not a String becomes null and leads to no request.
            receiveCoupon(v.tag as? String)
        }
    }

    private fun receiveCoupon(promoteSn: String?) {
        baseView?.run {
            val service = UserSecurityManager.getInstance()
            if (!service.isLogin) {
                // Logged-out users are sent to login and no request is made; the click is not
                // retried afterwards.
                LoginUiHelper.navigateToLogin(navi)
                return
            }
            // The base view must also be a LifecycleOwner so AutoDispose can end the request with
            // its lifecycle; otherwise the click is ignored.
            if (!promoteSn.isNullOrEmpty() && this is LifecycleOwner) {
                Http.postBody(
                    liveRoomRequestsReceiveCoupon(promoteSn),
                    this
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(this)
                        )
                    )
                    .subscribe(CouponReceiveObserver(this, this@CouponComponentView))
            }
        }
    }

    override fun detach() {
        super.detach()
        // Dropping the owner stops later clicks from sending requests.
        baseView = null
    }

    private fun buildPromoteText(event: LiveRoomEventModel): String? {
        // Type 1 formats discountValue as a price in the event currency, type 2 turns it into an
        // Int and formats it as a discount, and any other type leaves the text null.
        return when (event.promoteType) {
            1 -> {
                PriceManager.getInstance().getShowPriceWithSymbol(event.currency, event.discountValue)
            }
            2 -> {
                PriceManager.getInstance().getDiscountShowStr(ConvertUtils.fromDouble(event.discountValue).toInt())
            }
            else -> {
                return null
            }
        }
    }

    /**
     * Keeps a strong reference to the component for as long as the subscription lives.
     */
    private class CouponReceiveObserver(
        baseView: IBaseView<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>,
        private val viewRef: CouponComponentView
    ) : AutoLoadingObserver<ReceiveCouponBean>(baseView) {

        override fun onSuccess(bean: ReceiveCouponBean) {
            viewRef.onReceiveSuccess()
            // The "res" value is 0 for success; onFailure and onErrors both report 1.
            viewRef.trackClick(0, viewRef.roomId)
        }

        override fun onFailure(bean: ReceiveCouponBean) {
            CustomToast.showToast(bean.message)
            viewRef.trackClick(1, viewRef.roomId)
        }

        /**
         * Unlike onFailure, errors show no toast and are only tracked.
         */
        override fun onErrors(e: Throwable?) {
            viewRef.trackClick(1, viewRef.roomId)
        }
    }

    /**
     * 领券请求成功
     */
    private fun onReceiveSuccess() {
        // Hiding the view stops the same coupon from being claimed again here until a new event
        // with a serial shows it.
        visibility = View.GONE
        CustomToast.showToast(R.string.cart_dialog_coupons_receive_success)
        // The "coupon" operation is sent over the socket only while the room is live.
        if (isLiveStatus) {
            liveServerHelper?.send(getUserOperationEvent("coupon"))
        }
    }

    /**
     * Sends the room id under "lbl" and the result code under "res"; a null roomId is sent as the
     * text "null".
     */
    private fun trackClick(result: Int, roomId: Int?) {
        analytic?.sendEvent(
            "live_coupon_click",
            arrayOf("lbl", "res"),
            arrayOf(roomId.toString(), result.toString())
        )
    }
}
