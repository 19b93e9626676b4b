/*
 * Drives the coupon variant of the home advert pop-up: attachContent inflates the coupon panel
 * into the dialog's container, styles the action button and fills the list from the pop info.
 * Button taps either send a guest to login or post the coupon ids to claim them. The received flag
 * is shared by the button, the list click listener and the request callback, and once set it
 * switches the panel from claim mode to use mode. Item and top image taps follow deep links and
 * record tracking values.
 */
package com.selritix.jollychic.ui.sale.other.homepop.coupon

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.http.HttpApiHelper
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.account.api.receiveCouponList
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager
import com.selritix.jollychic.ui.sale.common.entity.ad.AdvertPopInfoModel
import com.selritix.jollychic.ui.sale.other.homepop.FragmentDialogAdPop
import com.selritix.jollychic.ui.sale.other.homepop.HomePopDelegate
import com.selritix.jollychic.ui.widget.decoration.CommonMarginDecoration

class CouponAdPopPresenter(
        val baseView: FragmentDialogAdPop) : HomePopDelegate() {

    /**
     * Lazy, so the HTTP helper is only built when a claim is first requested; it is read through
     * apiHelper.
     */
    private val apiHelperDelegate = lazy { HttpApiHelper(baseView) }

    private val popInfo: AdvertPopInfoModel? = baseView.viewParams.homeAdvertModel.homeAdPopInfo
    /**
     * Starts true only when the pop info has couponAutoReceive equal to 1; missing pop info starts
     * it false.
     */
    private var received = popInfo != null && 1 == popInfo.couponAutoReceive

    /**
     * Both are set by addCouponView and stay null until then, so the null-safe run blocks in
     * updateButton and bindRecycler would do nothing if called earlier.
     */
    private var button: Button? = null
    private var couponList: RecyclerView? = null

    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            // Items open their deep link only once the coupons are held; before that a tap is just
            // counted, with res 0 instead of 1. A null list gives an empty deep link.
            if (received) {
                BusinessSpm.setNonhereditarySpm(
                        baseView.viewTraceModel, BusinessSpm.createSpmItemValue("POP", "COUPON", "L" + position))

                DeepLinkManager.processDeepLink4AppInner(baseView, popInfo?.list?.get(position)?.deeplink ?: "")
                baseView.initPresenter()
            }

            baseView.analy.sendEvent("pop_coupon_click", arrayOf("lbl", "res"),
                    arrayOf(popInfo?.list?.get(position)?.promoteSn, if(received) 1.toString() else 0.toString()))
        }
    }

    /**
     * Order matters: the panel must be inflated first so the button and list exist to be styled
     * and bound.
     */
    override fun attachContent(flContainer: FrameLayout) {
        addCouponView(flContainer)
        updateButton()
        bindRecycler()
    }

    override fun onPopClick(view: View) {
        when(view.id) {
            R.id.btn_ad_pop_coupon, R.id.v_ad_pop_coupon_btn_bg -> {
                // An already-received coupon makes the button inert, and a guest goes to login
                // without any request being sent.
                if (received) {
                    return
                }

                if (!UserSecurityManager.getInstance().isLogin) {
                    LoginUiHelper.navigateToLogin(baseView.navi)
                    return
                }

                requestCoupon()
            }
            R.id.iv_ad_pop_coupon_top_img -> {
                BusinessSpm.setNonhereditarySpm(
                        baseView.viewTraceModel, BusinessSpm.createSpmItemValue("POP", "CIAMGE", null))

                DeepLinkManager.processDeepLink4AppInner(baseView, popInfo?.deeplink ?: "")
                baseView.initPresenter()
            }
        }
    }

    private fun addCouponView(layout: FrameLayout) {
        val view = LayoutInflater.from(baseView.activityCtx).inflate(R.layout.layout_ad_pop_coupon, layout, false)
        // Fixes the panel width at 270 dp converted to pixels, with height following its content.
        view.layoutParams = FrameLayout.LayoutParams(DensityUtil.dp2px(baseView.activityCtx, 270.toFloat()), FrameLayout.LayoutParams.WRAP_CONTENT)

        val topImg = view.findViewById<ImageView>(R.id.iv_ad_pop_coupon_top_img)
        topImg.setOnClickListener(baseView)
        GlideLoader.getInstance().load(popInfo?.backgroundImage ?: "").with(baseView).into(topImg)

        button = view.findViewById(R.id.btn_ad_pop_coupon)
        ViewUtils.bindClickListener(baseView, button, view.findViewById(R.id.v_ad_pop_coupon_btn_bg))

        couponList = view.findViewById(R.id.rv_ad_pop_coupon)

        layout.addView(view)
    }

    private fun updateButton() {
        button?.run {
            // Use mode shows a hand-up icon on the left in right-to-left languages and on the
            // right otherwise, so it trails the text; claim mode clears all drawables.
            if (received) {
                setText(R.string.coupon_click_use)
                setTextColor(ContextCompat.getColor(baseView.activityCtx, R.color.m_base_c_666666))

                setCompoundDrawablesWithIntrinsicBounds(
                        if(LanguageManager.getInstance().isLanguageNeedRTL) R.drawable.ic_function40_emoji_handup else 0,
                        0,
                        if(LanguageManager.getInstance().isLanguageNeedRTL) 0 else R.drawable.ic_function40_emoji_handup,
                        0)
                return
            }

            setText(R.string.get_now)
            setTextColor(ContextCompat.getColor(baseView.activityCtx, R.color.m_base_global_theme))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun bindRecycler() {
        couponList?.run {
            layoutManager = LinearLayoutManager(baseView.activityCtx)
            addItemDecoration(CommonMarginDecoration(DensityUtil.dp2px(baseView.activityCtx, 10f)))

            // An absent list yields an empty adapter rather than a crash.
            val adapter = AdapterAdPopCoupon(baseView.activityCtx, popInfo?.list ?: ArrayList())
            adapter.setOnItemClickListener(itemClickListener)
            setAdapter(adapter)
        }
    }

    private fun requestCoupon() {
        // Sends the couponIdListSec value, or an empty string when pop info is missing.
        apiHelper
                .postBody(receiveCouponList(popInfo?.couponIdListSec ?: ""))
                .subscribe(object : AutoLoadingObserver<DefaultRemoteBean>(baseView) {
                    override fun onSuccess(result: DefaultRemoteBean) {
                        // Setting the flag before updateButton switches the button to use mode and
                        // makes list taps follow deep links; the event logs res 0 on success and 1
                        // on failure.
                        received = true
                        updateButton()

                        baseView.analy.sendEvent("pop_button_click", "res", 0)
                    }

                    override fun onFailure(result: DefaultRemoteBean) {
                        // The flag stays false here, so a later button tap sends the request
                        // again.
                        baseView.msgBox.showMsg(result.message)

                        baseView.analy.sendEvent("pop_button_click", "res", 1)
                    }
                })
    }

    private val apiHelper: HttpApiHelper
        get() = apiHelperDelegate.value
}
