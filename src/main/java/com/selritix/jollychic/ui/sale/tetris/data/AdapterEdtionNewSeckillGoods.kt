/*
 * Shows the goods of a NewSecKillEdtionModule as RecyclerView cells and adds one trailing "view
 * more" cell when the module has more than four goods. getItemCount decides how many slots there
 * are. getItemViewType splits positions into goods cells (1) and the trailing cell (0), and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder fills each cell and tags it
 * with an SPM value, and goods cells also get exposure data. Clicks are not handled here: the
 * holders store the ad info and goods model as view tags and send clicks to the fragment, so the
 * fragment must implement View.OnClickListener.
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
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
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
import com.selritix.jollychic.ui.sale.tetris.model.module.NewSecKillEdtionModule
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionNewSeckillGoodsModel
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * The adapter's list is the module's seckillGoodsList. The fragment supplies the context, the
 * Glide lifecycle and the click listener.
 */
class AdapterEdtionNewSeckillGoods(
    val fragment: FragmentMvpBase<*, *, *>,
    val secKillEdtionModule: NewSecKillEdtionModule):
    AdapterRecyclerBase<BaseViewHolder, EdtionNewSeckillGoodsModel?>(fragment.activityCtx, secKillEdtionModule.seckillGoodsList) {

    override fun getItemCount(): Int {
        // Example: with 6 goods there are 7 slots, and position 6 is the view-more cell. With 4 or
        // fewer goods no extra slot is added.
        return if (CollectionUtil.size(list) > 4) {
            // one extra trailing slot for the "view more" item
            CollectionUtil.size(list) + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position can only reach list.size when getItemCount added the extra slot, so type 0
        // appears only when there are more than four goods.
        return if (position < list.size) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            EdtionSecKillGoodsViewHolder(layoutInflater.inflate(R.layout.item_edtion_sec_kill_goods, parent, false))
        } else {
            ViewMoreHolder(layoutInflater.inflate(R.layout.item_edtion_sec_kill_view_more, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        if (getItemViewType(position) == 1) {
            // A null entry still occupies a slot, but it gets no image, price, tags or exposure
            // data, so a recycled holder keeps its earlier content.
            list[position]?.let {
                (holder as EdtionSecKillGoodsViewHolder).bind(it, secKillEdtionModule)
                val itemView = holder.itemView
                bindExposureData(itemView, position, it)
            }
        } else {
            (holder as ViewMoreHolder).bind(secKillEdtionModule.adInfo)
        }

        // Every cell, including the view-more cell, gets a value of the form P<edtionId>,
        // M<moduleId>, L<position>; position 2, for example, gives "L2".
        BusinessSpm.setSpmItemValue2View(
            holder.containerView,
            BusinessSpm.createSpmItemValue("P" + secKillEdtionModule.edtionId,
                "M" + secKillEdtionModule.moduleId, "L" + position)
        )
    }

    private fun bindExposureData(view: View, position: Int, goodsModel: EdtionNewSeckillGoodsModel){
        // The consumer fills the map later, when exposure is reported. It rebuilds the same SPM
        // value that onBindViewHolder sets on the view, so both carry the same position.
        BusinessAnalytics.setExposureData4View(this, position, view, object : Consumer2<MutableMap<String?, Any?>> {
            override fun accept(map: MutableMap<String?, Any?>) {
                map["c_evt_name"] = "goods_cover_impression"
                map["gid"] = goodsModel.goodsId
                map["spm"] =
                    BusinessSpm.createSpmItemValue("P" + secKillEdtionModule.edtionId,
                        "M" + secKillEdtionModule.moduleId, "L" + position)
                map["pos"] = position
                map["alt"] = goodsModel.trackCode
            }
        })
    }

    inner class EdtionSecKillGoodsViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.cl_item_sec_kill_container) lateinit var clContainer: ConstraintLayout
        @BindView(R.id.iv_sec_kill_goods) lateinit var ivGoods: ImageView
        @BindView(R.id.tv_sec_kill_price) lateinit var tvPrice: TextView

        private var itemWidth: Int = 0
        init {
            ButterKnife.bind(this, itemView)

            val screenWidth = ScreenManager.getInstance().screenWidth
            // The width leaves 42dp of the screen unused and divides the rest by 3.5. Example: a
            // 1080px screen where 42dp is 126px gives (1080 - 126) / 3.5 = 272.57, which truncates
            // to 272px.
            itemWidth = ((screenWidth - DensityUtil.dpToPx(fragment.activityCtx, 42f)) / 3.5f).toInt()
            setImageSize()
        }

        private fun setImageSize() {
            // square goods image, itemWidth on each side
            val layoutParams = ivGoods.layoutParams
            // The layout params are changed in place during init, before the view is laid out, so
            // no requestLayout call is made.
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth
        }

        fun bind(seckillGoodsModel: EdtionNewSeckillGoodsModel, secKillEdtionModule: NewSecKillEdtionModule) {
            val wholeImgLink = seckillGoodsModel.wholeImgLink
            val picSuffix3 = ServerConfigPrefs.getInstance().picSuffix3
            val imageUrl = BusinessUtils.buildImageUrl(wholeImgLink, picSuffix3)
            GlideLoader.getInstance().load(imageUrl)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(this@AdapterEdtionNewSeckillGoods.context))
                .build()
                .into(ivGoods)

            // When the price is zero or negative, the text is cleared so that a recycled holder
            // does not show an earlier item's price.
            if (seckillGoodsModel.promotePrice > 0) {
                ViewUtils.setText(
                    tvPrice,
                    PriceManager.getInstance()
                        .getShowPriceWithSymbol(secKillEdtionModule.currency, seckillGoodsModel.promotePrice)
                )
            } else {
                ViewUtils.setText(tvPrice, "")
            }

            // The click handler reads these tags instead of a position. Both holders use the same
            // ad-image key, so the same handler can serve both kinds of cell.
            ViewUtils.setTagWithKey(clContainer, R.id.key_tag_glide_ad_image, secKillEdtionModule.adInfo)
            ViewUtils.setTagWithKey(clContainer, R.id.key_item_tag, seckillGoodsModel)
            // The cast throws ClassCastException if the fragment does not implement
            // View.OnClickListener.
            ViewUtils.bindClickListener(fragment as View.OnClickListener, clContainer)
        }
    }

    inner class ViewMoreHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_item_sec_kill_more) lateinit var tvViewMore: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(model: EdtionImageDataModel?) {
            // The view-more cell stores only the module's adInfo, which may be null, and no goods
            // model.
            ViewUtils.setTagWithKey(tvViewMore, R.id.key_tag_glide_ad_image, model)
            ViewUtils.bindClickListener(fragment as View.OnClickListener, tvViewMore)
        }
    }

    companion object
}
