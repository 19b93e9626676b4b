/*
 * Shows a price breakdown for the cart as a 260dp bottom dialog. The rows are filled once in
 * initView from viewParams.totalInfoModel, and every amount is formatted through PriceManager in
 * that model's currency. The sale and coupon rows are made visible only for positive amounts. The
 * close icon is the only control, and it dismisses the dialog.
 */
package com.selritix.jollychic.ui.account.cart.discount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.cart.discount.model.DiscountDetailViewParams
import kotlinx.android.synthetic.main.fragment_dialog_discount_detail.*

/**
 * 封装优惠券详情弹框
 */
@Route(path = "/app/ui/account/cart/discount/FragmentDialogDiscountDetail")
class FragmentDialogDiscountDetail: FragmentDialogAnalyticsBase<DiscountDetailViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>()
    , IDefaultContract.SubView {

    override fun onCreateAfter() {
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun initView(bundle: Bundle) {
        viewParams.run {
            // Without a totalInfoModel nothing is filled, and the layout keeps its default texts
            // and visibility.
            val totalInfoModel = this.totalInfoModel ?: return

            tv_product_total.text = PriceManager.getInstance()
                    .getShowPriceWithSymbol(totalInfoModel.currency, totalInfoModel.productTotal)

            // A deduction of zero or less leaves the sale-event row in its layout visibility; a
            // positive one shows it as a negative amount.
            if (totalInfoModel.deduction > 0){
                rl_sale_event.visibility = View.VISIBLE
                tv_sales_event.text = "-" + PriceManager.getInstance()
                        .getShowPriceWithSymbol(totalInfoModel.currency, totalInfoModel.deduction)
            }
            if (totalInfoModel.bonus > 0){
                rl_coupon.visibility = View.VISIBLE
                tv_coupon.text = "-" + PriceManager.getInstance()
                        .getShowPriceWithSymbol(totalInfoModel.currency, totalInfoModel.bonus)
            }

            // The total deduction and the subtotal are always written, even when both optional
            // rows stay hidden.
            tv_deduction.text = "-" + PriceManager.getInstance()
                    .getShowPriceWithSymbol(totalInfoModel.currency, totalInfoModel.totalDeduction)
            tv_sub_total.text = PriceManager.getInstance()
                    .getShowPriceWithSymbol(totalInfoModel.currency, totalInfoModel.orderTotal)
        }
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(iv_close)
    }

    // Empty: all data is bound in initView, and no presenter data is requested.
    override fun bindData(bundle: Bundle) {

    }

    // The window layout is applied again on every start.
    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_discount_detail
    }

    override fun onViewClick(view: View) {
        when(view.id){
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    /**
     * 设置 window （位置以及动画）
     */
    private fun setupWindow(){
        dialog?.window?.run {
            this.attributes.apply {
                windowAnimations = R.style.dialog_open_and_exit
                dimAmount = 0.5f
                gravity = Gravity.BOTTOM
            }
            // Full width, and a fixed height of 260dp converted to pixels.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                    , DensityUtil.dip2px(context, 260f))
            setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun getTagClassName(): String {
        return logTag
    }

    companion object {
        private val logTag = "Jollychic:" + FragmentDialogDiscountDetail::class.java.simpleName
    }
}
