/*
 * Extends the grid goods cell so that, after the base binding, the add-to-bag icon holds the bound
 * goods model in its tag and uses the holder's click listener, letting one listener read which
 * item's icon was tapped.
 */
package com.selritix.jollychic.ui.account.bonus.adapter

import android.view.View
import android.widget.ImageView
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder

class CouponGoodsGridListViewHolder(itemView: View, clickListener: View.OnClickListener) : GoodsGridListViewHolder(itemView, clickListener) {

    override fun bindItem(model: GoodsGeneralModel, position: Int) {
        super.bindItem(model, position)
        bindDiscount(model)
    }

    private fun bindDiscount(model: GoodsGeneralModel) {

        // The tag is rewritten on every bind, so a recycled cell always carries the model of the
        // item it currently shows.
        containerView.findViewById<ImageView>(R.id.iv_add_bag_grid).also {
            it.setTag(R.id.key_tag_glide_goods_image, model)
        }

        ViewUtils.bindClickListener(clickListener, containerView.findViewById(R.id.iv_add_bag_grid))
    }

}
