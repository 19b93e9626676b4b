/*
 * A list adapter that shows a module's goods as fixed-width cards, each about a third of the
 * usable screen width, with a square image, a price and click and exposure tracking. The card
 * width is computed once in init and reused by every view holder when it binds. Each bind resizes
 * the recycled views, loads the image, writes the price, tags the card so the hosting fragment's
 * click handler can tell which module and position was tapped, and registers an exposure callback.
 * The click tags and the exposure data use the same P/M/L tracking value, so clicks and
 * impressions for a card carry matching identifiers.
 */
package com.selritix.jollychic.ui.sale.tetris.data

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.common.tool.dp2px
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * The fragment must be attached when the adapter is built, because its context is unwrapped with
 * !! and a null context throws here.
 */
class AdapterGoodsSlide4ThreeDiv(fragmentContent: FragmentMvpBase<*, *, *>,
                                 val module: GoodsSlideEdtionModule
) :
    AdapterRecyclerBase<AdapterGoodsSlide4ThreeDiv.GoodsViewHolder, HomeGoodsGeneralModel>(fragmentContent.context!!, module.goodsList) {

    private val fragment: FragmentMvpBase<*, *, *>

    /**
     * Width in pixels of one card and of its square image, fixed for the adapter's lifetime.
     */
    private val itemWidth: Int//图片区域宽

    init {
        fragment = fragmentContent

        val screenWidth = ScreenManager.getInstance().screenWidth
        // Example at density 3 on a 1080px screen: 40dp is 120px and 16dp is 48px, so 1080 - 120 -
        // 48 = 912, and 912 / 3 = 304px per card. Integer division drops any remainder.
        val itemWidthWithPadding = screenWidth - context.dp2px(40F)
        val itemWidthReal = itemWidthWithPadding - context.dp2px(16F)
        itemWidth = itemWidthReal / 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view = layoutInflater.inflate(R.layout.item_edtion_goods_slide_three_division, parent, false)
        return GoodsViewHolder(view)
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Layout params are reapplied on every bind because a recycled holder's views may carry
        // sizes set elsewhere.
        holder.applyLayoutParams()//布局参数

        val model = list[position]
        val imgUrl = model.wholeImgLink

        // The load is bound to the fragment, and picSuffix3 from the server config is passed along
        // with wholeImgLink to build the final image URL.
        GlideLoader.getInstance().load(BusinessUtils.buildImageUrl(
                imgUrl, ServerConfigPrefs.getInstance().picSuffix3))
                .fragment(fragment)
                .placeholder(PlaceHolderFactory.create(context))
                .into(holder.ivGoodsImg)

        ViewUtils.setText(holder.tvGoodsPrice, PriceManager.getInstance().getShowPriceWithSymbol(model.currency, getDisplayPrice(model)))

        this.setupItemLayout(holder.clEditGoods, position)

        // The consumer fills the tracking map only when the exposure helper asks for it, so it
        // keeps this card's model and position.
        BusinessAnalytics.setExposureData4View(holder, position, holder.ivGoodsImg, ExposureConsumer<Any>(model,this,position))
    }

    private fun setupItemLayout(layout: ConstraintLayout, position: Int) {
        // The cast throws if the fragment does not implement View.OnClickListener. The fragment's
        // handler is expected to read back the module and position tags set below.
        layout.setOnClickListener(fragment as View.OnClickListener)
        layout.setTag(R.id.rv_module, module)
        layout.setTag(R.id.rv_position, position)

        // For example, edtionId 5, moduleId 12 and position 2 give the parts P5, M12 and L2.
        BusinessSpm.setSpmItemValue2View(layout, BusinessSpm.createSpmItemValue(
                "P" + module.edtionId, "M" + module.moduleId, "L" + position))
    }

    /**
     * Because && binds tighter than ||, the promote price wins when it is above zero and below the
     * shop price, or whenever the module is a new-user free gift. Promote 8 against shop 10 gives
     * 8, promote 12 against shop 10 gives 10, and promote 0 with free gifts gives 0.
     */
    private fun getDisplayPrice(model: GoodsGeneralModel): Double {
        return if (model.promotePrice > 0 && model.promotePrice < model.shopPrice
                || module.isNewUserFreeGifts) model.promotePrice else model.shopPrice
    }

    inner class GoodsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        init {
            ButterKnife.bind(this, itemView)
        }

        @BindView(R.id.cl_edtion_goods_slide)
        lateinit var clEditGoods: ConstraintLayout

        @BindView(R.id.iv_goods_img)
        lateinit var ivGoodsImg: ImageView

        @BindView(R.id.tv_item_goods_price)
        lateinit var tvGoodsPrice: TextView

        fun applyLayoutParams() {
            // Sets the root width to the shared card width and lets the height wrap the content.
            containerView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Makes the image a square, itemWidth on each side.
            ivGoodsImg.layoutParams = ConstraintLayout.LayoutParams(itemWidth, itemWidth)
        }

    }

    private class ExposureConsumer<T>(private val model: HomeGoodsGeneralModel,
                                      private val div: AdapterGoodsSlide4ThreeDiv,
                                      private val position: Int): Consumer2<MutableMap<String, Any?>> {
        override fun accept(map: MutableMap<String, Any?>) {
            putExposureData(map)
        }

        fun putExposureData(map: MutableMap<String, Any?>) {
            // Only landType 0 adds an explicit event name. Other land types leave that key unset.
            if (div.module.landType == 0) {
                map["c_evt_name"] = "goods_cover_impression"
            }
            map["gid"] = model.goodsId
            map["pos"] = position
            map["alt"] = model.biTrackingCode
            map["spm"] = BusinessSpm.createSpmItemValue("P" + div.module.edtionId, "M" + div.module.moduleId, "L" + position)
        }
    }

}
