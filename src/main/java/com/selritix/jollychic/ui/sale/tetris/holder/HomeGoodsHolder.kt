/*
 * Binds one goods card in a general product grid: an image sized to a ratio, the name, price, top
 * and bottom labels, rating, the wish-list heart and the click targets. bind drives these steps in
 * order. Each view is reached through findCachedView, which looks it up in the container once and
 * remembers it by id. bindActions replaces the ids of the heart icon and of the root view with
 * click ids, so later binds reach the heart only through the cache filled on the first bind.
 * Clicks on both go to one shared listener, with the goods model and position stored as view tags.
 */
package com.selritix.jollychic.ui.sale.tetris.holder

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.business.GoodsBottomLabelBuilder
import com.selritix.jollychic.ui.sale.category.applyImageRatio
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsLabelInfoModel
import com.selritix.jollychic.ui.sale.common.entity.goods.HomeGoodsGeneralModel
import com.selritix.jollychic.ui.widget.HomeGoodsPriceView
import com.selritix.jollychic.ui.widget.ImageViewForGoodsListNew
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * @desc 通用页商品生成器
 */
class HomeGoodsHolder(
        private val context: Context,
        private val onClickListener: View.OnClickListener,
        private val imgShowType: Int,
        itemView: View) : BaseViewHolder(itemView) {

    /**
     * Maps a layout id to its view; it is created on the first lookup and never cleared, so views
     * whose ids are later replaced stay reachable under their original id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun bind(goodsModel: HomeGoodsGeneralModel, position: Int) {
        loadGoodsImage(goodsModel)
        bindText(goodsModel)
        (findCachedView(R.id.iv_item_goods_like) as ImageView).setImageResource(if (goodsModel.isWished) {
            R.drawable.ic_goods_list_like_stroke
        } else {
            R.drawable.ic_goods_list_un_like_stroke
        })
        // Must run after the heart is looked up above: that first lookup caches the heart under
        // its layout id before this call renames it.
        bindActions(goodsModel, position)
    }

    /**
     * 加载商品图片
     */
    private fun loadGoodsImage(model: HomeGoodsGeneralModel) {
        // The view is sized from imgShowType and the model's ratio before the image is requested.
        applyImageRatio(
                findCachedView(R.id.iv_item_goods_img) as ImageViewForGoodsListNew,
                imgShowType,
                model.imgeRatio)
        GlideLoader.getInstance().load(getImageUrl(model)).with(context)
                .placeholder(PlaceHolderFactory.create(context))
                .into(findCachedView(R.id.iv_item_goods_img) as ImageViewForGoodsListNew)
    }

    /**
     * 设置商品名称等文本
     */
    private fun bindText(model: HomeGoodsGeneralModel) {
        (findCachedView(R.id.tv_item_goods_name) as TextView).text = model.goodsName
        bindPrice(model)
        bindLabels(model)
        bindRating(model)
        scaleForDensity()
    }

    private fun bindPrice(model: HomeGoodsGeneralModel) {
        (findCachedView(R.id.v_goods_price) as HomeGoodsPriceView).showGoodsPrice(model)
    }

    private fun bindLabels(model: HomeGoodsGeneralModel) {
        findCachedView(R.id.tv_item_goods_top_label).also { textView ->
            (textView as TextView).also {
                val labelInfo = getTopLabelInfo(model)
                if (labelInfo != null) {
                    it.visibility = View.VISIBLE
                    it.text = labelInfo.text
                    it.background = GoodsBottomLabelBuilder.createLabelBackground(labelInfo)
                    it.setTextColor(ToolViewExt.parseColor(labelInfo.fontColor))
                } else {
                    it.visibility = View.GONE
                }
            }
        }

        val disShow = model.discountShow
        // An empty discount text hides this label but keeps its space (INVISIBLE), unlike the top
        // label and the fbj image, which are removed from the layout (GONE).
        ViewUtils.setVisibility(if (StringUtils.isEmpty(disShow)) View.INVISIBLE else View.VISIBLE, (findCachedView(R.id.tv_item_goods_bottom_label1)) as AppCompatTextView)
        ViewUtils.setText((findCachedView(R.id.tv_item_goods_bottom_label1)) as AppCompatTextView, disShow)

        // Example: a coupon text wins; with no coupon but a valid warnStockNum, the in-stock tip
        // is shown; with neither, the label is blank and invisible.
        val bottomText = getBottomLabelText(model)
        (findCachedView(R.id.tv_item_goods_bottom_label2) as AppCompatTextView).visibility = if(StringUtils.isNotEmpty(bottomText)) View.VISIBLE else View.INVISIBLE
        (findCachedView(R.id.tv_item_goods_bottom_label2) as AppCompatTextView).text = bottomText

        if (StringUtils.isNotEmpty(model.fbjImgUrl)) {
            (findCachedView(R.id.iv_item_goods_bottom_label_fbj) as ImageView).visibility = View.VISIBLE
            GlideLoader.getInstance().load(model.fbjImgUrl).with(context).into(findCachedView(R.id.iv_item_goods_bottom_label_fbj) as ImageView)
        } else {
            (findCachedView(R.id.iv_item_goods_bottom_label_fbj) as ImageView).visibility = View.GONE
        }
    }

    private fun bindRating(model: HomeGoodsGeneralModel) {
        (findCachedView(R.id.pb_rating) as ProgressBar).progress = BusinessUtils.calcPercent(model.star, 5)
    }

    /**
     * 设置商品相关点击事件
     *
     * @param position 位置
     */
    private fun bindActions(model: HomeGoodsGeneralModel, position: Int) {
        (findCachedView(R.id.iv_item_goods_like) as ImageView).run {
            // The position, a like type of 1 and the goods model ride on the heart as tags for the
            // shared listener; the listener is attached only once.
            tag = position
            setTag(R.id.v_tag_like_type, 1)
            setTag(R.id.v_tag_goods, model)
            id = R.id.click_id_item_goods_like
            if (!this.hasOnClickListeners()) {
                setOnClickListener(onClickListener)
            }
        }
        // The root view carries the same model and position under its own tag keys and gets the
        // listener only when hasClick reports none yet.
        itemView.setTag(R.id.key_tag_glide_goods_image, model)
        itemView.setTag(R.id.v_tag_recycler_item_position, position)
        itemView.id = R.id.click_id_item_goods_container
        if (!hasClick()) {
            ViewUtils.bindClickListener(onClickListener, itemView)
        }
    }

    private fun getBottomLabelText(model: HomeGoodsGeneralModel): String {
        model.couponStr.run {
            if (!this.isNullOrEmpty()) {
                return this
            }
        }

        // Reached only when couponStr is null or empty.
        return if (BusinessUtils.isValidLevel(model.warnStockNum)) {
            context.getString(R.string.shopbag_in_stock_tip, model.warnStockNum.toString())
        } else {
            ""
        }
    }

    /**
     * 根据图片设置的不同分辨率等级适配密度
     */
    private fun scaleForDensity() {
        val dm = context.resources.displayMetrics
        // On devices at or below high density (240 dpi), the rating bar and the fbj image are
        // drawn at 90%: the bar shrinks toward its top-left corner, and the image shrinks toward
        // its top-right because its pivot is set to its width.
        if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            (findCachedView(R.id.pb_rating) as ProgressBar).run {
                scaleX = 0.9f
                scaleY = 0.9f
                pivotX = 0f
                pivotY = 0f
            }
            (findCachedView(R.id.iv_item_goods_bottom_label_fbj) as ImageView).run {
                scaleX = 0.9f
                scaleY = 0.9f
                pivotX = width.toFloat()
                pivotY = 0f
            }
        }
    }

    /**
     * 获取商品图片url
     *
     * @param model 通用模型
     */
    private fun getImageUrl(model: HomeGoodsGeneralModel): String? {
        return when {
            // A non-empty imgUrl is used as is; otherwise the URL is built from wholeImgLink with
            // the picture suffix from the server config.
            model.imgUrl.isNullOrEmpty() -> {
                BusinessUtils.buildImageUrl(model.wholeImgLink, ServerConfigPrefs.getInstance().getPicSuffix4())
            }
            else -> model.imgUrl
        }
    }

    /**
     * 获取左上角标签数据模型信息
     */
    private fun getTopLabelInfo(model: HomeGoodsGeneralModel): GoodsLabelInfoModel? {
        // leftLabelInfo takes precedence and topLeftLabelInfo is the fallback; null on both hides
        // the top label.
        return model.leftLabelInfo ?: model.topLeftLabelInfo
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry counts as a miss, so the view is searched for again.
        var view = viewCache!![id]
        if (view == null) {
            // An id not found in the container, or a null container, returns null without caching;
            // callers cast the result to a non-null view type, so every id they pass must exist in
            // the layout.
            view = containerView?.findViewById(id) ?: return null
            viewCache!![id] = view
        }
        return view
    }
}
