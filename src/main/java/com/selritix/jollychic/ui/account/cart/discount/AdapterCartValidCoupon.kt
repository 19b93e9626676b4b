/*
 * Shows the cart's coupons as one RecyclerView list that mixes section headers with coupon cards.
 * Entries whose bonusId is -1 or -2 become the available and unavailable headers, and every other
 * entry is drawn as a card. For each card, bindBonusItem fills the value, minimum spend, user
 * type, validity range and apply button. It then checks the bonusId against couponIds to choose
 * the applied colour, and passes the card on to bindInvalidInfo and bindGoodsList. Apply clicks go
 * to the hosting dialog fragment, which reads the coupon from the button's tag.
 */
package com.selritix.jollychic.ui.account.cart.discount

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper
import com.selritix.jollychic.ui.account.cart.coupon.AdapterCartCouponGoods
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartBonusModel
import com.selritix.jollychic.ui.other.func.helper.DateFormatter

/**
 * Cart bonus list adapter.
 */

class AdapterCartValidCoupon(
        private val fragment: FragmentDialogMvpBase<*, *, *>,
        couponList: List<CartBonusModel>?,
        private val couponIds: IntArray?
) : AdapterRecyclerBase<BaseViewHolder, CartBonusModel>(fragment.activityCtx, couponList) {

    /**
     * Created on the first card bind, then shared by every card to format validity ranges.
     */
    private val calHelper by lazy { DateFormatter() }

    /**
     * Maps the sentinel ids to header types: bonusId -2 gives TYPE_TITLE_UNAVAILABLE, while 57
     * gives TYPE_ITEM. Null entries fall back to the base type.
     */
    override fun getItemViewType(position: Int): Int {
        val model = list[position]
        model ?: return super.getItemViewType(position)
        return when (model.bonusId) {
            -1 -> TYPE_TITLE_AVAILABLE
            -2 -> TYPE_TITLE_UNAVAILABLE
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TITLE_AVAILABLE, TYPE_TITLE_UNAVAILABLE -> BaseViewHolder(layoutInflater.inflate(R.layout.item_recycler_cart_valid_coupon_title, parent, false))
            else -> BaseViewHolder(layoutInflater.inflate(R.layout.item_recycler_cart_valid_coupon, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = list[position]
        model ?: return
        val type = getItemViewType(position)
        if (type == TYPE_TITLE_AVAILABLE || type == TYPE_TITLE_UNAVAILABLE) {
            val tvTitle = holder.containerView.findViewById<AppCompatTextView>(R.id.tv_bonus_title)
            tvTitle.setText(if (type == TYPE_TITLE_AVAILABLE) R.string.checkout_available_bonus_tab_title else R.string.checkout_unavailable_bonus_tab_title)
            return
        }
        bindBonusItem(holder, model, position)
    }

    private fun bindBonusItem(holder: BaseViewHolder, model: CartBonusModel, position: Int) {
        val itemView = holder.containerView
        val tvBonusValue = itemView.findViewById<AppCompatTextView>(R.id.tv_bonus_value)
        bindBonusValue(model, tvBonusValue)

        // Shown only when minGoodsAmount is above zero, so a zero amount hides the condition line.
        itemView.findViewById<TextView>(R.id.tv_bonus_condition).visibility = if(model.minGoodsAmount > 0) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.tv_bonus_condition).text = context.getString(R.string.bonus_minimum_text, PriceManager.getInstance().getPriceStrForResString(model.currency, model.minGoodsAmount))
        itemView.findViewById<TextView>(R.id.tv_bonus_user_type).text = CouponBonusHelper.getUserTypeText(context, model.userType)
        itemView.findViewById<TextView>(R.id.tv_bonus_use_tip).text = model.desc

        // Start and end times are converted to Long before CouponBonusHelper formats them into one
        // range string.
        ViewUtils.setText(itemView.findViewById<TextView>(R.id.tv_bonus_time),
                CouponBonusHelper.formatTimeRange(calHelper, model.startTime.toLong(), model.endTime.toLong()))

        val tvBonusApply = itemView.findViewById<TextView>(R.id.tv_bonus_apply)
        // The apply button appears only for coupons that are not valid. Its label is R.string.add
        // when goodsList has items, else R.string.available_items.
        tvBonusApply.visibility = if (!model.isAvalid) View.VISIBLE else View.GONE
        tvBonusApply.setText(if (CollectionUtil.isNotEmpty(model.goodsList)) R.string.add else R.string.available_items)
        // The hosting fragment must implement View.OnClickListener, or this cast throws
        // ClassCastException. The model stored in the tag tells the handler which coupon was
        // tapped.
        tvBonusApply.setOnClickListener(fragment as View.OnClickListener)
        tvBonusApply.tag = model

        // Applied means couponIds contains this bonusId. With couponIds [12, 30], bonus 12 is
        // applied and gets the c_ed625a background, while bonus 7 gets c_cccccc. Null couponIds
        // count as not applied.
        val isApply = couponIds?.contains(model.bonusId)?:false
        val llBonusValue = itemView.findViewById<LinearLayout>(R.id.ll_bonus_value)
        llBonusValue.setBackgroundColor(ContextCompat.getColor(context, if (isApply) R.color.c_ed625a else R.color.c_cccccc))

        bindInvalidInfo(holder, isApply, model)
        bindGoodsList(holder, model, position)
    }

    /**
     * Explains why a card is not applied, and the message view is hidden for applied coupons. A
     * valid but unapplied coupon gets the conflict tip. An invalid coupon with goods gets an
     * add-more prompt with the promptAmount price coloured, and one without goods gets the
     * no-applicable-goods text. The final branch is reached only for valid applied coupons, whose
     * view is hidden.
     */
    private fun bindInvalidInfo(holder: BaseViewHolder, isApply: Boolean, model: CartBonusModel) {
        val tvInvalidInfo = holder.containerView.findViewById<TextView>(R.id.tv_bonus_invalid_info)
        tvInvalidInfo.visibility = if(!isApply) View.VISIBLE else View.GONE
        when {
            model.isAvalid && !isApply -> tvInvalidInfo.text = tvInvalidInfo.context.getString(R.string.cart_coupon_conflict_tip)
            !model.isAvalid && !model.goodsList.isNullOrEmpty() -> {
                val moreMonetary = PriceManager.getInstance().getShowPriceWithSymbol(model.currency, model.promptAmount)
                val invalidDesc = tvInvalidInfo.context.getString(R.string.cart_coupon_add_more, moreMonetary)
                // Colours only the moreMonetary substring inside the full sentence, so the same
                // price string is used for both.
                ToolViewExt.setTargetTextColor(tvInvalidInfo, invalidDesc, moreMonetary, tvInvalidInfo.context, R.color.c_ed625a)
            }
            !model.isAvalid && model.goodsList.isNullOrEmpty() -> {
                tvInvalidInfo.text = tvInvalidInfo.context.getString(R.string.cart_coupon_no_applicable_goods)
            }
            else -> tvInvalidInfo.text = model.invalidGoodsDesc
        }
    }

    /**
     * Discount type 1 shows bonusValue as a price in the coupon's currency, and type 2 passes
     * bonusValue as an Int to the percentage formatter. Any other type sets no text.
     */
    private fun bindBonusValue(model: CartBonusModel, tvValue: TextView) {
        when (model.discountType) {
            TYPE_DISCOUNT_MONETARY -> {
                ViewUtils.setText(tvValue,
                        PriceManager.getInstance().getShowPriceWithSymbol(
                                model.currency, model.bonusValue)
                )
            }
            TYPE_DISCOUNT_PERCENTAGE -> {
                ViewUtils.setText(tvValue,
                        PriceManager.getInstance().getDiscountShowStr(
                                model.bonusValue.toInt())
                )
            }
            else -> {}
        }
    }

    private fun bindGoodsList(holder: BaseViewHolder, model: CartBonusModel, position: Int) {
        if (CollectionUtil.isNotEmpty(model.goodsList)) {
            val rvGoods = holder.containerView.findViewById<RecyclerView>(R.id.rv_coupon_goods).also {
                it.visibility = View.VISIBLE
                // A new horizontal LinearLayoutManager is set on every bind, replacing the one
                // left by the previous item.
                it.layoutManager = LinearLayoutManager(context).also { ma ->
                    ma.orientation = LinearLayoutManager.HORIZONTAL
                }
            }

            val goodsAdapter = rvGoods.adapter
            // A recycled strip keeps its adapter and only has its list swapped, and only when that
            // list differs by equals from this coupon's goods. This avoids a full refresh for the
            // same data. Adapters of any other type are left untouched.
            when {
                goodsAdapter == null -> {
                    rvGoods.adapter = AdapterCartCouponGoods(context, model.goodsList, position, null)
                }
                goodsAdapter is AdapterCartCouponGoods -> {
                    val cartCouponGoodsAdapter = goodsAdapter as AdapterCartCouponGoods
                    if (cartCouponGoodsAdapter.list != model.goodsList) {
                        cartCouponGoodsAdapter.setList(model.goodsList)
                        goodsAdapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            holder.containerView.findViewById<RecyclerView>(R.id.rv_coupon_goods).visibility = View.GONE
        }
    }

    companion object {
        /**
         * Bonus discount type, fixed amount
         */
        const val TYPE_DISCOUNT_MONETARY = 1
        /**
         * Bonus discount type, percentage
         */
        const val TYPE_DISCOUNT_PERCENTAGE = 2

        private const val TYPE_TITLE_AVAILABLE = 1
        private const val TYPE_TITLE_UNAVAILABLE = 2
        private const val TYPE_ITEM = 3
    }

}
