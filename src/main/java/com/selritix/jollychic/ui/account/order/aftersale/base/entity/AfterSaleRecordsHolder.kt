/*
 * Binds one row of an after-sale records list, filling it from either a return record
 * (showView4Return) or a repair record (showViewRepair). Both paths write the record number, the
 * time and the status line, then show the goods either as one detailed row (initGoodsInfoView) or
 * as a horizontal strip of images (showGoodsList, backed by the inner AdapterGoodsImg). The two
 * goods views are switched by hiding one and showing the other on each bind. The row's click goes
 * to the owning fragment, with the bound record stored in the view's tag. Spacing and text
 * direction follow the RTL flag from LanguageManager.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base.entity

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolTextExt
import com.selritix.jollychic.base.tool.other.SpannableStringTool
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean
import com.selritix.jollychic.ui.account.order.aftersale.base.FragmentAfterSaleRecordsBase
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity.OrderRepairModel
import com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity.OrderReturnBean
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsMapper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * A view holder class for after sale records
 */
class AfterSaleRecordsHolder(
    private val fragment: FragmentAfterSaleRecordsBase,
    itemView: View
) : BaseViewHolder(itemView) {

    /**
     * Activity context taken from the fragment; every string, color and dp conversion in this
     * holder and its inner classes resolves against it.
     */
    private val context: Context = fragment.activityCtx

    @BindView(R.id.tv_update_time)
    lateinit var tvUpdateTime: TextView
    @BindView(R.id.tv_order_state)
    lateinit var tvOrderState: TextView
    @BindView(R.id.tv_order_number)
    lateinit var tvOrderNumber: TextView
    @BindView(R.id.tv_order_button)
    lateinit var tvOrderButton: TextView
    @BindView(R.id.rl_item_my_order_goods)
    lateinit var rlOrderGoods: RelativeLayout
    @BindView(R.id.iv_item_order_goods)
    lateinit var ivGoods: ImageView
    @BindView(R.id.tv_item_order_goods_name)
    lateinit var tvGoodsName: TextView
    @BindView(R.id.tv_order_sku)
    lateinit var tvSku: TextView
    @BindView(R.id.tv_item_order_goods_num)
    lateinit var tvGoodsNumber: TextView
    @BindView(R.id.rv_goods_img)
    lateinit var rvGoodsImg: RecyclerView
    @BindView(R.id.cl_records_item)
    lateinit var clItem: ConstraintLayout

    private val calendarHelper = DateFormatter()
    private var adapterImgGoods: AdapterGoodsImg? = null

    /**
     * Binding must run first: the lateinit views below throw if they are read before ButterKnife
     * assigns them.
     */
    init {
        ButterKnife.bind(this, itemView)
        rvGoodsImg.layoutManager = ExceptionLinearLayoutManager(rvGoodsImg.context, AfterSaleRecordsHolder::class.java.simpleName).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        // Added once here rather than per bind, because each added decoration contributes its own
        // offsets and repeated adds would stack.
        rvGoodsImg.addItemDecoration(OrderGoodsDecoration())
        (rlOrderGoods.layoutParams as? RelativeLayout.LayoutParams)?.marginStart = DensityUtil.dp2px(context, 16f)
    }

    /**
     * Show return view
     */
    fun showView4Return(orderReturnBean: OrderReturnBean) {
        // The record id is formatted into the return_no string resource as text.
        tvOrderNumber.text = context.getString(R.string.return_no, orderReturnBean.returnedRecId.toString())

        // Return rows show the apply time under the update_time label, while repair rows use
        // updateTime.
        setTextView4Span(R.string.update_time, calendarHelper.formatTimestamp(orderReturnBean.applyTime), tvUpdateTime)
        setTextView4Span(R.string.order_state, orderReturnBean.returnStatusMsg, tvOrderState)

        // A list with more than one goods switches to the image strip, exactly one shows the
        // detailed row, and an empty or null list changes neither goods view.
        orderReturnBean.returnedOrderGoodsList?.let {
            if (it.isEmpty()) return@let
            if (it.size > 1) {
                showGoodsList(it)
                return@let
            }
            initGoodsInfoView(it.getOrNull(0))
        }

        // The fragment receives the click, and the tag is rewritten on every bind so a recycled
        // row always carries the record it currently shows.
        clItem.setOnClickListener(fragment)
        clItem.tag = orderReturnBean
    }

    /**
     * Show repair view
     */
    fun showViewRepair(orderRepairModel: OrderRepairModel) {
        tvOrderNumber.text = context.getString(R.string.maintenance_no, orderRepairModel.repairRecId.toString())

        setTextView4Span(R.string.update_time, calendarHelper.formatTimestamp(orderRepairModel.updateTime), tvUpdateTime)
        setTextView4Span(R.string.order_state, orderRepairModel.repairStatusMsg, tvOrderState)

        // Repair records hold a single goods entry, so this path only uses the detailed row.
        orderRepairModel.repairOrderGoods?.let { initGoodsInfoView(it) }
        showOrderButton(orderRepairModel)

        clItem.setOnClickListener(fragment)
        clItem.tag = orderRepairModel
    }

    /**
     * Show order button
     */
    private fun showOrderButton(orderRepairModel: OrderRepairModel) {
        // The first branch wins when both apply: "11" and "10" show confirm_received, "01" shows
        // review, and "00" or a null switch hides the button.
        when {
            orderRepairModel.actionSwitch?.startsWith("1") == true -> {
                initOrderButton(R.string.confirm_received)
            }
            orderRepairModel.actionSwitch?.endsWith("1") == true -> {
                initOrderButton(R.string.review)
            }
            else -> ViewUtils.hide(tvOrderButton)
        }
    }

    /**
     * Init order button
     */
    private fun initOrderButton(resId: Int) {
        // Shown before the text is set because a recycled row may have hidden it for an earlier
        // record.
        ViewUtils.show(tvOrderButton)
        tvOrderButton.setText(resId)
    }

    /**
     * An adapter for the goods images
     */
    inner class AdapterGoodsImg(
        context: Context,
        list: ArrayList<out GoodsBaseBean>
    ) : AdapterRecyclerBase<AdapterGoodsImg.ImgViewHolder, GoodsBaseBean>(context, list) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgViewHolder {
            // Inflated with attachToRoot false because the RecyclerView attaches the item view
            // itself.
            return ImgViewHolder(layoutInflater.inflate(R.layout.item_list_repair_goods, parent, false))
        }

        override fun onBindViewHolder(holder: ImgViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Returns without loading when the position is outside the list, leaving the image
            // unchanged.
            val imgBean = list.getOrNull(position) ?: return
            GlideLoader.get().load(imgBean.wholeImgLink)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(context))
                .into(holder.ivRepairGoods)
        }

        /**
         * A view holder class for repair goods
         */
        inner class ImgViewHolder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * Bound in init below; the view is unusable until that bind runs.
             */
            @BindView(R.id.iv_repair_goods)
            lateinit var ivRepairGoods: ImageView

            init {
                ButterKnife.bind(this, itemView)
            }
        }

    }

    /**
     * Show goods list
     */
    private fun showGoodsList(goodsList: ArrayList<out OrderGoodsBean>) {
        // Hides the detailed row and shows the image strip, the reverse of initGoodsInfoView.
        ViewUtils.hide(rlOrderGoods)
        ViewUtils.show(rvGoodsImg)
        adapterImgGoods.let {
            if (it == null) {
                rvGoodsImg.adapter = AdapterGoodsImg(context, goodsList)
            } else {
                // The goods are copied into a fresh ArrayList typed as GoodsBaseBean before being
                // handed to the adapter, and a full refresh follows.
                it.setList(ArrayList<GoodsBaseBean>(goodsList))
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Init goods info view
     */
    private fun initGoodsInfoView(goodsInfo: OrderGoodsBean?) {
        // The visibility switch happens even when goodsInfo is null, so the detailed row shows
        // with whatever content it held before.
        ViewUtils.show(rlOrderGoods)
        ViewUtils.hide(rvGoodsImg)
        goodsInfo?.let {
            GlideLoader.get().load(it.wholeImgLink)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(context))
                .into(ivGoods)

            tvGoodsName.text = it.goodsName

            // The bean is converted by OrderGoodsMapper before it is passed on to the shared
            // order-detail helper.
            BusinessOrderDetail.setGoodsTypeView(context, false, tvGoodsName, OrderGoodsMapper().transform(it))

            tvSku.text = it.briefSku
            // RTL puts the count first, so 2 goods gives "2 x " in RTL and " x 2" otherwise.
            tvGoodsNumber.text = if (LanguageManager.getInstance().isLanguageNeedRTL) {
                "${it.goodsNumber} x "
            } else {
                " x ${it.goodsNumber}"
            }
        }
    }

    /**
     * Set text view 4 span
     */
    private fun setTextView4Span(stringResId: Int, content: String, textView: TextView) {
        // The content is formatted into the resource, then its start and end indexes inside the
        // result bound the span colored c_151515, so only the value stands out from the label.
        val showContent = context.getString(stringResId, content)
        val indexArray = ToolTextExt.getStartAndEndIndex(showContent, content)
        val colorTransform = SpannableStringTool(showContent)
        colorTransform.setColor(ContextCompat.getColor(context, R.color.c_151515), indexArray[0], indexArray[1])
        textView.text = colorTransform
    }

    /**
     * Adds a leading gap to each item in the image strip: 16dp before the first item and 12dp
     * before the rest.
     */
    inner class OrderGoodsDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view without an adapter position yields RecyclerView.NO_POSITION (-1), which is
            // not 0, so it gets the 12dp gap.
            val position = parent.getChildAdapterPosition(view)

            // In RTL the leading side is the right edge, so the gap goes into outRect.right;
            // otherwise it goes into outRect.left.
            if (LanguageManager.getInstance().isLanguageNeedRTL) {
                //right
                outRect.right = DensityUtil.dp2px(
                    context, if (position != 0) {
                        12F
                    } else {
                        16F
                    }
                )
            } else {
                //left
                outRect.left = DensityUtil.dp2px(
                    context, if (position != 0) {
                        12F
                    } else {
                        16F
                    }
                )
            }
        }
    }

}
