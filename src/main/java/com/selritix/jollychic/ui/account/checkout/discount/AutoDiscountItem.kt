/*
 * Drives the checkout row that shows the automatically applied coupon discount and a "use" button.
 * The constructor binds the row's views. Callers may then swap the model with setContainerModel
 * and set the selected flag before calling refreshView. refreshView compares the best possible
 * discount with the discount already applied. From that it shows either a prompt to pick coupons,
 * plain discount text, or "best discount" text with the button hidden. In the discount text, only
 * the price part is coloured green.
 */
package com.selritix.jollychic.ui.account.checkout.discount

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutSummaryHelper

/**
 * Description：自动优惠券交易项
 */
internal class AutoDiscountItem(itemView: View, private val context: Context, private val onClickListener: View.OnClickListener,
                                private var containerModel: CheckoutContainerModel) {

    @BindView(R.id.tv_discount_tip)
    lateinit var tvDiscount: AppCompatTextView

    @BindView(R.id.btn_use_discount)
    lateinit var btnUse: Button

    /**
     * 是否选中标识。
     */
    private var selected: Boolean = false

    /**
     * The helper is created on first use, the first time showDiscount formats text.
     */
    private val helperLazy: Lazy<CheckoutSummaryHelper> = lazy { CheckoutSummaryHelper() }

    init {
        // Fills the @BindView fields from itemView; refreshView uses them, so this must happen
        // first.
        ButterKnife.bind(this, itemView)
    }

    fun setContainerModel(containerModel: CheckoutContainerModel) {
        this.containerModel = containerModel
    }

    fun refreshView() {
        // 绑定“使用”按钮的点击事件
        ViewUtils.bindClickListener(onClickListener, btnUse)

        // 显示(使用)按钮
        val maxCouponDiscount = maxCouponDiscount
        ViewUtils.show(tvDiscount)
        // The button shows only when a positive best discount exists; for example, a max of 0.0
        // hides it.
        val showButton = maxCouponDiscount > 0
        btnUse.visibility = if (showButton) View.VISIBLE else View.GONE

        // 设置的优惠券
        val couponDiscount = couponDiscount
        // An applied discount of 0 shows the prompt, and so does selected being true, whatever the
        // amounts are.
        if (couponDiscount <= 0 || selected) { // 没有使用优惠券
            tvDiscount.setText(R.string.checkout_select_coupons)
            return
        }
        // Example: applied 5 with max 10 shows plain text and keeps the button; applied 5 with max
        // 0 has no button, so it also shows plain text.
        if (couponDiscount > 0 && (couponDiscount < maxCouponDiscount || !showButton)) {
            showDiscount(tvDiscount, couponDiscount, false)
        } else if (couponDiscount >= maxCouponDiscount && showButton) {
            // 最大折扣
            btnUse.visibility = View.GONE
            // Example: applied 10 with max 10 means the best discount is already in use, so the
            // button is hidden and the text gets the best-discount prefix.
            showDiscount(tvDiscount, couponDiscount, true)
        }
    }

    fun setSelected(isSelected: Boolean) {
        this.selected = isSelected
    }

    /**
     * 设置文案。
     * @param textView                      优惠文案
     * @param isShowTheBestDiscountOption   最优惠的选项
     */
    private fun showDiscount(textView: TextView, couponDiscount: Double, isShowTheBestDiscountOption: Boolean) {
        // The prefix is empty unless this is the best option.
        val prefix = (if (isShowTheBestDiscountOption) context.getString(R.string.checkout_best_discount) + ". " else "")
        val returnStr = prefix + helper.getSelectedCountText(context, containerModel) + ", "
        val priceStr = helper.formatDiscountPrice(containerModel.currency, couponDiscount)
        val tipStr = returnStr + priceStr
        val ss = SpannableString(returnStr + priceStr)
        // The span runs from the end of returnStr to the end of the text, so only the formatted
        // price turns green; the rest takes the grey colour set below.
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_3cbc88)), returnStr.length, tipStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
        textView.setTextColor(ContextCompat.getColor(context, R.color.grey_font3))
    }

    /**
     * 返回最大的优惠券折扣。（不一定使用）
     */
    private val maxCouponDiscount: Double
        get() {
            // Missing promote info counts as a best discount of 0, which hides the button in
            // refreshView.
            return if (containerModel.autoUseOrderPromoteInfo == null) 0.0
            else containerModel.autoUseOrderPromoteInfo!!.maxCouponDiscount
        }

    /**
     * 返回已经使用的优惠券折扣。
     */
    private val couponDiscount: Double
        get() {
            // Missing totals count as no applied discount, which makes refreshView show the
            // prompt.
            return if (containerModel.totalCountInfo == null) 0.0
            else containerModel.totalCountInfo!!.couponDiscount
        }

    private val helper: CheckoutSummaryHelper
        get() = helperLazy.value

}
