/*
 * Lists orders in a RecyclerView with an advert slot always at position 0, ahead of the orders.
 * getItemViewType marks position 0 as ITEM_TYPE_AD, createItemViewHolder inflates the advert or
 * order layout by that type, and bindItem dispatches to bindAdvert or bindOrderItem, with order
 * rows reading the list shifted by one. advertModel is read at bind time, and the fragment is the
 * click listener for both row kinds.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.list.FragmentOrderList
import com.selritix.jollychic.ui.account.order.list.OrderListActionHelper
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * 订单列表适配器
 */
class AdapterOrderList(
    private val fragment: FragmentOrderList,
    list: List<OrderListModel>?,
    private val helper: OrderListActionHelper
): AdapterRecyclerBase<RecyclerView.ViewHolder, OrderListModel>(fragment.activityCtx, list) {
    companion object {
        private const val ITEM_TYPE_AD = 1
    }

    var advertModel: HomeAdvertModel? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BaseViewHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(group, viewType)
    }

    override fun getItemCount(): Int {
        // Empty when there are neither orders nor an advert. Otherwise it is the base count plus
        // one for the slot at position 0; for example, a base count of 3 gives 4 rows.
        return if (list.isNullOrEmpty() && advertModel == null) 0 else super.getItemCount() + 1
    }

    /**
     * 创建订单列表视图
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == ITEM_TYPE_AD) {
            AdvertViewHolder(layoutInflater.inflate(R.layout.item_list_my_order_advert, parent, false))
        } else {
            // The fragment is cast to View.OnClickListener, so it must implement that interface.
            OrderViewHolder(fragment.activityCtx, fragment as View.OnClickListener,
                layoutInflater.inflate(R.layout.item_list_my_order, parent, false))
        }
    }

    /**
     * 绑定订单列表数据
     */
    fun bindItem(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItemViewType(position) == ITEM_TYPE_AD) {
            bindAdvert(holder as AdvertViewHolder)
        } else {
            // Order rows sit one below the advert slot, so position 1 binds list index 0.
            // getOrNull leaves a row unbound when the shifted index has no order.
            bindOrderItem(holder as OrderViewHolder, position)
        }
    }

    /**
     * 绑定订单信息
     */
    private fun bindOrderItem(holder: OrderViewHolder, position: Int) {
        (list as List<OrderListModel>).getOrNull(position - 1)?.let {
            holder.bindData(it, helper)
        }
    }

    /**
     * 绑定广告位
     */
    private fun bindAdvert(holder: AdvertViewHolder) {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The 6dp bottom margin applies whether or not an advert is present.
        params.bottomMargin = DensityUtil.dp2px(context, 6F)

        advertModel?.let {
            ViewUtils.show(holder.ivAdvert!!)
            params.topMargin = DensityUtil.dp2px(context, 12F)

            GlideLoader.getInstance().load(it.imgUrl).with(context)
                .transform(arrayOf(CenterCrop()))
                .placeholder(PlaceHolderFactory.create(context))
                .into(holder.ivAdvert!!)

            holder.ivAdvert!!.setOnClickListener(fragment as View.OnClickListener)
            // The advert model is stored under the key_tag_glide_ad_image tag id rather than the
            // view's plain tag.
            holder.ivAdvert!!.setTag(R.id.key_tag_glide_ad_image, it)
        } ?: let {
            // With no advert the slot stays in the list but collapses: the image is hidden and the
            // top margin drops from 12dp to 0.
            params.topMargin = 0
            ViewUtils.hide(holder.ivAdvert!!)
        }

        // The margins take effect only once the rebuilt params are assigned to the slot's
        // container.
        holder.llAdvert!!.layoutParams = params
    }

    /**
     * 是否是广告位
     */
    private fun isAd(position: Int): Boolean {
        return position == 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every row other than position 0 is an order row of type 2.
        return if (isAd(position)) ITEM_TYPE_AD else 2
    }

    /**
     * 广告位viewHolder
     */
    inner class AdvertViewHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.iv_order_list_ad)
        var ivAdvert: ImageView? = null
        @BindView(R.id.ll_order_list_ad)
        var llAdvert: LinearLayout? = null

        init {
            // Fills ivAdvert and llAdvert, which bindAdvert then dereferences with !!.
            ButterKnife.bind(this, itemView)
        }
    }
}
