/*
 * Fills the goods-detail promotion bar for one promotion kind, chosen by the item type given to
 * bindPromotion: flash sale, group buying, sec kill, or the privi and new-customer prices. Each
 * branch takes its sub-model from PromotionAndEndorsementModel and returns early if it is null.
 * Otherwise it sets visibility, colours, title, click listener and tags on views under itemView.
 * The flash sale, group buying and not-yet-ended sec kill paths start a countdown through the base
 * class's setTicker. Prices are then filled for every item type, with colours picked by type, and
 * a range is shown when the minimum and maximum promote prices differ.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel
import com.selritix.jollychic.ui.goods.detail.model.UserGoodsInfoModel
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel
import com.selritix.jollychic.ui.widget.TextViewTime

/**
 * Vh Holder Theme
 */
class GenericThemeHolder(
    fragment: FragmentAnalyticsBase<*, *, *>,
    itemView: View
) : GoodsDetailThemeHolder(fragment, itemView) {

    /**
     * 绑定Promotion类的数据
     * @param promotionModel 数据模型
     * @param itemType 数据列表相关的 item 类型
     */
    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, itemType: Int) {
        //绑定促销数据
        when (itemType) {
            //绑定 闪电抢购 Flash Sale

            10002 -> {
                bindFlashSale(promotionModel)
            }

            //绑定 团购 Group Buying
            10011 -> bindGroupBuying(promotionModel)

            //绑定 秒杀 SEC KILL
            10005 -> {
                bindSecKill(promotionModel)
            }

            //绑定新客价 New Customer
            10007,

            //绑定特供 Privi
            10006 -> {
                // 10007 and 10006 share this branch, and the item type is passed on so
                // bindUserGoods can choose title, icon and colours for it.
                bindUserGoods(promotionModel, itemType)
            }

            else -> {}
        }
        //绑定价格
        bindPrices(promotionModel, itemType)
    }

    /**
     * 绑定 闪电抢购 Flash Sale
     * @param model 数据模型
     */
    private fun bindFlashSale(model: PromotionAndEndorsementModel) {
        // A missing flashSaleInfo skips the whole flash sale setup, but bindPromotion still goes
        // on to bind prices afterwards.
        val flashSaleModel = model.flashSaleInfo ?: return
        // A non-empty deepLink makes the bar clickable and adds the " >>" marker to the title;
        // null and "" both count as no link.
        val isDeepLink =
            !TextUtils.isEmpty(flashSaleModel.deepLink)

        //设置闪电抢购view可见
        ViewUtils.show(itemView.findViewById(R.id.ll_theme_counter))
        ViewUtils.setBackgroundColorRes(itemView.findViewById(
            R.id.rl_goods_detail_theme), R.color.m_base_global_theme)
        setSoldNum(flashSaleModel.saleNum, R.color.m_base_global_theme)
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_end_in),
            fragment.activityCtx.getString(R.string.end_in)
        )
        setFlashSaleTitle(isDeepLink)
        // Passing null when there is no link also drops a listener left on this reused view by an
        // earlier bind.
        itemView.findViewById<View>(R.id.rl_goods_detail_theme).setOnClickListener(if (isDeepLink) fragment else null)
        // The value 101 marks the bar as flash sale under key_item_type; sec kill writes 102 and
        // group buying 103 under the same key.
        itemView.findViewById<View>(R.id.rl_goods_detail_theme)
            .setTag(R.id.key_item_type, 101)

        val countDown = flashSaleModel.countdown
        val tvtCounter: TextViewTime = itemView.findViewById(
            R.id.tvt_theme_counter)
        val tvLeftDay: TextView = itemView.findViewById(
            R.id.tv_theme_left_day)
        // Only tvLeftDay is given, so the task's onTick writes the left-day text into that view
        // instead of going through GoodsDetailNavigator.bindLeftDays. If this holder already holds
        // a countdown task, setTicker registers nothing new.
        setTicker(countDown, tvtCounter, tvLeftDay = tvLeftDay)
    }

    /**
     * 绑定 秒杀 SEC KILL
     * @param model 数据模型
     */
    private fun bindSecKill(model: PromotionAndEndorsementModel) {
        // A missing seckillInfo leaves the bar untouched here; prices are still bound by the
        // caller.
        val secKillModel = model.seckillInfo ?: return

        ViewUtils.show(itemView.findViewById(R.id.tv_theme_des))
        // Unlike flash sale, the bar gets the fragment as click listener for every sec kill
        // status, and the status is also stored under key_item_tag.
        ViewUtils.bindClickListener(fragment, itemView.findViewById(
            R.id.rl_goods_detail_theme))
        itemView.findViewById<View>(R.id.rl_goods_detail_theme)
            .setTag(R.id.key_item_type, 102)
        itemView.findViewById<View>(R.id.rl_goods_detail_theme)
            .setTag(R.id.key_item_tag, secKillModel.status)
        setSuperDealsTitle()

        val secKillStatus = secKillModel.status
        // Statuses other than 0, 1 and 2 fall to the empty else, so counter, colours and
        // description keep whatever the last bind of this view left.
        when (secKillStatus) {
            //未开始
            0 -> bindSecKillNotStarted(secKillModel)

            //进行中
            1 -> bindSecKillRunning(secKillModel)

            //已结束
            2 -> bindSecKillEnded()

            else -> {}
        }
    }

    /**
     * 绑定 未开始 秒杀
     * @param model 数据模型
     */
    private fun bindSecKillNotStarted(model: SecKillInfoModel) {
        // Before the start, the counter counts down to the start under the start_in label, and the
        // description shows the follow count filled into flash_sale_following.
        ViewUtils.setBackgroundColorRes(itemView.findViewById(R.id.rl_goods_detail_theme), R.color.m_base_global_theme)
        ViewUtils.show(itemView.findViewById(R.id.ll_theme_counter))
        // tv_second_end is shown only by bindSecKillEnded, so the not-started and running paths
        // hide it again on a reused view.
        ViewUtils.hide(itemView.findViewById(R.id.tv_second_end))

        val followNum = model.followCount
        ViewUtils.setText(
            itemView.findViewById(R.id.tv_theme_des),
            fragment.activityCtx.getString(R.string.flash_sale_following, followNum.toString())
        )
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_end_in), R.string.start_in)

        val countDown = model.countDown
        val tvtCounter: TextViewTime = itemView.findViewById(
            R.id.tvt_theme_counter)
        val tvLeftDay: TextView = itemView.findViewById(R.id.tv_theme_left_day)
        setTicker(countDown, tvtCounter, tvLeftDay = tvLeftDay)
    }

    /**
     * 绑定 进行时 秒杀
     * @param model 数据模型
     */
    private fun bindSecKillRunning(model: SecKillInfoModel) {
        // stockStatus 0 turns the bar and the counter paint c_cccccc grey and shows the sold-out
        // text. Any other value keeps the theme colour and the limited-time text.
        val isSoldOut = model.stockStatus == 0    //0：已抢完
        ViewUtils.setBackgroundColorRes(itemView.findViewById(R.id.rl_goods_detail_theme),
            if (isSoldOut) R.color.c_cccccc else R.color.m_base_global_theme)
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_des),
            if (isSoldOut) R.string.goods_detail_sold_out else R.string.sec_kill_limit_time)
        ViewUtils.show(itemView.findViewById(R.id.ll_theme_counter))
        ViewUtils.hide(itemView.findViewById(R.id.tv_second_end))
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_end_in), R.string.end_in)
        // The first paint colour follows the stock state and the second is white; group buying
        // passes white and black to the same method.
        itemView.findViewById<TextViewTime>(R.id.tvt_theme_counter).resetPaintColor(
            ContextCompat.getColor(fragment.activityCtx,
                if (isSoldOut) R.color.c_cccccc else R.color.m_base_global_theme),
            ContextCompat.getColor(fragment.activityCtx, R.color.white)
        )

        val countDown = model.countDown
        val tvtCounter: TextViewTime = itemView.findViewById(
            R.id.tvt_theme_counter)
        val tvLeftDay: TextView = itemView.findViewById(
            R.id.tv_theme_left_day)
        setTicker(countDown, tvtCounter, tvLeftDay = tvLeftDay)
    }

    /**
     * 绑定 已结束 秒杀
     */
    private fun bindSecKillEnded() {
        // Once ended, no countdown is set: the counter row is hidden and tv_second_end is shown on
        // a grey background.
        ViewUtils.setBackgroundColorRes(itemView.findViewById(R.id.rl_goods_detail_theme), R.color.c_cccccc)
        ViewUtils.hide(itemView.findViewById(R.id.ll_theme_counter))
        ViewUtils.show(itemView.findViewById(R.id.tv_second_end))

        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_des), R.string.sec_kill_limit_time)
    }

    /**
     * 设置售卖数量
     * @param saleNum 已售件数
     * @param colorRes 文字颜色
     */
    private fun setSoldNum(saleNum: Int, @ColorRes colorRes: Int) {
        // A count of zero or less hides tv_sold_num and leaves its old text and colour. A positive
        // count, e.g. 25, fills the num_sold template with "25" in the given colour.
        val visibility = if (saleNum > 0) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(visibility, itemView.findViewById(R.id.tv_sold_num))
        if (saleNum > 0) {
            val activityCtx = fragment.activityCtx
            val descTmp = activityCtx.resources.getString(R.string.num_sold)
            val desc = String.format(descTmp, saleNum.toString())
            ViewUtils.setText(itemView.findViewById(R.id.tv_sold_num), desc)
            itemView.findViewById<TextView>(R.id.tv_sold_num).setTextColor(
                ContextCompat.getColor(fragment.activityCtx, colorRes))
        }
    }

    /**
     * 设置闪电抢购标题
     * @param isDeepLink 标题是否可点击，目前依赖于 deepLink 是否为空
     */
    private fun setFlashSaleTitle(isDeepLink: Boolean) {
        val title: String?
        if (isDeepLink) {
            // With a link, the title and " >>" are wrapped by formatWithDirection so both keep the
            // app language's direction; without one, the plain string is used.
            title = formatWithDirection(fragment.activityCtx.getString(R.string.flash_sale), " >>")
        } else {
            title = fragment.activityCtx.getString(R.string.flash_sale)
        }
        ViewUtils.setText(itemView.findViewById(R.id.tv_theme_name), title)
        // The icon is set as the start drawable, so it follows the layout direction.
        itemView.findViewById<TextView>(R.id.tv_theme_name)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_function32_channel_flash_sale, 0, 0, 0)
    }

    /**
     * 设置秒杀标题
     */
    private fun setSuperDealsTitle() {
        val text: String =
            fragment.activityCtx.getString(R.string.super_deals)
        // The sec kill title always gets the " >>" marker, which matches the bar being clickable
        // for every status.
        val title = formatWithDirection(
            text, " >>")
        ViewUtils.setText(itemView.findViewById(R.id.tv_theme_name), title)
        itemView.findViewById<TextView>(R.id.tv_theme_name)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_function32_channel_second_sale, 0, 0, 0)
    }

    /**
     * 绑定 团购 Group Buying
     * @param model 数据模型
     */
    private fun bindGroupBuying(model: PromotionAndEndorsementModel) {
        // A missing groupInfo skips the group buying setup; prices are still bound afterwards.
        val groupModel = model.groupInfo ?: return
        val groupTitle: String =
            fragment.activityCtx.getString(R.string.group_buying)
        //团购部分UI特殊处理
        ViewUtils.show(itemView.findViewById(R.id.ll_theme_counter),
            itemView.findViewById(R.id.tv_theme_des))
        // Sold count and second-end text, which other kinds may have shown on this reused view,
        // are hidden, and labels turn black on the c_FFE403 background.
        ViewUtils.hide(itemView.findViewById(R.id.tv_sold_num),
            itemView.findViewById(R.id.tv_second_end))
        ViewUtils.setBackgroundColorRes(itemView.findViewById(R.id.rl_goods_detail_theme), R.color.c_FFE403)
        ViewUtils.setTextColorRes(fragment.activityCtx, R.color.black, itemView.findViewById(
            R.id.tv_theme_end_in))
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_end_in), fragment.activityCtx.getString(R.string.end_in))
        ViewUtils.setTextColorRes(fragment.activityCtx, R.color.black, itemView.findViewById(
            R.id.tv_theme_name))
        val title = formatWithDirection(
            groupTitle, " >>")
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_name), title)
        ViewUtils.setTextColorRes(fragment.activityCtx, R.color.black, itemView.findViewById(
            R.id.tv_theme_name))
        ViewUtils.setBackgroundColorRes(itemView.findViewById(R.id.tv_theme_des), R.color.black)
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_theme_des), R.string.group_buying_price)

        val desView: TextView = itemView.findViewById(R.id.tv_theme_des)
        // The description gets 3dp of padding left and right and none at the top and bottom around
        // its black background; dp2px converts each value with the view's context.
        val desLeft = DensityUtil.dp2px(desView.context, 3f)
        val desTop = DensityUtil.dp2px(desView.context, 0f)
        val desRight = DensityUtil.dp2px(desView.context, 3f)
        val desBottom = DensityUtil.dp2px(desView.context, 0f)
        desView.setPadding(desLeft, desTop, desRight, desBottom)

        //绑定可点击数据
        itemView.findViewById<TextViewTime>(R.id.tvt_theme_counter).resetPaintColor(
            ContextCompat.getColor(fragment.activityCtx, R.color.white),
            ContextCompat.getColor(fragment.activityCtx, R.color.black)
        )
        itemView.findViewById<View>(R.id.rl_goods_detail_theme).setOnClickListener(fragment)
        itemView.findViewById<View>(R.id.rl_goods_detail_theme)
            .setTag(R.id.key_item_type, 103)

        //绑定倒计时
        itemView.findViewById<TextViewTime>(R.id.tvt_theme_counter).setIsCalculateDay(false)
        // Day counting is turned off on the counter and setTicker gets no day view, so the group
        // buying countdown shows no separate day count.
        val countDown = groupModel.countDown
        val tvtCounter: TextViewTime = itemView.findViewById(
            R.id.tvt_theme_counter)
        setTicker(countDown, tvtCounter)
    }

    /**
     * 绑定特供/新客数据
     * @param model 数据模型
     * @param itemType 特供：10006，或者新客：10007
     */
    private fun bindUserGoods(model: PromotionAndEndorsementModel, itemType: Int) {
        // A missing userGoodsInfo returns before any view changes. This branch never starts a
        // countdown.
        val userGoodsModel = model.userGoodsInfo ?: return
        val isDeepLink = !TextUtils.isEmpty(userGoodsModel.priceTypeLink)
        val titleRes: Int
        val iconRes: Int
        val bgRes: Int
        val colorRes: Int
        // Only 10006 gets the privi look with a colour background and black title; every other
        // value, 10007 included, gets the first-order drawable background and a white title.
        if (itemType == 10006) {
            titleRes = R.string.privi_price
            iconRes = R.drawable.ic_function32_channel_privi
            bgRes = R.color.c_ffc41a
            colorRes = R.color.black
        } else {
            titleRes = R.string.first_order_offer
            iconRes = R.drawable.ic_function32_channel_free_gift
            bgRes = R.drawable.bg_goods_detail_new_price
            colorRes = R.color.white
        }
        setUserGoodsTitle(titleRes, iconRes, bgRes, colorRes, isDeepLink)
        ViewUtils.hide(itemView.findViewById(R.id.tv_theme_des))
        // The sold count comes from model.saleCount, not from userGoodsInfo, and is black for both
        // kinds.
        setSoldNum(model.saleCount, R.color.black)
        itemView.findViewById<View>(R.id.rl_goods_detail_theme).setOnClickListener(if (isDeepLink) fragment else null)
        itemView.findViewById<View>(R.id.rl_goods_detail_theme)
            .setTag(R.id.key_item_tag, userGoodsModel.priceType)
        itemView.findViewById<View>(R.id.rl_goods_detail_theme)
            .setTag(R.id.key_item_tag, userGoodsModel.priceTypeLink)
    }

    /**
     * 设置特供/新客标题
     * @param titleRes 标题文案
     * @param iconRes 标题左侧图标
     * @param bgRes 背景
     * @param colorRes 标题颜色
     * @param isDeepLink 标题是否可点击，目前依赖于 priceTypeLink 是否为空
     */
    private fun setUserGoodsTitle(
        @StringRes titleRes: Int,
        @DrawableRes iconRes: Int,
        @DrawableRes bgRes: Int,
        @ColorRes colorRes: Int,
        isDeepLink: Boolean
    ) {
        // title stays the Int resource id unless a link turns it into a formatted String, so it is
        // typed Any? and handed to ViewUtils.setText either way.
        var title: Any? = titleRes
        if (isDeepLink) {
            title = formatWithDirection(fragment.activityCtx.getString(titleRes), " >>")
        }
        ViewUtils.setText(itemView.findViewById(R.id.tv_theme_name), title)
        itemView.findViewById<TextView>(R.id.tv_theme_name)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        itemView.findViewById<TextView>(R.id.tv_theme_name).setTextColor(
            ContextCompat.getColor(fragment.activityCtx, colorRes))
        // setBackgroundResource takes bgRes as a resource, which here is a drawable for new
        // customers and a colour for privi.
        ViewUtils.setBackgroundResource(itemView.findViewById(R.id.rl_goods_detail_theme),
            bgRes)
    }

    /**
     * 绑定价格数据
     * @param promotionModel 数据模型
     * @param itemType 促销类型
     */
    private fun bindPrices(
        promotionModel: PromotionAndEndorsementModel,
        itemType: Int
    ) {
        // Prices always come from userGoodsInfo, whatever the item type.
        val userGoodsModel = promotionModel.userGoodsInfo
        setPriceColors(itemType)
        // compareTo gives an exact comparison of the two Doubles: min 9.99 with max 19.99 takes
        // the range path, while equal values show a single price built from promotePriceMin.
        if (userGoodsModel.promotePriceMin.compareTo(userGoodsModel.promotePriceMax) != 0) {
            setPromotePriceRange(userGoodsModel, promotionModel.currency)
        } else {
            setPromotePrice(userGoodsModel, promotionModel.currency)
        }
        setShopPrice(userGoodsModel.shopPriceMin)
        setPriceDiscount(userGoodsModel.discountShow)
    }

    /**
     * 设置价格颜色
     * @param itemType 促销类型
     */
    private fun setPriceColors(itemType: Int) {
        // 10006 and 10011 give a black promote price and discount; every other type gives white.
        ViewUtils.setTextColorRes(fragment.activityCtx, when(itemType) {
            10006,
            10011 -> R.color.black
            else -> R.color.white
        }, itemView.findViewById(R.id.tv_promote_price), itemView.findViewById(R.id.tv_price_discount))
        // The shop price is c_80000000 for 10006, black for 10011 and c_80ffffff otherwise, so it
        // stays readable on each branch's background.
        ViewUtils.setTextColorRes(fragment.activityCtx, when(itemType) {
            10006 -> R.color.c_80000000
            10011 -> R.color.black
            else -> R.color.c_80ffffff
        }, itemView.findViewById(R.id.tv_shop_price))
    }

    /**
     * 设置优惠价格范围
     * @param model 数据模型
     * @param currency 货币类型
     */
    private fun setPromotePriceRange(model: UserGoodsInfoModel, currency: String) {
        //优惠价格范围
        val minPrice = PriceManager.getInstance()
            .getShowPriceNoSymbol(currency, model.promotePriceMin)
        val maxPrice = PriceManager.getInstance()
            .getShowPriceNoSymbol(currency, model.promotePriceMax)
        // Both ends are formatted without a symbol and joined with " - ", and then the currency
        // symbol is applied once to the joined string instead of to each end.
        val rangePrice = "$minPrice - $maxPrice"
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_promote_price),
            PriceManager.getInstance().getShowPriceWithSymbol(currency, rangePrice)
        )
    }

    /**
     * 设置优惠价格
     * @param model 数据模型
     * @param currency 货币类型
     */
    private fun setPromotePrice(model: UserGoodsInfoModel, currency: String) {
        ViewUtils.setText(itemView.findViewById(
            R.id.tv_promote_price),
            PriceManager.getInstance()
                .getShowPriceWithSymbol(currency, model.promotePriceMin))
    }

    /**
     * 设置原价
     * @param priceMin 原价区间最小值
     */
    private fun setShopPrice(priceMin: Double) {
        if (DoubleUtil.isEqual(priceMin, 0.0)) {
            itemView.findViewById<TextView>(R.id.tv_shop_price).visibility = View.VISIBLE
            val contentShopPrice = SpannableString(priceMin.toString())
            contentShopPrice.setSpan(StrikethroughSpan(), 0, contentShopPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ViewUtils.setText(itemView.findViewById(R.id.tv_shop_price),
                contentShopPrice)
        } else {
            itemView.findViewById<TextView>(R.id.tv_shop_price).visibility = View.GONE
        }
    }

    /**
     * 设置折扣
     * @param discount 折扣
     */
    private fun setPriceDiscount(discount: String?) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the discount view.
        if (!TextUtils.isEmpty(discount)) {
            itemView.findViewById<TextView>(R.id.tv_price_discount).visibility = View.VISIBLE
            ViewUtils.setText(itemView.findViewById(
                R.id.tv_price_discount), discount)
        } else {
            itemView.findViewById<TextView>(R.id.tv_price_discount)
                .visibility = View.GONE
        }
    }

}
