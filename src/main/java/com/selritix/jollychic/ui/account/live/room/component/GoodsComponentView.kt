/*
 * Shows one goods of the room's list while the live stream points at it. Each showGoods event
 * looks its id up in goodsList and stores the match in shownGoods, then either hides the view or
 * fills in price and picture. A tap uses shownGoods together with the IBaseView kept from
 * registerLiveEvent to open the detail page, and detach drops that view. goodsList has to be set
 * before events arrive, since with no list every event hides the component.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean

/**
 * The goods the anchor is showing: a "showGoods" event names it (showGoodsId) among the room's
 * goods; its picture and price show until an event names none, and a tap opens its detail.
 */
class GoodsComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ILiveComponentController {

    private val goodsImage: ImageView
    private val goodsPrice: TextView

    private var baseView: IBaseView<*, *, *>? = null

    /** The room's goods, among which the shown one is looked up. */
    var goodsList: List<GoodsGeneralBean>? = null

    /**
     * The goods the last event matched; it is null after an event that matched nothing, so a tap
     * then does nothing.
     */
    private var shownGoods: GoodsGeneralBean? = null

    init {
        orientation = VERTICAL
        // Hidden from the start until an event matches a goods.
        visibility = View.GONE
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // inside run search the new children.
        LayoutInflater.from(context).inflate(R.layout.layout_live_component_goods, this).run {
            goodsImage = findViewById(R.id.iv_goods)
            goodsPrice = findViewById(R.id.tv_goods_price)
        }
        setOnClickListener(this)
    }

    override val liveEventAction: String
        get() = "showGoods"

    override fun registerLiveEvent(owner: LifecycleOwner) {
        super.registerLiveEvent(owner)
        // Kept only when the owner is an IBaseView; otherwise it stays null and taps open nothing.
        baseView = owner as? IBaseView<*, *, *>
    }

    override fun onReceiveLiveEvent(model: LiveRoomEventModel) {
        // A missing or non-numeric id turns into null here.
        val goodsId = model.showGoodsId?.toIntOrNull()
        shownGoods = goodsList?.firstOrNull { it.goodsId == goodsId }
        val goods = shownGoods
        if (goods == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The promotional price wins only when it is above zero and below the shop price: shop 50
        // with promote 35 shows 35, while promote 0 or 60 shows 50.
        val price = if (goods.promotePrice > 0 && goods.promotePrice < goods.shopPrice) goods.promotePrice else goods.shopPrice
        goodsPrice.text = PriceManager.getInstance().getShowPriceWithSymbol(goods.currency, price)
        GlideLoader.getInstance().load(goods.goodsImg).with(context)
                .defaultImage(R.drawable.orders_placeholder_goods)
                .into(goodsImage)
    }

    override fun onViewClick(v: View) {
        val view = baseView ?: return
        val goods = shownGoods ?: return
        GoodsDetailNavigator.openGoodsDetail(view, GoodsDetailViewParams.Builder(goods.goodsId).build())
    }

    override fun detach() {
        super.detach()
        // Drops the owner so this view no longer holds it; a tap after this returns early.
        baseView = null
    }

    /**
     * State the controller interface declares; this class's own code reads none of it.
     */
    override var roomId: Int = 0
    override var liveServerHelper: LiveSocketManager? = null
    override var isLiveStatus: Boolean = false
    override var isCheckedUser: Boolean = false
    override var analytic: IEventAnalytics? = null
}
