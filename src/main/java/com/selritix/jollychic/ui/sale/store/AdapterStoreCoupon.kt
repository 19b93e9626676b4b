/*
 * Shows a shop's coupons in a RecyclerView, one row per StoreCouponModel, each inflated from the
 * same coupon layout. Each bind goes through bindHolder: bindCouponState picks enabled or disabled
 * styling from the coupon's status, bindCouponValue writes the amount by coupon type, and the
 * minimum-order text and validity range are filled last. Taps on a claimable row go to the
 * ActivityStoreFront passed in. The row position and coupon sn are stored as tags on the row
 * container for that click handler. Status 0 is the only claimable state; every other status is
 * drawn greyed with an image and label picked by status.
 */
package com.selritix.jollychic.ui.sale.store

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.common.tool.toSafeDouble
import com.selritix.android.libs.common.tool.toSafeLong
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreCouponModel

/**
 * currency formats both the minimum-order amount and fixed-value coupons; normalBackground is a
 * colour string that tints claimable rows and falls back to c_e93131 when null or empty.
 */
class AdapterStoreCoupon(
    private val activity: ActivityStoreFront,
    list: List<StoreCouponModel>,
    private val currency: String,
    private val normalBackground: String?
) : AdapterRecyclerBase<RecyclerView.ViewHolder, StoreCouponModel>(activity, list) {

    /**
     * One formatter is shared by every row and passed to CouponBonusHelper.formatDateRange on each
     * bind.
     */
    private val helper = DateFormatter()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder;
        // any other holder type would throw ClassCastException.
        bindHolder(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateItemHolder(parent, viewType)
    }

    /**
     * viewType is ignored, so all rows share one layout; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    fun inflateItemHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            layoutInflater.inflate(R.layout.layout_shop_coupon, parent, false)
        )
    }

    fun bindHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val model = list[position]
        bindCouponState(model, holder, position)
        bindCouponValue(model, holder.tvPrice, currency)
        // useCondition is formatted in the adapter's currency and inserted into the
        // coupon_order_over string.
        holder.tvUseLimit.text = context.resources.getString(
            R.string.coupon_order_over,
            PriceManager.getInstance().getPriceStrForResString(currency, model.useCondition)
        )

        //使用有效期
        holder.tvUseTime.text = CouponBonusHelper.formatDateRange(
            helper,
            model.useStartTime.toSafeLong(),
            model.useEndTime.toSafeLong()
        )
    }

    private fun bindCouponState(
        model: StoreCouponModel,
        holder: ViewHolder,
        position: Int
    ) {
        // The listener and tags are set only the first time a row view is bound; later binds of a
        // reused view skip this block, so its tags keep the values written at that first bind.
        if (!holder.rlShopCoupon.hasOnClickListeners()) {
            holder.rlShopCoupon.setOnClickListener(activity)
            // The position goes in the plain tag and the couponSn under the id_item_tag key, so
            // both values live on the same view.
            ViewUtils.setTag(holder.rlShopCoupon, position)
            ViewUtils.setTagWithKey(
                holder.rlShopCoupon,
                R.id.id_item_tag, model.couponSn
            )
        }
        // Status 0 is the claimable state: tinted background, enabled row, no overlay image, the
        // claim label and white text.
        if (model.status == 0) {
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // for a string it cannot parse.
            holder.ivBackground.setColorFilter(
                if (TextUtils.isEmpty(this.normalBackground)) ContextCompat.getColor(
                    context,
                    R.color.c_e93131
                ) else Color.parseColor(this.normalBackground)
            )
            // An enabled row passes taps to the activity listener; the disabled branch below turns
            // this off, so greyed coupons cannot be clicked.
            holder.rlShopCoupon.isEnabled = true
            holder.ivCouponDisable.visibility = View.GONE
            holder.tvGetCoupon.apply {
                setTextAppearance(context, R.style.style_store_coupon_available)
                text = context.getString(R.string.claim)
                setBackgroundColor(ContextCompat.getColor(context, R.color.c_363636))
            }
            ViewUtils.setTextColorRes(
                context,
                R.color.white,
                holder.tvPrice,
                holder.tvUseLimit,
                holder.tvUseTime
            )
        } else {
            // Any non-zero status lands here: grey tint, a disabled row, a visible status image
            // and grey text.
            holder.ivBackground.setColorFilter(ContextCompat.getColor(context, R.color.c_cccccc))
            holder.rlShopCoupon.isEnabled = false
            holder.ivCouponDisable.apply {

                visibility = View.VISIBLE
                // Status 1 maps to grabbed and 2 to finished; every other non-zero value, such as
                // 3 or -1, shows expired. getStatusText uses the same mapping, so the two must
                // change together.
                val sourceId = when (model.status) {
                    1 -> R.drawable.ic_store_coupon_grabbed
                    2 -> R.drawable.ic_store_coupon_finished
                    else -> R.drawable.ic_store_coupon_expired
                }
                setImageDrawable(ContextCompat.getDrawable(context, sourceId))
            }
            holder.tvGetCoupon.apply {
                setTextAppearance(context, R.style.style_store_coupon_disable)
                text = getStatusText(model.status)
                setBackgroundColor(ContextCompat.getColor(context, R.color.c_a8a8a8))
            }
            ViewUtils.setTextColorRes(
                context,
                R.color.m_base_c_666666,
                holder.tvPrice,
                holder.tvUseLimit,
                holder.tvUseTime
            )
        }
    }

    /**
     * couponType 1 is a fixed amount shown with a currency symbol at 12sp, passing 16 to the span
     * formatter. Type 2 is a discount shown at 16sp from couponValue.toInt(). Any other type
     * leaves the text and size the view already had.
     */
    private fun bindCouponValue(model: StoreCouponModel, view: TextView, currency: String) {
        //类型1固定值 2 折扣
        if (model.couponType == 1) {
            //固定值 支持货币符号
            view.setTextSize(12f)
            view.text = PriceManager.getInstance().getShowPriceWithSymbolAndSpan(
                currency,
                model.couponValue, 16
            )
        } else if (model.couponType == 2) {
            //折扣
            view.setTextSize(16f)
            view.text = PriceManager.getInstance().getDiscountShowStr(model.couponValue.toInt())
        }
    }

    /**
     * Gives the label text for the same status values that pick the disabled image in
     * bindCouponState.
     */
    private fun getStatusText(status: Int): String {
        return when (status) {
            1 -> context.getString(R.string.coupon_grabbed)
            2 -> context.getString(R.string.store_coupon_finished)
            else -> context.getString(R.string.expired)
        }
    }

    /**
     * ButterKnife fills the lateinit view fields during construction, so they are ready before
     * bindHolder reads them.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.rl_shop_coupon)
        lateinit var rlShopCoupon: RelativeLayout

        @BindView(R.id.tv_price)
        lateinit var tvPrice: TextView

        @BindView(R.id.tv_price_limit)
        lateinit var tvUseLimit: TextView

        @BindView(R.id.tv_use_time)
        lateinit var tvUseTime: TextView

        @BindView(R.id.tv_get_coupon)
        lateinit var tvGetCoupon: TextView

        @BindView(R.id.iv_coupon_disable)
        lateinit var ivCouponDisable: ImageView

        @BindView(R.id.iv_group_background)
        lateinit var ivBackground: ImageView

        init {
            // This must run in init; if a field were read before this bind, Kotlin would throw
            // UninitializedPropertyAccessException.
            ButterKnife.bind(this, itemView)
        }

    }

}
