/*
 * Shows the cart's coupon list as a bottom dialog and keeps it in step with the presenter. On
 * creation the list comes from viewParams; later the presenter pushes fresh data through showTitle
 * and processBonusList. When no coupons are left, it closes with a result code through
 * hideDialogAndRefreshCart. Available lists are shown merged: a header placeholder, the usable
 * coupons, a divider, then the unusable ones. Closing through the title view or by cancelling
 * sends a close event with the applied coupon count and total deduction.
 */
package com.selritix.jollychic.ui.account.cart.discount

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams
import com.selritix.jollychic.ui.account.cart.discount.model.CartDiscountViewParams
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartBonusModel
import kotlinx.android.synthetic.main.fragment_dialog_cart_discount.*

/**
 * 封装购物车优惠券列表弹框
 */
@Route(path = "/app/ui/account/cart/discount/FragmentDialogCartDiscount")
class FragmentDialogCartDiscount : FragmentDialogAnalyticsBase<CartDiscountViewParams, DialogCartDiscountContract.SubPresenter, DialogCartDiscountContract.SubView>()
    , DialogCartDiscountContract.SubView {

    // Becomes false after the first onStop, so onResume can tell a return to the dialog from its
    // first display.
    private var isFirstShow = true

    override fun onCreateAfter() {
        // A frameless dialog style, so setupWindow alone controls the window's size, position and
        // background.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    /**
     * 初始化并绑定 P 层
     */
    override fun createPresenter(): CartDiscountPresenter {
        return CartDiscountPresenter(this)
    }

    override fun initView(bundle: Bundle) {
        rv_coupons.layoutManager = LinearLayoutManager(activityCtx)
        rv_coupons.addItemDecoration(createItemDecoration())
        tv_discount.text = viewParams.bonusNotice
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(tv_discount)
    }

    override fun initAdapter(bundle: Bundle){
        // Only the available case gets the merged list and the selected couponIds; otherwise
        // bonusList is shown as is, with no header or divider.
        rv_coupons.adapter = if (viewParams.isAvailable) {
            AdapterCartValidCoupon(this,
                    mergeBonusList(viewParams.bonusList, viewParams.invalidBonusList)
                    , viewParams.couponIds)
        }else{
            AdapterCartValidCoupon(this, viewParams.bonusList, null)
        }
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume and re-requests cart detail on later ones, but only while
        // UserConfig still holds a non-empty pendingDeepLink.
        if (!isFirstShow && StringUtils.isNotEmpty(UserConfig.getInstance().pendingDeepLink)) {
            pre.sub.requestCartDetail()
        }
    }

    override fun onStop() {
        super.onStop()
        isFirstShow = false
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_cart_discount
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // The title view is the close control; dismiss() does not trigger onCancel, so this
            // branch sends the close event itself.
            R.id.tv_discount -> {
                dismiss()
                sendCloseEvent()
            }
            R.id.tv_bonus_apply -> {
                // The apply button must carry its CartBonusModel as the view tag; clicks without
                // one are ignored.
                val bonusModel = view.tag as? CartBonusModel ?: return
                navi.go("/app/ui/account/bonus/ActivityCouponContainer", CouponGoodsViewParams().apply {
                    bonusId = bonusModel.bonusId
                    promoteSn = bonusModel.bonusNum
                })
                // An empty or null goodsList is logged as the available-goods click, and a
                // non-empty one as shop-more.
                analy.sendEvent(if (bonusModel.goodsList.isNullOrEmpty())
                    "cart_discount_availablegoods_click" else "cart_discount_shopmore_click")
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs when the dialog is cancelled, for example by back press or an outside touch, so
        // those closes are logged as well.
        sendCloseEvent()
    }

    override fun getSub(): FragmentDialogCartDiscount {
        return this
    }

    override fun getTagClassName(): String {
        return logTag
    }

    override fun showTitle(bonusNotice: String?) {
        tv_discount.text = bonusNotice
    }

    override fun processBonusList(bonusList: List<CartBonusModel>?, invalidBonusList: List<CartBonusModel>?, couponIds: IntArray?) {
        // With no usable coupons but some unusable ones, those are listed plainly, with no header
        // and no selected ids; with neither, the dialog closes.
        if (bonusList.isNullOrEmpty()) {
            if (invalidBonusList.isNullOrEmpty()) {
                hideDialogAndRefreshCart()
                return
            }
            rv_coupons.adapter = AdapterCartValidCoupon(this, invalidBonusList, null)
            return
        }
        val newBonusList = mergeBonusList(bonusList, invalidBonusList)
        val adapter = AdapterCartValidCoupon(this, newBonusList, couponIds)
        rv_coupons.adapter = adapter
        // The first update that brings usable coupons marks the params as available and scrolls
        // back to the header.
        if (!viewParams.isAvailable){
            viewParams.isAvailable = true
            rv_coupons.smoothScrollToPosition(0)
        }
    }

    override fun hideDialogAndRefreshCart(){
        // Closes the dialog and hands the result code 2028 to the caller with no data.
        finishWithResult(2028, null)
    }

    /**
     * 设置 window （位置以及动画）
     */
    private fun setupWindow(){
        dialog?.window?.run {
             this.attributes.apply {
                 windowAnimations = R.style.dialog_open_and_exit
                 // Dims the screen behind the dialog to half strength and anchors the window to
                 // the bottom edge.
                 dimAmount = 0.5f
                 gravity = Gravity.BOTTOM
             }
             // Full width and a fixed height of 400dp, converted to pixels for the current
             // density.
             setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                     , DensityUtil.dip2px(context, 400f))
             setBackgroundDrawableResource(R.color.transparent)
        }
    }

    /**
     * 发送关闭事件
     */
    private fun sendCloseEvent(){
        analy.sendEvent("cart_discount_close_click",
                arrayOf("num", "rev"),
                arrayOf("${viewParams.couponIds?.size ?: 0}", "${viewParams.totalDeduction}"))
    }

    /**
     * 将 bonusList / invalidBonusList 合并
     */
    private fun mergeBonusList(bonusList: List<CartBonusModel>, invalidBonusList: List<CartBonusModel>?)
            : ArrayList<CartBonusModel> {
        // Example: 3 usable and 2 unusable coupons give 7 items, with the header at 0, coupons at
        // 1–3, the divider at 4 and the unusable ones at 5–6.
        val newList = ArrayList<CartBonusModel>()
        //头部增加一个占位值
        newList.add(CartBonusModel().apply { bonusId = -1 })
        newList.addAll(bonusList)
        if (invalidBonusList.isNullOrEmpty()) {
            return newList
        }
        //中部增加一个分割线
        newList.add(bonusList.size + 1, CartBonusModel().apply { bonusId = -2 })
        newList.addAll(invalidBonusList)
        return newList
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // A negative position means the view is not bound to an adapter position, so it
                // gets no offset.
                if (position < 0) {
                    return
                }
                val itemType = parent.adapter?.getItemViewType(position) ?: 0
                var gap = 0
                // The first row gets a 12dp top gap, and every later row of view type 2 gets 4dp;
                // all other rows get none.
                if (position == 0) {
                    gap = DensityUtil.dip2px(activityCtx, 12f)
                } else if (itemType == 2) {
                    gap = DensityUtil.dip2px(activityCtx, 4f)
                }
                outRect.top = gap
            }
        }
    }

    companion object {
        private val logTag = "Jollychic:" + FragmentDialogCartDiscount::class.java.simpleName
    }
}
