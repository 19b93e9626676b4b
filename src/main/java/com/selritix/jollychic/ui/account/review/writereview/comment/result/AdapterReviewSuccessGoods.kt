/*
 * Renders one row per ReviewSuccessOrderGoodsModel in the vlayout list of ActivityReviewSuccess,
 * showing the goods name and an image loaded through Glide. The review button and the row
 * container of each row carry the order's orderId as a key_item_model tag. Both share one click
 * listener, so the listener tells the two apart by view id and reads the order from the tag.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessOrderGoodsModel

class AdapterReviewSuccessGoods(
    ctx: Context,
    goodsList: List<ReviewSuccessOrderGoodsModel>,
    private val clickListener: View.OnClickListener
) : AdapterBase4DA<AdapterReviewSuccessGoods.ViewHolder, ReviewSuccessOrderGoodsModel>(ctx, goodsList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToRoot false, so the parent only supplies layout params and the
        // RecyclerView attaches the row itself.
        return ViewHolder(inflater.inflate(R.layout.item_recycler_review_success_tip_goods, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView)  {

        @BindView(R.id.iv_item_review_success_goods_img)
        lateinit var ivImg: ImageView

        @BindView(R.id.tv_item_review_success_goods_name)
        lateinit var tvName: TextView

        @BindView(R.id.tv_item_review_success_review)
        lateinit var tvReview: TextView

        init {
            // Fills the @BindView fields from the row view, so they are set before any bindHolder
            // call.
            ButterKnife.bind(this, itemView)
        }
    }

    override fun bindHolder(holder: ViewHolder, position: Int) {
        super.bindHolder(holder, position)

        val goodsTip = dataList[position]

        holder.tvName.text = goodsTip.goodsName
        GlideLoader.getInstance().load(goodsTip.goodsImg).apply(context).into(holder.ivImg)

        // Tags are reset on every bind, so a recycled view always carries the orderId of the row
        // it currently shows.
        holder.tvReview.setTag(R.id.key_item_model, goodsTip.orderId)
        holder.containerView.setTag(R.id.key_item_model, goodsTip.orderId)

        // Both views get the same listener, and the click handler tells them apart by view id.
        ViewUtils.bindClickListener(clickListener, holder.tvReview, holder.containerView)
    }

}
