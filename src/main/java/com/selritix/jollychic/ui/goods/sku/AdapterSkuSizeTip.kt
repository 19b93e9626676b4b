/*
 * Lists size tips as key/value rows in a RecyclerView, binding each list element as a
 * PropertySizeModel. All rows use one layout, and the divider under the last row is hidden.
 */
package com.selritix.jollychic.ui.goods.sku

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.goods.sku.model.PropertySizeModel

/**
 * ctx must be non-null or the !! throws. Every element of sizeList must be a PropertySizeModel, or
 * binding throws a ClassCastException.
 */
class AdapterSkuSizeTip(ctx: Context?, sizeList: List<*>?) : AdapterRecyclerBase<RecyclerView.ViewHolder, Any?>(ctx!!, sizeList) {

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(group, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSizeTip(holder as ViewHolder, position)
    }

    /**
     * The second argument receives the view type and is not read, since every row inflates the
     * same layout.
     */
    fun inflateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_recycler_sku_size_tip, parent, false)
        return ViewHolder(view)
    }

    /**
     * Base binding runs first, then the text is filled in. The divider is hidden only when
     * position equals list.size - 1, so with 3 tips only row 2 loses its line.
     */
    fun bindSizeTip(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val model = list[position] as PropertySizeModel
        holder.tvKey.text = model.key
        holder.tvValue.text = model.value
        //最后一个隐藏分割线
        ViewUtils.setVisibility(if (position == list.size - 1) View.GONE else View.VISIBLE, holder.vLine)
    }

    /**
     * The annotated views are bound in init. Reading them from a holder that skipped binding
     * throws an uninitialized lateinit error.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_item_sku_size_tip_key)
        lateinit var tvKey: TextView

        @BindView(R.id.tv_item_sku_size_tip_value)
        lateinit var tvValue: TextView

        @BindView(R.id.v_item_sku_size_tip_line2)
        lateinit var vLine: View

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
