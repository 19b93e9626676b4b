/*
 * Lays out the account page's service entries as HomeAdvertModel rows, optionally headed by a
 * "more services" title row at position 0. When isShowMoreService is set, each adapter position
 * above 0 maps to data index position - 1, and the visible count is capped at the title plus six
 * services. Both row kinds share one View.OnClickListener: the title row registers it on its
 * container, and each service row registers it with the model stored as the view tag, where the
 * listener can read it. Every bound row also gets an SPM tracking value through BusinessSpm.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * 「我的」「更多服务」栏
 *
 */
class AdapterAccountService(
        context: Context,
        list: List<HomeAdvertModel>,
        private val isShowMoreService: Boolean,
        private val onClickListener: View.OnClickListener
): AdapterBase4DA<BaseViewHolder, HomeAdvertModel>(context, list) {

    /**
     * TYPE_TITLE marks the "more services" header row and TYPE_ITEM a single service row.
     */
    companion object {
        private const val TYPE_TITLE = 1

        private const val TYPE_ITEM = 2
    }

    /**
     * Any view type other than TYPE_TITLE inflates a normal service row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TITLE -> {
                val v = inflater.inflate(R.layout.item_list_account_more_service, parent, false)
                MoreServiceHolder(v)
            }

            else -> {
                val v = inflater.inflate(R.layout.item_list_account_normal_service, parent, false)
                NormalServiceHolder(v)
            }
        }
    }

    /**
     * With the title shown, 4 services give the base count plus one, while 10 services give
     * exactly 7 rows: the title and the first six services. Without the title, or with an empty
     * list, the base count is used unchanged.
     */
    override fun getItemCount(): Int {
        return when {
            CollectionUtil.isEmpty(dataList) -> {
                super.getItemCount()
            }

            // With six or more services, six are shown next to the "more" entry
            CollectionUtil.getSize(dataList) >= 6 -> {
                if (isShowMoreService) {
                    7
                } else {
                    super.getItemCount()
                }
            }

            isShowMoreService -> {
                super.getItemCount() + 1
            }

            else -> {
                super.getItemCount()
            }
        }
    }

    /**
     * The title exists only at position 0 and only when isShowMoreService is true; every other
     * position is a service row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowMoreService && position == 0) {
            TYPE_TITLE
        } else {
            TYPE_ITEM
        }
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        super.bindHolder(holder, position)

        // The title row carries the ACC/SERVICE SPM value with an empty item value and has no
        // model tag.
        if (holder.itemViewType == TYPE_TITLE) {
            holder as MoreServiceHolder
            holder.clMoreService.setOnClickListener(onClickListener)
            BusinessSpm.setSpmItemValue2View(holder.clMoreService, BusinessSpm.createSpmItemValue("ACC", "SERVICE", ""))
        } else if (holder.itemViewType == TYPE_ITEM) {
            // The adapter position is first shifted to a data index, which skips the title row.
            bindNormalService(holder as NormalServiceHolder, dataList[getDataPosition(position)])
        }
    }

    private fun bindNormalService(holder: NormalServiceHolder, model: HomeAdvertModel?) {
        // A null model binds nothing, leaving the row's views as they were.
        if (model != null) {
            holder.tvServiceName.text = model.title
            // The same placeholder drawable is shown while loading and on error.
            GlideLoader.getInstance()
                    .load(model.imgUrl)
                    .with(context)
                    .placeholder(PlaceHolderFactory.create(context))
                    .error(PlaceHolderFactory.create(context))
                    .into(holder.ivServiceIcon)
            bindSpm(holder, model)

            holder.rlNormalService.setOnClickListener(onClickListener)
            holder.rlNormalService.tag = model
        }
    }

    private fun bindSpm(holder: NormalServiceHolder, model: HomeAdvertModel) {
        // Both branches build the item value as "M" followed by moduleCode and sort. Only the SPM
        // prefix differs: ACC and SERVICE under the title layout, or SERVICE with an empty second
        // part otherwise.
        val spm = if (isShowMoreService) {
            val itemValue = "M" + model.moduleCode + model.sort

            BusinessSpm.createSpmItemValue("ACC", "SERVICE", itemValue)
        } else {
            val itemValue = "M" + model.moduleCode + model.sort
            BusinessSpm.createSpmItemValue("SERVICE", "", itemValue)
        }

        BusinessSpm.setSpmItemValue2View(holder.rlNormalService, spm)
    }

    /**
     * With the title at position 0, position 3 maps to data index 2; without the title, positions
     * and indices match.
     */
    private fun getDataPosition(position: Int): Int {
        return if (isShowMoreService) {
            position - 1
        } else {
            position
        }
    }

    fun isMoreItemPosition(position: Int): Boolean {
        return position == TYPE_TITLE
    }


    /**
     * Views are bound in init, so the lateinit container is ready as soon as the holder exists.
     */
    inner class MoreServiceHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.cl_more_service)
        lateinit var clMoreService: ConstraintLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Views are bound in init, so all three lateinit views are ready before bindNormalService uses
     * them.
     */
    inner class NormalServiceHolder(itemView: View): BaseViewHolder(itemView) {

        @BindView(R.id.rl_normal_service)
        lateinit var rlNormalService: RelativeLayout

        @BindView(R.id.iv_normal_service_icon)
        lateinit var ivServiceIcon: ImageView

        @BindView(R.id.tv_normal_service_name)
        lateinit var tvServiceName: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
