/*
 * Renders each advertised coupon in the home pop-up list as a card. onCreateViewHolder inflates
 * the row and wraps it in ViewHolder, whose init has ButterKnife fill the @BindView fields.
 * onBindViewHolder reads the AdvertDataModel at that position and fills name, type, tip, validity
 * range, icon and background. The text helpers return either a formatted string or a string
 * resource id, while the icon and background pick by coupon kind.
 */
package com.selritix.jollychic.ui.sale.other.homepop.coupon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.common.entity.ad.AdvertDataModel

class AdapterAdPopCoupon(ctx: Context, dataList: List<AdvertDataModel>) : AdapterRecyclerBase<BaseViewHolder, AdvertDataModel>(ctx, dataList) {

    /**
     * Created on first bind and then reused for every row's validity range.
     */
    private val calendarHelper: DateFormatter by lazy { DateFormatter() }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast relies on the holder being the ViewHolder built by onCreateViewHolder; every
        // field is then overwritten from the item.
        super.onBindViewHolder(holder, position)

        val vh: ViewHolder = holder as ViewHolder
        val item = getList()[position] as AdvertDataModel

        ViewUtils.setText(vh.tvName, getDiscountText(item))
        ViewUtils.setText(vh.tvType, getTypeLabel(item))
        ViewUtils.setText(vh.tvTip, getContext().getString(R.string.ad_pop_coupon_tip,
                PriceManager.getInstance().getPriceStrForResString(item.currency, item.minGoodsAmount)))
        ViewUtils.setText(vh.tvTime, CouponBonusHelper.formatTimeRange(calendarHelper,
                item.useStartTime, item.useEndTime))
        bindIcon(item, vh.ivIcon)
        bindBackground(item, vh.containerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = layoutInflater.inflate(R.layout.item_recycler_ad_pop_coupon, parent, false)
        return ViewHolder(view)
    }

    /**
     * Returns a price string, a discount string or a string resource id, hence Any. Branch order
     * decides items with several flags, so an amount discount wins over an off discount, and a
     * free item that is neither shipping nor COD gets an empty name.
     */
    private fun getDiscountText(item: AdvertDataModel): Any {
        return when {
            item.isDiscountAmount -> PriceManager.getInstance().getShowPriceWithSymbol(item.currency, item.discountValue)
            item.isDiscountOff -> PriceManager.getInstance().getDiscountShowStr(item.discountValue.toInt())
            item.isFree && item.isShippingCoupon -> R.string.free_shipping // Freeship
            item.isFree && item.isCodCoupon -> R.string.free_cod
            else -> ""
        }
    }

    /**
     * Shipping is tested before COD and discount, so an item flagged as more than one takes the
     * first label; an item with none shows empty text.
     */
    private fun getTypeLabel(item: AdvertDataModel): Any {
        return when {
            item.isShippingCoupon -> R.string.shipping_coupon // Freeship coupon
            item.isCodCoupon -> R.string.cod_coupon
            item.isDiscountCoupon -> R.string.discount_coupon_cap // Discount coupon
            else -> ""
        }
    }

    /**
     * Unlike the label, anything neither shipping nor COD falls back to the discount icon, even
     * when getTypeLabel leaves the type empty.
     */
    private fun bindIcon(item: AdvertDataModel, view: ImageView) {
        view.setImageResource(when {
            item.isShippingCoupon -> R.drawable.ic_ad_pop_coupon_free
            item.isCodCoupon -> R.drawable.ic_ad_pop_coupon_cod
            else -> R.drawable.ic_ad_pop_coupon_discount
        })
    }

    /**
     * Uses the same order and fallback as bindIcon, so icon and card colour always agree.
     */
    private fun bindBackground(item: AdvertDataModel, view: View) {
        view.setBackgroundColor(ContextCompat.getColor(context, when {
            item.isShippingCoupon -> R.color.c_4098f9
            item.isCodCoupon -> R.color.c_36bbff
            else -> R.color.c_f88c31
        }))
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_item_ad_pop_coupon_name)
        lateinit var tvName: TextView
        @BindView(R.id.tv_item_ad_pop_coupon_type)
        lateinit var tvType: TextView
        @BindView(R.id.tv_item_ad_pop_coupon_tip)
        lateinit var tvTip: TextView
        @BindView(R.id.tv_item_ad_pop_coupon_time)
        lateinit var tvTime: TextView
        @BindView(R.id.iv_item_ad_pop_coupon_icon)
        lateinit var ivIcon: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

    }
}
