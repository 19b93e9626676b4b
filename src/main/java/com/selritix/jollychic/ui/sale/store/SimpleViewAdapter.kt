/*
 * Wraps one view built elsewhere as a single-item vlayout DelegateAdapter section, laid out by
 * SingleLayoutHelper. Subclasses can override the layout helper, the holder creation or the bind
 * step, while the base bind does nothing.
 */
package com.selritix.jollychic.ui.sale.store

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.jollychic.base.base.adapter.BaseViewHolder

open class SimpleViewAdapter(private val view: View) :
    DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    class SimpleViewHolder(view: View) : BaseViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return createLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createSimpleHolder, even when overridden, has to return a
        // SimpleViewHolder.
        bindSimpleHolder(holder as SimpleViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createSimpleHolder(parent, viewType)
    }

    open fun createLayoutHelper(): SingleLayoutHelper {
        return SingleLayoutHelper()
    }

    open fun createSimpleHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        // Every holder wraps the same view instance passed to the constructor, so that view can
        // appear in only one row at a time.
        return SimpleViewHolder(view)
    }

    open fun bindSimpleHolder(holder: SimpleViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        // The count is fixed at 1, whatever view is wrapped.
        return 1
    }
}
