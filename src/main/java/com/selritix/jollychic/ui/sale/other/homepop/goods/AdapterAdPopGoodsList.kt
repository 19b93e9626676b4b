/*
 * Binds the popup's goods into list rows, each with a square product image and up to two prices.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, and these hand off to createItem and
 * bindItem. bindItem resizes the row through ViewHolder.applyLayout and loads the image. It then
 * picks which price to show from the item's promotePrice and the two flags passed in by the
 * presenter.
 */
package com.selritix.jollychic.ui.sale.other.homepop.goods

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.ad.AdvertDataModel
import com.selritix.jollychic.ui.sale.other.homepop.FragmentDialogAdPop

/**
 * Adapter - Ad Pop Goods List
 */
internal class AdapterAdPopGoodsList(
    private val baseView: FragmentDialogAdPop,
    goodsList: List<AdvertDataModel>,
    private val isShowShopPrice: Boolean,
    private val isFreeGit: Boolean
) : AdapterRecyclerBase<RecyclerView.ViewHolder, AdvertDataModel>(baseView.activityCtx, goodsList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createItem(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItem is the only place this adapter creates holders.
        bindItem(holder as ViewHolder, position)
    }

    fun createItem(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = layoutInflater
        val binding = inflater.inflate(R.layout.item_recycler_ad_pop_goods, parent, false)
        return ViewHolder(binding)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs on every bind, so recycled holders get the row height and image size applied
        // again.
        holder.applyLayout()
        val item = list[position]

        // The image URL gets the server-configured picSuffix3 before loading.
        val wholeImgLink = BusinessUtils.buildImageUrl(item.wholeImgLink, ServerConfigPrefs.getInstance().picSuffix3)
        GlideLoader.getInstance().load(wholeImgLink).with(baseView).into(holder.ivImg)

        //设置价格
        if (isFreeGit || !DoubleUtil.isEqual(item.promotePrice, 0.0)) {
            val promotePrice = PriceManager.getInstance().getShowPriceWithSymbol(item.currency, item.promotePrice)
            ViewUtils.setText(holder.tvPromotePrice, promotePrice)

            if (isShowShopPrice) {
                ViewUtils.show(holder.tvShopPrice)
                setStrikethroughPrice(holder.tvShopPrice, item.currency, item.shopPrice)
            } else {
                ViewUtils.hide(holder.tvShopPrice)
            }
        } else {
            val shopPrice = PriceManager.getInstance().getShowPriceWithSymbol(item.currency, item.shopPrice)
            ViewUtils.setText(holder.tvPromotePrice, shopPrice)
            ViewUtils.hide(holder.tvShopPrice)
        }
    }

    private fun setStrikethroughPrice(view: TextView, currency: String, price: Double) {
        val priceStr = PriceManager.getInstance().getShowPriceWithSymbol(currency, price)
        val spannable = SpannableString(priceStr)
        // The strikethrough covers the whole formatted string, from index 0 to its length.
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ViewUtils.setText(view, spannable)
    }

    //==================================================item==================================================

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.iv_item_ad_pop_goods_img)
        lateinit var ivImg: ImageView

        @BindView(R.id.tv_item_ad_pop_goods_promote_price)
        lateinit var tvPromotePrice: TextView

        @BindView(R.id.tv_item_ad_pop_goods_shop_price)
        lateinit var tvShopPrice: TextView

        /**
         * This is a third of 210 dp in pixels, and it serves as both the row height and the image
         * side. For example, if dp2px returns 420 px, each row and each image is 140 px.
         */
        private val itemSize = DensityUtil.dp2px(this@AdapterAdPopGoodsList.context, 210f) / 3

        init {
            // This fills the @BindView fields, which must not be read before it runs.
            ButterKnife.bind(this, itemView)
        }

        fun applyLayout() {
            // These new params replace the ones inflated from XML, so any margins or constraints
            // the XML set on these views are dropped. The image is then pinned only to the
            // container's top and start.
            containerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemSize)
            ivImg.layoutParams = ConstraintLayout.LayoutParams(itemSize, itemSize).apply {
                topToTop = R.id.cl_item_ad_pop_goods_container
                startToStart = R.id.cl_item_ad_pop_goods_container
            }
        }

    }

}
