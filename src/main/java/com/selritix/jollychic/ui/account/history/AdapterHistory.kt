/*
 * Shows one flat list of HistoryGoodsModel. Entries flagged as time titles become timeline headers
 * (view type 1), and all other entries become goods rows (view type 2). Goods rows switch between
 * a delete checkbox and a "more like this" button based on edit mode. They load a normal or
 * grayscale image based on sale state and send clicks to one shared listener, with data stored in
 * view tags. Analytics and SPM positions count goods rows only, skipping headers. Edit mode and
 * deleted ids are pushed in by the caller and read only when a row is bound.
 */
package com.selritix.jollychic.ui.account.history

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.ui.account.history.entity.HistoryGoodsModel
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory
import com.selritix.jollychic.ui.widget.transform.GrayscaleTransformation

class AdapterHistory(context: Context,
                     list: List<HistoryGoodsModel>,
                     private val onClickListener: View.OnClickListener): AdapterRecyclerBase<BaseViewHolder, HistoryGoodsModel>(context, list) {

    /**
     * Read only inside bind. setEditMode does not redraw rows, so visible rows change only when
     * they are bound again.
     */
    private var editMode: Boolean = false
    /**
     * Keyed by goodsId. While it is null, every goods checkbox is drawn checked. Once set, a row
     * is checked only if its id maps to a non-zero value, because get returns 0 for an absent key.
     */
    private var deletedIds: SparseIntArray? = null

    fun getViewClickListener(): View.OnClickListener {
        return onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Type 1 comes from getItemViewType for time-title entries. Every other type inflates
            // a goods row.
            1 -> {    //show time line
                val view = layoutInflater.inflate(R.layout.listitem_fragment_history_timeline, parent, false)
                HistoryTimeLineViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_history_goods, parent, false)
                HistoryGoodsViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // The cast below relies on getItemViewType returning the same type that onCreateViewHolder
        // used for this holder.
        super.onBindViewHolder(viewHolder, position)

        if (getItemViewType(position) == 1) {
            val timeLineViewHolder = viewHolder as HistoryTimeLineViewHolder
            timeLineViewHolder.setTime(list[position].getLastViewTime())
        } else {
            val holder = viewHolder as HistoryGoodsViewHolder
            val item = list[position]
            holder.bind(item)
            // The button's SPM value uses the raw adapter position, which counts headers. The
            // container uses the goods-only count. For [header, goods, header, goods] at position
            // 3, the button gets "L3" and the container gets "L2".
            BusinessSpm.setSpmItemValue2View(holder.btnMoreLike, BusinessSpm.createSpmItemValue("HIST", "LIST", "L" + position))
            BusinessSpm.setSpmItemValue2View(holder.itemGoodsContainer, BusinessSpm.createSpmItemValue("HIST", "LIST", "L" + (countGoodsBefore(position))))
            setExposure(position, holder.itemView, item)
        }
    }

    fun setEditMode(mode: Boolean) {
        editMode = mode
    }

    fun isEditMode(): Boolean {
        return editMode
    }

    fun getGoodsCount(): Int {
        // Headers are excluded, so this counts goods only.
        return list.filter { !(it.isTimeTitle()) }.size
    }

    override fun getItemViewType(position: Int): Int {
        val itemModel = list.get(position)
        //为时间线设置viewType
        return if (itemModel.isTimeTitle()) {
            1
        } else {
            2
        }
    }

    private fun setExposure(position: Int, view: View, item: HistoryGoodsModel?) {
        if (item == null) return

        // The lambda fills the exposure map with the goods id, the goods-only position, the last
        // view time, the formatted price range and the same SPM value the container carries.
        BusinessAnalytics.setExposureData4View (this, position, view) { map ->
            map["gid"] = item.goodsId
            map["pos"] = countGoodsBefore(position)
            map["lbl"] = item.lastViewTime
            map["prc"] = BusinessUtils.formatPriceRange (item.shopPrice, item.promotePrice)
            map["spm"] = BusinessSpm.createSpmItemValue("HIST", "LIST", "L" + countGoodsBefore(position))
        }
    }

    private fun countGoodsBefore(position: Int): Int {
        // The range includes position itself, so the count is 1-based for a goods row. For
        // [header, goods, goods], position 2 gives 2. Each call walks every earlier row.
        return (0..position).count { getItemViewType(it) == 2 }
    }

    fun setDeletedIds(deletedIdsSa: SparseIntArray) {
        deletedIds = deletedIdsSa
    }

    fun clearDeletedIds() {
        deletedIds?.clear()
    }

    fun getItem(position: Int): HistoryGoodsModel? {
        // Returns null for an empty list or a position at or past the end.
        return if (list.isNullOrEmpty() || list.size <= position) {
            null
        } else list[position]
    }

    //历史记录显示第一层列表项的ViewHolder
    inner class HistoryTimeLineViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_history_item_time)
        lateinit var tvHistoryTimeLine: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Fills the header label with the entry's last view time.
         */
        internal fun setTime(text: String) {
            tvHistoryTimeLine.text = text
        }
    }

    //历史记录显示第二层详情的显示
    inner class HistoryGoodsViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Exposes the container so the adapter can attach its SPM value.
         */
        val itemGoodsContainer: View
            get() = llItemGoodsContainer

        @BindView(R.id.list_item_history_goods_container)
        lateinit var llItemGoodsContainer: View

        @BindView(R.id.cb_history_check_item)
        internal lateinit var cbDelete: AppCompatCheckBox

        @BindView(R.id.iv_goods)
        lateinit var ivGoods: ImageView
        @BindView(R.id.tv_goods_price)
        lateinit var tvPrice: TextView
        @BindView(R.id.tv_title)
        lateinit var tvGoodsName: TextViewForLeftBitmap

        @BindView(R.id.tv_item_goods_out_stock)
        lateinit var tvOutStock: TextView

        @BindView(R.id.tv_history_more_like_this)
        internal lateinit var btnMoreLike: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        internal fun bind(model: HistoryGoodsModel) {
            //set edit state checkbox
            ViewUtils.setVisibility(if (isEditMode()) View.VISIBLE else View.GONE, cbDelete)
            ViewUtils.setVisibility(if (isEditMode()) View.GONE else View.VISIBLE, btnMoreLike)
            val ids = deletedIds
            // With no deleted-id map, the checkbox defaults to checked. Otherwise it is checked
            // only when this goodsId has a non-zero entry.
            val deletedListLast = ids == null || ids.get(model.goodsId) != 0
            cbDelete.isChecked = deletedListLast

            tvGoodsName.setText(model.isMarkaVIPGoods, model.goodsName)

            val imageUrl = BusinessUtils.buildImageUrl(model.wholeImgLink, ServerConfig.getInstance().picSuffix3)
            // Items not on sale get a grayscale image, a hidden price and an out-of-stock label.
            // Items on sale keep full colour and show the price.
            if (model.isOnSale) {
                loadImage(imageUrl, model)
            } else {
                loadGrayImage(imageUrl)
            }
            bindClicks(model)

        }

        private fun bindClicks(model: HistoryGoodsModel) {
            llItemGoodsContainer.setOnClickListener(getViewClickListener())
            btnMoreLike.setOnClickListener(getViewClickListener())
            // The shared listener gets the whole model from the container tag and only the goods
            // id from the button tag.
            llItemGoodsContainer.tag = model
            btnMoreLike.tag = model.goodsId
        }

        private fun loadGrayImage(imageUrl: String) {
            GlideLoader.getInstance()
                .load(imageUrl)
                .with(context)
                    .transform(GrayscaleTransformation())
                    .placeholder(PlaceHolderFactory.create(context)).into(ivGoods)
            // Holders are recycled, so each image path sets the price and stock views both ways.
            // Otherwise values from an earlier row would remain.
            tvPrice.visibility = View.GONE
            tvOutStock.text = context.getString(R.string.out_of_stock)
            tvOutStock.visibility = View.VISIBLE
        }

        private fun loadImage(imageUrl: String, model: HistoryGoodsModel) {
            tvPrice.visibility = View.VISIBLE
            GlideLoader.getInstance()
                    .load(imageUrl)
                    .with(context)
                    .placeholder(PlaceHolderFactory.create(context)).into(ivGoods)
            // The stock hint appears only when BusinessUtils judges warnStockNum a valid level.
            // Otherwise it is hidden, clearing any label left by a recycled out-of-stock row.
            if (BusinessUtils.isValidLevel(model.warnStockNum)) {
                tvOutStock.visibility = View.VISIBLE
                tvOutStock.text = context.getString(R.string.shopbag_in_stock_tip, model.warnStockNum.toString())
            } else {
                tvOutStock.visibility = View.GONE
            }
            WishListHelper.setPriceText(context, model.shopPrice, model.promotePrice, tvPrice, model.currency)
        }
    }
}
