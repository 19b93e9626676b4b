/*
 * Fills each coupon row from a BonusModel and picks one of three styles by statusInt: 0 is active,
 * 2 is used, and any other value is expired. bindHolder applies the style for the status first,
 * then fills the fields every row shares: user type, price, minimum amount, name, description and
 * the apply button. Resources and the date formatter are built lazily on first use and reused for
 * every row. One click listener serves both the row container and the expand icon. The container's
 * tag carries the model and the icon's tag carries the position, so the listener can tell which
 * was clicked.
 */
package com.selritix.jollychic.ui.account.bonus

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.bonus.model.BonusModel
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.bindCouponTag
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.createTipTextView
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.formatTimeRange
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.getBonusDisplayText
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.getBonusTypeByDuration
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.getCouponColorRes
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper.getUserTypeText
import com.selritix.jollychic.ui.other.func.helper.DateFormatter as CalendarHelper

/**
 * 功能：优惠券适配器
 */
class AdapterBonusList(context: Context, list: List<BonusModel>) : AdapterBase4DA<AdapterBonusList.ViewHolder, BonusModel>(context, list) {

    /**
     * Both lazies are read only through the resources and calendarHelper getters near the end of
     * the class, so each object is built at most once per adapter.
     */
    private val resourcesLazy: Lazy<Resources> = lazy { context.resources }
    private val calendarHelperLazy: Lazy<CalendarHelper> = lazy { CalendarHelper() }
    /**
     * Stays null until setItemClickListener is called. Rows bound before then get a null listener
     * and do not respond to clicks until they are bound again.
     */
    private var itemClickListener: View.OnClickListener? = null

    fun setItemClickListener(itemClickListener: View.OnClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_recycler_bouns, parent, false)
        return ViewHolder(view)
    }

    override fun bindHolder(viewHolder: ViewHolder, position: Int) {
        super.bindHolder(viewHolder, position)

        // A null element ends binding early, so a recycled holder keeps whatever the previous row
        // showed.
        val model = dataList[position] as BonusModel? ?: return

        // 折扣优惠券标签
        bindCouponTag(viewHolder.tvBonusType, model)

        // The grey colour and border are set after bindCouponTag, so for used and expired coupons
        // they replace whatever the tag helper chose. Active coupons keep the helper's styling.
        when (model.statusInt) {
            2 -> {
                applyUsedStyle(viewHolder, model)
                viewHolder.tvBonusType.apply {
                    setTextColor(ContextCompat.getColor(this@AdapterBonusList.context, R.color.grey_font1))
                    setBackgroundResource(R.drawable.border_grey_font1)
                }
            }
            0 -> {
                applyActiveStyle(viewHolder, model, position)
            }
            else -> {
                // Every statusInt other than 0 and 2 lands here, including unknown values.
                applyExpiredStyle(viewHolder, model)
                viewHolder.tvBonusType.apply {
                    setTextColor(ContextCompat.getColor(this@AdapterBonusList.context, R.color.grey_font1))
                    setBackgroundResource(R.drawable.border_grey_font1)
                }
            }
        }

        // use type text
        viewHolder.tvUserType.text = getUserTypeText(context, model.userType)

        // prices
        viewHolder.tvPrices.textSize = DensityUtil.scaleSize(context, 44f)
        // The price size is set again on every bind, so a size changed elsewhere on a recycled
        // view does not carry over.
        viewHolder.tvPrices.text = getBonusDisplayText(model)

        // minimum goods amount
        viewHolder.tvMinimum.visibility = if (model.minGoodsAmount > 0) View.VISIBLE else View.GONE
        // The text is formatted even when minGoodsAmount is 0 or less and the view is hidden.
        viewHolder.tvMinimum.text = resources.getString(
                        R.string.bonus_minimum_text,
                        PriceManager.getInstance().getPriceStrForResString(model.currency, model.minGoodsAmount)
                )

        viewHolder.tvCouponName.visibility = View.VISIBLE
        viewHolder.tvCouponName.text = model.bonusName

        // The description text is always assigned, so an empty desc also clears the old text on a
        // recycled view.
        viewHolder.tvCouponDesc.visibility = if (StringUtils.isNotEmpty(model.desc)) View.VISIBLE else View.GONE
        viewHolder.tvCouponDesc.text = model.desc

        // Holders are recycled, so the listener and tag must be cleared in the else branch.
        // Otherwise a used or expired row would keep the click handler of an earlier active row.
        // For example, a virtual coupon with an empty url is active but gets no apply button and
        // is not clickable.
        if (model.statusInt == 0 && isUsable(model)) {
            viewHolder.tvBonusApply.visibility = View.VISIBLE
            viewHolder.clBonusContainer.setOnClickListener(itemClickListener)
            viewHolder.clBonusContainer.tag = model
        } else {
            viewHolder.tvBonusApply.visibility = View.GONE
            viewHolder.clBonusContainer.setOnClickListener(null)
            viewHolder.clBonusContainer.tag = null
        }

        // 设置文字
        viewHolder.tvBonusApply.text = context.getString(if (model.isVirtualCoupons) R.string.apply else R.string.coupon_use_now)

    }

    /**
     * 储值优惠券是否可以使用
     */
    private fun isUsable(model: BonusModel): Boolean {
        // Always true for a non-virtual coupon. A virtual coupon passes only when its url is not
        // empty.
        return (model.isVirtualCoupons && StringUtils.isNotEmpty(model.url)) || !model.isVirtualCoupons
    }

    /**
     * 优惠券已过期
     */
    private fun applyExpiredStyle(holder: ViewHolder, model: BonusModel) {
        // The start and end times are converted to Long before formatting, and the range is shown
        // only in the expired and active styles.
        holder.tvCouponTime.text = formatTimeRange(calendarHelper, model.startTime.toLong(), model.endTime.toLong())
        setEnlargeIcon(holder.ivCouponNew, model)
        holder.llPricesItem.setBackgroundResource(R.color.grey_font1)

        val textColor = ContextCompat.getColor(context, R.color.grey_font1)
        holder.tvCouponDesc.setTextColor(textColor)
        holder.tvCouponTime.setTextColor(textColor)
        // This hides the expand icon, extra text, days-left label and order list, which an earlier
        // active or used bind on the same holder may have shown.
        ViewUtils.hide(holder.ivExpand, holder.tvExtraDesc, holder.tvDayLeft, holder.rlOrder)
    }

    /**
     * 优惠券已使用
     */
    private fun applyUsedStyle(holder: ViewHolder, model: BonusModel) {
        // The badge here uses the grey enlarge drawable. The active style uses the coloured one.
        setEnlargeIcon(holder.ivCouponNew, model)
        holder.llPricesItem.setBackgroundResource(R.color.grey_font1)
        setUsedText(holder.tvCouponTime, model)
        // For a used coupon, the time line shows the use date instead of the validity range.
        fillOrderList(holder.rlOrder, holder.llOrderNoList, model)

        val textColor = ContextCompat.getColor(context, R.color.grey_font1)
        holder.tvCouponDesc.setTextColor(textColor)
        ViewUtils.hide(holder.ivExpand, holder.tvExtraDesc, holder.tvDayLeft)
    }

    private fun setEnlargeIcon(ivCouponNew: TextView, model: BonusModel) {
        // Only elementType 7 shows the badge. Otherwise it is INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        if (model.elementType == 7) {
            ivCouponNew.visibility = View.VISIBLE
            ivCouponNew.setBackgroundResource(R.drawable.ic_bonus_enlarge_grey)
        } else {
            ivCouponNew.visibility = View.INVISIBLE
        }
    }

    /**
     * 优惠券可以使用
     */
    private fun applyActiveStyle(holder: ViewHolder, model: BonusModel, position: Int) {
        holder.tvCouponTime.text = formatTimeRange(calendarHelper, model.startTime.toLong(), model.endTime.toLong())

        val isEnlarge = model.elementType == 7
        // The badge shows when the coupon is new or enlarged. When both hold, the enlarge drawable
        // wins over the new one.
        holder.ivCouponNew.visibility = if (model.isNew || isEnlarge) View.VISIBLE else View.GONE
        holder.ivCouponNew.setBackgroundResource(if (isEnlarge) R.drawable.ic_bonus_enlarge else R.drawable.ic_bonus_new)

        setDaysLeft(holder.tvDayLeft, model.remainTime)
        setupExpandButton(position, holder, model)
        setExtraDesc(holder, model)

        val isSpecialBonus = model.isVirtualCoupons || model.bonusType == 2
        // A virtual coupon, or one with bonusType 2, is greyed when it is not available in the
        // country. All other coupons take their colour from getCouponColorRes.
        val bgResId = if (!model.isCountryAvailable && isSpecialBonus) {
            R.color.grey_font1
        } else {
            getCouponColorRes(model)
        }

        holder.llPricesItem.setBackgroundResource(bgResId)
        // This hides an order list that an earlier used-state bind may have shown on this recycled
        // holder.
        holder.rlOrder.visibility = View.GONE
    }

    /**
     * 已使用该优惠券的订单号列表
     */
    private fun fillOrderList(rlOrder: RelativeLayout, llOrderNoList: LinearLayout, model: BonusModel) {
        // The list is cleared before it is refilled, so recycled holders do not pile up order
        // numbers. The container is made visible only when there is at least one order.
        llOrderNoList.removeAllViews()
        if (CollectionUtil.isNotEmpty(model.usedOrderList)) {
            rlOrder.visibility = View.VISIBLE
            for (s in model.usedOrderList) {
                llOrderNoList.addView(createTipTextView(context, s))
            }
        }
    }

    private fun setUsedText(tvCouponTime: TextView, model: BonusModel) {
        // 已经使用优惠券的日期
        tvCouponTime.setTextColor(ContextCompat.getColor(context, R.color.grey_font1))
        // The result is the bonus_apply string, a space, and then the use date formatted from
        // usedTime.
        tvCouponTime.text = resources.getString(R.string.bonus_apply) +
                " " + calendarHelper.formatDateOnlyLegacy(model.usedTime.toLong())
    }

    private fun setDaysLeft(tvDayLeft: TextView, remainTime: Int) {
        // 还剩余xx天可以使用
        val leftDayType = getBonusTypeByDuration(remainTime)
        // If getBonusTypeByDuration returns 0, the label is hidden. Any other result is placed as
        // a number into bonus_days_left, and the text is set either way.
        tvDayLeft.visibility = if (leftDayType != 0) View.VISIBLE else View.GONE
        tvDayLeft.text = resources.getString(R.string.bonus_days_left, leftDayType.toString())
    }

    /**
     * 展开描述
     */
    private fun setupExpandButton(position: Int, holder: ViewHolder, model: BonusModel) {
        // The id is overwritten with R.id.coupon_expend and the tag holds the adapter position.
        // This lets the shared listener tell an expand click apart from a click on the container,
        // whose tag is the model.
        holder.ivExpand.setId(R.id.coupon_expend)
        holder.ivExpand.tag = position
        holder.ivExpand.setOnClickListener(itemClickListener)

        // The icon appears only when both desc and extraDesc are non-empty. It is still given the
        // listener when hidden.
        holder.ivExpand.visibility = if (StringUtils.isNotEmpty(model.desc)
                && StringUtils.isNotEmpty(model.extraDesc)) View.VISIBLE else View.GONE

        // isExpend chooses the arrow, up when expanded and down when collapsed.
        val resId = if (model.isExpend) R.drawable.ic_expand_up else R.drawable.ic_expand_down
        holder.ivExpand.background = ContextCompat.getDrawable(holder.ivExpand.context, resId)
    }

    private fun setExtraDesc(holder: ViewHolder, model: BonusModel) {
        holder.tvExtraDesc.apply {
            // Visibility depends on desc and isExpend, not on extraDesc itself. The extra text is
            // assigned every time.
            visibility = if (StringUtils.isNotEmpty(model.desc) && model.isExpend) View.VISIBLE else View.GONE
            text = model.extraDesc
        }
    }

    /**
     * These getters are the only way the class reads the lazies, so the first bind pays the
     * creation cost.
     */
    private val resources: Resources
        get() = resourcesLazy.value

    private val calendarHelper: CalendarHelper
        get() = calendarHelperLazy.value

    /**
     * The annotated fields are bound once, when the holder is built. Every id must exist in
     * item_recycler_bouns, or ButterKnife fails when it binds them.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.cl_bonus_container)
        lateinit var clBonusContainer: ConstraintLayout
        @BindView(R.id.tv_prices)
        lateinit var tvPrices: AppCompatTextView
        @BindView(R.id.tv_bonus_type)
        lateinit var tvBonusType: TextView
        @BindView(R.id.tv_minimum)
        lateinit var tvMinimum: TextView
        @BindView(R.id.tv_coupon_name)
        lateinit var tvCouponName: TextView
        @BindView(R.id.tv_coupon_desc)
        lateinit var tvCouponDesc: TextView
        @BindView(R.id.tv_coupon_time)
        lateinit var tvCouponTime: TextView
        @BindView(R.id.tv_bonus_left_day)
        lateinit var tvDayLeft: TextView
        @BindView(R.id.tv_user_type)
        lateinit var tvUserType: TextView
        @BindView(R.id.tv_extra_use_desc)
        lateinit var tvExtraDesc: TextView
        @BindView(R.id.tv_bonus_apply)
        lateinit var tvBonusApply: TextView
        @BindView(R.id.ll_prices_item)
        lateinit var llPricesItem: LinearLayout
        @BindView(R.id.rl_order)
        lateinit var rlOrder: RelativeLayout
        @BindView(R.id.ll_order_no_list)
        lateinit var llOrderNoList: LinearLayout
        @BindView(R.id.tv_new_flag)
        lateinit var ivCouponNew: TextView
        @BindView(R.id.iv_coupon_expand)
        lateinit var ivExpand: ImageView

        init {
            ButterKnife.bind(this, itemView)
            // Runs once per holder when it is created, not on every bind, and covers these five
            // text views only.
            ToolViewExt.changeGravity4RTL(
                    tvCouponName, tvCouponTime, tvDayLeft, tvCouponDesc, tvUserType
            )
        }
    }

}
