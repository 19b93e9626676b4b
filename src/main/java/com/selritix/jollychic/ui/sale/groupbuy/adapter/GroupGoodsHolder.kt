/*
 * Fills one list row for a group-buy item, or for a reservation item that does not yet have enough
 * reservations, and handles the row's clicks. bind stores the mode and then runs the image, text,
 * progress, button and listener steps in order. Each step picks its views, colours and texts by
 * checking isGroupBuy and the bean's status fields. The bean is stored as a tag on the clickable
 * views, and onClick reads it back to open the detail page, reserve, share or send the user to
 * login. The mode stored in groupMode is read again later, when click tracking builds its label.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.http.HttpApiHelper
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.other.SpannableStringTool
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.notification.NotificationHelper
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.goods.share.ShareResultHandler
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupGoodsBean
import com.selritix.jollychic.ui.sale.groupbuy.mine.FragmentMyGroupNew
import com.selritix.jollychic.ui.sale.request.SaleRequests

/**
 * The holder is made through GroupGoodsHolderFactory, and baseView supplies navigation, analytics
 * and the network helper for every click action.
 */
class GroupGoodsHolder(
    val baseView: IBaseView<*, *, *>,
    private val context: Context,
    itemView: View
) : BaseViewHolder(itemView) {
    /**
     * The HTTP helper is created only on the first reservation click, so rows that are never
     * clicked do not build one.
     */
    private val apiHelperDelegate =
        lazy { HttpApiHelper(baseView) }

    @BindView(R.id.tv_group_goods_name)
    lateinit var tvGoodsName: TextView
    @BindView(R.id.iv_group_goods_img)
    lateinit var ivGoods: ImageView
    @BindView(R.id.iv_group_status)
    lateinit  var ivGroupStatus: ImageView
    @BindView(R.id.tv_group_goods_price)
    lateinit var tvPromotePrice: TextView
    @BindView(R.id.tv_group_lowest_price)
    lateinit var tvLowestPrice: TextView
    @BindView(R.id.cl_group_item)
    lateinit var clContain: ConstraintLayout
    @BindView(R.id.tv_group_goods_shop_price)
    lateinit var tvShopPrice: TextView

    @BindView(R.id.pb_group_num)
    lateinit var pbPurchasedNum: ProgressBar
    @BindView(R.id.tv_group_goods_num)
    lateinit var tvPurchasedNum: androidx.appcompat.widget.AppCompatTextView
    @BindView(R.id.tv_alter_num)
    lateinit var tvAlterNum: TextView

    @BindView(R.id.tv_group_buy)
    lateinit var tvGroupBuy: TextView
    @BindView(R.id.tv_group_alter)
    lateinit var tvGroupAlter: TextView

    /**
     * Stays null until bind runs, and resolveTrackLabel then falls back to its reservation labels.
     */
    private var groupMode: Int? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Type 1 selects group-buy mode and any other value selects reservation mode. The order of the
     * steps only matters for bindListeners, which must tag the views with the current bean before
     * any click.
     */
    fun bind(type: Int, groupGoods: GroupGoodsBean) {
        this.groupMode = type
        bindImages(type, groupGoods)
        bindTexts(type, groupGoods)
        bindProgress(type, groupGoods)
        bindButtons(type, groupGoods)
        bindListeners(groupGoods)
    }

    private fun bindImages(type: Int, groupGoods: GroupGoodsBean) {
        GlideLoader.getInstance()
            .load(groupGoods.wholeImgLink)
            .with(context)
            .into(ivGoods)

        // The status badge is only used in group-buy mode. A null drawable hides the badge and
        // takes away its space.
        val statusDrawable = if (isGroupBuy(type)) getStatusDrawable(groupGoods) else null
        if (statusDrawable != null) {
            ivGroupStatus.visibility = View.VISIBLE
            ivGroupStatus.background = statusDrawable
        } else {
            ivGroupStatus.visibility = View.GONE
        }
    }

    private fun bindTexts(type: Int, groupGoods: GroupGoodsBean) {
        tvGoodsName.text = groupGoods.goodsName
        // The label stays hidden when minPriceDay is 0 or negative, but its text is still set.
        tvLowestPrice.visibility = if (groupGoods.minPriceDay > 0) View.VISIBLE else View.GONE
        tvLowestPrice.text = context.resources.getString(R.string.group_lowest_price_tip, groupGoods.minPriceDay.toString())
        tvPromotePrice.text = PriceManager.getInstance().getShowPriceWithSymbol(groupGoods.currency, groupGoods.promotePrice)
        tvPromotePrice.setTextColor(getPriceColor(type))

        // The strikethrough covers the whole formatted shop price, currency symbol included.
        val shopPriceText = SpannableString(PriceManager.getInstance().getShowPriceWithSymbol(groupGoods.currency, groupGoods.shopPrice))
        shopPriceText.setSpan(StrikethroughSpan(), 0, shopPriceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvShopPrice.text = shopPriceText
    }

    private fun bindProgress(type: Int, groupGoods: GroupGoodsBean) {
        // Only group-buy mode changes the visibility of the progress bar and count. INVISIBLE
        // keeps their space, so rows without progress keep the same layout.
        if (isGroupBuy(type)) {
            val visible = groupGoods.groupStatus == 1
            pbPurchasedNum.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            tvPurchasedNum.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        // In group-buy mode, 30 sold out of 60 in stock gives a ratio of 0.5, which becomes a
        // progress of 50.
        pbPurchasedNum.progress = ConvertUtils.toInt(getProgressPercent(type, groupGoods))
        pbPurchasedNum.progressDrawable = getProgressDrawable(type)
        tvPurchasedNum.text = buildProgressText(type, groupGoods)
        tvPurchasedNum.setTextColor(ContextCompat.getColor(context, if (isGroupBuy(type)) R.color.c_f2260b else R.color.black))
        tvAlterNum.visibility = if (isGroupBuy(type)) View.GONE else View.VISIBLE
        tvAlterNum.text = groupGoods.reservationNum.toString()
    }

    private fun bindButtons(type: Int, groupGoods: GroupGoodsBean) {
        tvGroupBuy.visibility = if (isGroupBuy(type)) View.VISIBLE else View.GONE
        // Buying is offered only for an active group (status 1) that has stock left. For example,
        // stock 10 and sold 10 gives 0, so the button shows "view product".
        val enabledForBuy = groupGoods.groupStatus == 1 && groupGoods.stockNum - groupGoods.saleNum> 0
        tvGroupBuy.text = context.resources.getString(if (enabledForBuy) R.string.group_go_buy else R.string.group_view_product)
        tvGroupBuy.setTextColor(ContextCompat.getColor(context, if (enabledForBuy) R.color.white else R.color.c_f2260b))
        tvGroupBuy.background = ContextCompat.getDrawable(context, if (enabledForBuy) R.drawable.bg_group_button_buy else R.drawable.bg_group_button_view)

        // The alert button appears only in reservation mode. A reservation status of 1 means the
        // user has already reserved, so the button offers sharing instead.
        tvGroupAlter.visibility = if (isGroupBuy(type)) View.GONE else View.VISIBLE
        val shareMode = groupGoods.reservationStatus == 1
        tvGroupAlter.text = context.resources.getString(if (shareMode) R.string.group_to_share else R.string.group_get_alert)
        tvGroupAlter.setTextColor(ContextCompat.getColor(context, if (shareMode) R.color.c_ff5e06 else R.color.black))
        tvGroupAlter.background = ContextCompat.getDrawable(context, if (shareMode) R.drawable.bg_group_button_share else R.drawable.bg_group_button_alert)
    }

    /**
     * The bean is stored as a tag on each clickable view so that onClick can read it back. The
     * container is tagged too, and onClick also handles its id.
     */
    private fun bindListeners(groupGoods: GroupGoodsBean) {
        ViewUtils.setTag(clContain, groupGoods)
        ViewUtils.setTag(tvGroupBuy, groupGoods)
        ViewUtils.setTag(tvGroupAlter, groupGoods)
        ViewUtils.bindClickListener(this, tvGroupBuy, tvGroupAlter)
    }

    private fun getStatusDrawable(groupGoods: GroupGoodsBean): Drawable? {
        return when {
            // Group status 1 shows the sold-out badge only when stock minus sales is 0 or less.
            // Any other status shows the failed-deal badge.
            groupGoods.groupStatus == 1 -> if (groupGoods.stockNum - groupGoods.saleNum<= 0) ContextCompat.getDrawable(context, R.drawable.ic_group_sold_out) else null
            else -> ContextCompat.getDrawable(context, R.drawable.ic_group_deal_failed)
        }
    }

    /**
     * 获取价格颜色
     */
    private fun getPriceColor(type: Int): Int {
        return ContextCompat.getColor(context, if (isGroupBuy(type)) R.color.c_F2260B else R.color.c_ff5e06)
    }

    /**
     * 获取进度百分比
     *
     */
    private fun getProgressPercent(type: Int, groupGoods: GroupGoodsBean): Double {
        // Group-buy mode divides sales by stock. Reservation mode divides reservations by the
        // minimum needed, so 25 of 50 gives 0.5, which becomes 50.
        return when {
            isGroupBuy(type) -> DoubleUtil.divide(
                ConvertUtils.toDouble(groupGoods.saleNum),
                ConvertUtils.toDouble(groupGoods.stockNum), 1) * 100L
            else -> DoubleUtil.divide(
                ConvertUtils.toDouble(groupGoods.reservationNum),
                ConvertUtils.toDouble(groupGoods.minReservationNum), 1) * 100L
        }
    }

    /**
     * 获取进度条绘制
     */
    private fun getProgressDrawable(type: Int): Drawable? {
        return ContextCompat.getDrawable(context, if (isGroupBuy(type)) R.drawable.bg_pb_group_buy else R.drawable.bg_pb_group_reservation)
    }

    /**
     * Group-buy mode shows the sold count without colouring. Reservation mode colours the minimum
     * reservation number inside the formatted tip.
     */
    private fun buildProgressText(type: Int, groupGoods: GroupGoodsBean): SpannableString {
        return when {
            isGroupBuy(type) -> SpannableStringTool(context.resources.getString(R.string.group_buy_progress_tip, groupGoods.saleNum.toString()))
            else -> {
                val stringValue = groupGoods.minReservationNum.toString()

                val end: Int
                val text = context.resources.getString(R.string.group_alter_progress_tip, stringValue)
                // indexOf finds the first match. With a minimum of 50, the two characters starting
                // at the first "50" in the tip are coloured.
                val start = text.indexOf(stringValue)
                // If the number cannot be found in the formatted tip, the text is left empty.
                if (start < 0) {
                    SpannableStringTool("")
                } else {
                    end = start + stringValue.length
                    SpannableStringTool(text)
                        .setColor(ContextCompat.getColor(context, R.color.c_ff5e06), start, end)
                }
            }
        }
    }

    private fun isGroupBuy(type: Int): Boolean {
        return type == 1
    }

    /**
     * The parent handler runs first. A null view, or a view whose tag is not a GroupGoodsBean,
     * does nothing.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        v ?: return
        when (v.id) {
            R.id.tv_group_alter -> {
                (v.tag as? GroupGoodsBean)?.apply {
                    handleAlterClick(v, this)
                }
            }
            R.id.tv_group_buy,
            R.id.cl_group_item -> (v.tag as? GroupGoodsBean)?.apply {
                openGoodsDetail(this)
            }
        }
    }

    /**
     * Reserving and sharing need a logged-in user. Anyone else goes to login, and their click does
     * nothing else.
     */
    private fun handleAlterClick(view: View, goods: GroupGoodsBean) {
        if (UserSecurityManager.getInstance().isLogin) {
            // A reservation status of 0 means not reserved yet. The first click reserves the item
            // and then shows either the share dialog or a prompt to turn on reminders, depending
            // on whether notifications are enabled.
            if (goods.reservationStatus == 0) {
                trackAlertClick(goods)
                markReserved(view, goods)
                if (NotificationHelper.areNotificationsEnabled2(context)) {
                    showShareDialog(goods)
                } else {
                    FlashSaleHelper.showRemindSettingsDialog(baseView)
                }
            } else {
                trackShareClick(goods)
                showShareDialog(goods)
            }
            return
        }
        LoginUiHelper.navigateToLogin(baseView.navi)
    }

    /**
     * The page is opened before the detail click is tracked.
     */
    private fun openGoodsDetail(groupGoods: GroupGoodsBean?) {
        val goods = groupGoods ?: return
        baseView.navi.go("/app/ui/goods/detail/ActivityGoodsDetailContainer", GoodsDetailViewParams.Builder(goods.goodsId).build())
        trackDetailClick(goods)
    }

    private fun showShareDialog(groupGoods: GroupGoodsBean) {
        // The item's saleId is passed to the share handler as a string.
        ShareResultHandler(baseView).shareGoods(4, groupGoods.saleId.toString())
    }

    /**
     * The request runs in the background, and its result is not used to change the row.
     */
    private fun markReserved(view: View, groupGoods: GroupGoodsBean) {
        apiHelper.postBody(SaleRequests.reservationRequest(groupGoods.saleId))
            .subscribe(ReserveObserver())
        // The bean and the button are updated straight away, without waiting for the server. A
        // second click then takes the share branch, and a rebind shows the share style.
        groupGoods.reservationStatus = 1

        // This cast holds because only tv_group_alter, a TextView, reaches this method.
        val tvAlterView = view as TextView
        tvAlterView.text = tvAlterView.context.resources.getString(R.string.group_to_share)
        tvAlterView.setTextColor(ContextCompat.getColor(tvAlterView.context, R.color.c_ff5e06))
        tvAlterView.background = ContextCompat.getDrawable(tvAlterView.context, R.drawable.bg_group_button_share)
    }

    private fun trackAlertClick(groupGoods: GroupGoodsBean) {
        val params: MutableMap<String, String> = HashMap(2)
        params["gid"] = groupGoods.goodsId.toString()
        params["lbl"] = "1"
        baseView.analy.sendEvent("goods_alert_click", params)
    }

    private fun trackShareClick(groupGoods: GroupGoodsBean) {
        val params: MutableMap<String, String> = HashMap(2)
        params["gid"] = groupGoods.goodsId.toString()
        // The share label is "3" when the screen is FragmentMyGroupNew and "1" on any other
        // screen.
        params["lbl"] = if (baseView is FragmentMyGroupNew) "3" else "1"
        baseView.analy.sendEvent("goods_share_click", params)
    }

    private fun trackDetailClick(groupGoods: GroupGoodsBean) {
        val params: MutableMap<String, String> = HashMap(2)
        params["gid"] = groupGoods.goodsId.toString()
        params["lbl"] = resolveTrackLabel(groupGoods)
        baseView.analy.sendEvent("groupbuy_goodsdetail_click", params)
    }

    /**
     * In group-buy mode, "1" means the item can be bought, "2" means an active group is sold out,
     * and "3" means any other status. In reservation mode, "5" means reserved and "4" means not
     * reserved.
     */
    private fun resolveTrackLabel(groupGoods: GroupGoodsBean): String {
        return when (groupMode) {
            1 -> when {
                groupGoods.groupStatus == 1 -> {
                    if (groupGoods.stockNum - groupGoods.saleNum<= 0) "2" else "1"
                }
                else -> "3"
            }
            else -> if (groupGoods.reservationStatus == 1) "5" else "4"
        }
    }

    /**
     * Reading this property is what creates the lazy helper.
     */
    private val apiHelper: HttpApiHelper
        get() = apiHelperDelegate.value

    /**
     * A nested class that does not hold the holder, so a pending request keeps no reference to the
     * row.
     */
    class ReserveObserver : NetObserver<BaseRemoteBean>() {
        override fun onSuccess(t: BaseRemoteBean) {
            handleResult(t)
        }

        /**
         * A successful result is received but nothing is done with it.
         */
        protected fun handleResult(baseRemoteBean: BaseRemoteBean) {
            // The reservation result needs no handling
        }
    }
}
