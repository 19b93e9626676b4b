/*
 * Binds a seller header row that holds two parts, a title and a free-shipping notice, each drawn
 * by its own child holder over the same item view. Each part is shown only when the header model
 * has data for it. The record model and fragment are passed on to both children so they stay in
 * step with this holder.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentShoppingBag
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerHeaderModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel

class SellerHeadHolder(
        fragment: FragmentShoppingBag,
        context: Context,
        itemView: View,
        onClickListener: View.OnClickListener
) : BaseShoppingBagViewHolder(context, itemView) {

    @BindView(R.id.rl_seller_title)
    lateinit var layoutTitle: View

    @BindView(R.id.rl_cart_area_notice)
    lateinit var layoutAreaNotice: View

    /**
     * Both children are built on the whole item view and find their own views inside it.
     */
    private val titleHolder = SellerTitleHolder(context, itemView, onClickListener)
    private val areaNoticeHolder = SellerAreaNoticeHolder(fragment, context, itemView, onClickListener)

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bindData(position: Int, model: BaseSellerModel?) {
        // Anything but a SellerHeaderModel is ignored, leaving the views as last bound.
        if (model==null || model !is SellerHeaderModel) return
        bindChild(model.titleNameModel, layoutTitle, position, titleHolder)
        bindChild(model.sellerNoticeInfoModel, layoutAreaNotice, position, areaNoticeHolder)
    }

    private fun bindChild(model: BaseSellerModel?, view: View, position: Int, holder: BaseShoppingBagViewHolder) {
        // A missing part hides its layout and skips binding, so its child holder keeps old data
        // but is not visible.
        if (model == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            holder.bindData(position, model)
        }
    }

    /**
     * Pushed to both children since the notice holder reads isEdit from it.
     */
    override fun setRecordModel(recordModel: SellerRecordModel?) {
        super.setRecordModel(recordModel)
        titleHolder.recordModel = recordModel
        areaNoticeHolder.recordModel = recordModel
    }

    override fun setFragment(fragment: Fragment?) {
        super.setFragment(fragment)
        titleHolder.setFragment(fragment)
        areaNoticeHolder.setFragment(fragment)
    }

}
