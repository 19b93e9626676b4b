/*
 * Shows a group-buying goods list from a GroupEdtionModel as a RecyclerView, with one row per
 * goods item and one trailing "view more" row whenever there are goods. The item count, view type
 * and bind steps all use the same rule: a position below the list size is a goods row, otherwise
 * it is the view-more row. Goods rows load an image, a group price, a struck-through shop price
 * and a badge, and register exposure analytics. Both row kinds route clicks to the owning fragment
 * and get an spm value built from the edition id, module id and position.
 */
package com.selritix.jollychic.ui.sale.tetris.data

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.tetris.model.EdtionGroupGoodsModel
import com.selritix.jollychic.ui.sale.tetris.model.module.GroupEdtionModel
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * 拼团商品列表适配器
 */
class AdapterEdtionGroupGoods(val fragment: FragmentMvpBase<*, *, *>, val groupEdtionModel: GroupEdtionModel):
        AdapterRecyclerBase<BaseViewHolder, EdtionGroupGoodsModel>(fragment.getActivityCtx(),
                groupEdtionModel.homeGroupBuyingInfo?.goodsList) {

    /**
     * The goods type is 1 and the view-more type is 0; only these two values are produced by
     * getItemViewType.
     */
    private companion object {
        const val VIEW_TYPE_GOODS = 0x01
        const val VIEW_TYPE_VIEW_MORE = 0x00
    }

    /**
     * Any view type other than VIEW_TYPE_GOODS gets the view-more layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var vh: BaseViewHolder
        if (viewType == VIEW_TYPE_GOODS) {
            val view = layoutInflater.inflate(R.layout.item_edtion_group_goods, parent, false)
            vh = EdtionGroupGoodsViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.item_edtion_group_view_more, parent, false)
            vh = ViewMoreHolder(view)
        }
        return vh
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == VIEW_TYPE_GOODS) {
            // Indexing the list is valid here because the goods type is returned only when
            // position < list.size.
            val model = list[position]
            (holder as EdtionGroupGoodsViewHolder).bindData(model)

            val itemView = holder.itemView
            bindExposure(itemView, position, model)
        } else {
            holder as ViewMoreHolder
            // The fragment must implement View.OnClickListener, otherwise this cast throws
            // ClassCastException.
            holder.tvViewMore.setOnClickListener(fragment as View.OnClickListener)
        }

        // For edtionId 7, moduleId 3 and position 2, the parts passed are "P7", "M3" and "L2"; the
        // view-more row gets one too, at position list.size.
        BusinessSpm.setSpmItemValue2View(holder.getContainerView(),
                BusinessSpm.createSpmItemValue(
                        "P${groupEdtionModel.edtionId}",
                        "M${groupEdtionModel.moduleId}",
                        "L${position}"
                ))
    }

    /**
     * With 4 goods the count is 5: positions 0–3 are goods and position 4 is "view more"; an empty
     * list falls back to the base count.
     */
    override fun getItemCount(): Int {
        // 有商品时末尾多出一个“查看更多”项
        return if (CollectionUtil.getSize(list) > 0) {
            CollectionUtil.getSize(list) + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < list.size) {
            VIEW_TYPE_GOODS
        } else {
            VIEW_TYPE_VIEW_MORE
        }
    }

    /**
     * Registers the data reported when the goods view is exposed: the goods id, a fixed event
     * name, and the same spm value that onBindViewHolder sets on the row.
     */
    private fun bindExposure(view: View, position: Int, goodsModel: EdtionGroupGoodsModel) {
        BusinessAnalytics.setExposureData4View(this, position, view, object: Consumer2<MutableMap<String, Any?>> {
            override fun accept(map: MutableMap<String, Any?>) {
                map.let {
                    it["gid"] = goodsModel.goodsId
                    it["c_evt_name"] = "goods_cover_impression"
                    it["spm"] = BusinessSpm.createSpmItemValue(
                            "P${groupEdtionModel.edtionId}",
                            "M${groupEdtionModel.moduleId}",
                            "L${position}"
                    )
                }
            }
        })
    }

    /**
     * Holder for one goods row; its views are bound by ButterKnife in init, so they are ready
     * before bindData runs.
     */
    inner class EdtionGroupGoodsViewHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.cl_item_group_container)
        lateinit var clContainer: ConstraintLayout

        @BindView(R.id.iv_group_goods_img)
        lateinit var ivGoods: ImageView

        @BindView(R.id.tv_group_price)
        lateinit var tvGroupPrice: AppCompatTextView

        @BindView(R.id.tv_shop_price)
        lateinit var tvShopPrice: TextView

        @BindView(R.id.tv_group_lowest_price)
        lateinit var tvLowestPrice: AppCompatTextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Builds the image URL from the goods image link and the server's picSuffix3, and loads it
         * tied to the fragment with a placeholder. Both prices are formatted with the goods' own
         * currency.
         */
        fun bindData(groupGoodsModel: EdtionGroupGoodsModel) {
            val wholeImgLink = groupGoodsModel.wholeImgLink
            val url = BusinessUtils.buildImageUrl(wholeImgLink, ServerConfigPrefs.getInstance().picSuffix3)
            GlideLoader.getInstance().load(url).requestFragment(fragment).placeholder(PlaceHolderFactory.create(this@AdapterEdtionGroupGoods.getContext())).build().into(ivGoods)

            ViewUtils.setText(tvGroupPrice, PriceManager.getInstance().getShowPriceWithSymbol(groupGoodsModel.currency,groupGoodsModel.promotePrice))

            val string: SpannableString = SpannableString(PriceManager.getInstance().getShowPriceWithSymbol(groupGoodsModel.currency,groupGoodsModel.shopPrice))
            // The strikethrough spans the whole formatted shop price, from index 0 to its length.
            string.setSpan(StrikethroughSpan(), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ViewUtils.setText(tvShopPrice, string)

            val text = groupGoodsModel.bpgText
            val bgColor = groupGoodsModel.bpgBgColor
            val textColor = groupGoodsModel.bpgTextColor
            // The badge text and its colours come from the model, passed with a fixed "#333333"
            // value.
            BusinessUtils.bindTextView(tvLowestPrice, text, bgColor, textColor, "#333333")

            // The model is stored under key_item_tag on the container, the same view whose clicks
            // are sent to the fragment below.
            ViewUtils.setTagWithKey(clContainer, R.id.key_item_tag, groupGoodsModel);
            ViewUtils.bindClickListener(fragment as View.OnClickListener, clContainer)
        }
    }

    /**
     * Holder for the trailing row; its click listener is set in onBindViewHolder, not here.
     */
    inner class ViewMoreHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.tv_item_group_more)
        lateinit var tvViewMore: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
