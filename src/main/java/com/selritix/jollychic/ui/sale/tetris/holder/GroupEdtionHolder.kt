/*
 * Shows a group module as a background-image frame that holds a horizontal list of goods, or hides
 * the frame when the module carries no group info. bindModule routes to showGroup, which keeps the
 * item decoration and the goods adapter across binds, so each is added or created only once.
 * onModuleUpdate clears and drops the adapter so that the next showGroup builds a fresh one from
 * the new module.
 */
package com.selritix.jollychic.ui.sale.tetris.holder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder
import com.selritix.jollychic.ui.sale.tetris.data.AdapterEdtionGroupGoods
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule
import com.selritix.jollychic.ui.sale.tetris.model.module.GroupEdtionModel
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration

/**
 * @desc 装修组模块视图
 */
class GroupEdtionHolder(
    context: Context, itemView: View
) : BaseNativeEdtionHolder(context, itemView) {

    @BindView(R.id.fl_edtion_group_container)
    lateinit var flGroup: FrameLayoutForImageBg
    @BindView(R.id.rv_edtion_group_data)
    lateinit var rvGoods: RecyclerView

    /**
     * Held so the decoration is added to rvGoods only once; adding it on every bind would stack
     * its offsets.
     */
    private var itemDecoration: SlideOutSideDataItemDecoration? = null
    /**
     * Created once and then reused; an existing adapter keeps the module it was built with, which
     * is why onModuleUpdate sets this back to null.
     */
    private var goodsAdapter: AdapterEdtionGroupGoods? = null

    init {
        ButterKnife.bind(this, itemView)
        rvGoods.isNestedScrollingEnabled = false
        rvGoods.isFocusableInTouchMode = false
        rvGoods.requestFocus()
    }

    public override fun bindModule(module: BaseNativeEdtionModule?) {
        setWrapHeight(containerView)
        (module as? GroupEdtionModel)?.run {
            ViewUtils.setVisibility(if (this@run.hasTopBorder()) View.VISIBLE else View.GONE)
            if (this@run.isNoGroupInfo) {
                flGroup.visibility = View.GONE
            } else {
                showGroup(this@run)
            }
        }
    }

    override fun onModuleUpdate(module: BaseNativeEdtionModule?) {
        super.onModuleUpdate(module)
        if (module is GroupEdtionModel) {
            // Nothing is cleared when there is no group to show or when no adapter has been
            // created yet.
            if (module.isNoGroupInfo || goodsAdapter == null) {
                return
            }

            rvGoods.adapter?.run {
                notifyItemRangeRemoved(0, goodsAdapter?.itemCount ?: 0)
            }
            goodsAdapter?.clear()
            goodsAdapter = null
        }
    }

    /**
     * 展示组信息
     */
    private fun showGroup(module: GroupEdtionModel) {
        flGroup.visibility = View.VISIBLE
        flGroup.loadBgImg(module.bgImg)
        rvGoods.layoutManager = ExceptionLinearLayoutManager(context, GroupEdtionHolder::class.java.simpleName).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        addGoodsDecoration()
        // The page id is copied onto the module before the adapter is built from that module.
        module.edtionId = pageId
        initGoodsAdapter(module)
        if (!flGroup.hasOnClickListeners()) {
            // The click listener is bound only once; the fragment must implement
            // View.OnClickListener or this cast throws.
            ViewUtils.bindClickListener(fragment as View.OnClickListener, flGroup)
        }
    }

    private fun initGoodsAdapter(module: GroupEdtionModel) {
        if (goodsAdapter == null) {
            goodsAdapter = AdapterEdtionGroupGoods(fragment, module)
            rvGoods.adapter = goodsAdapter
        }
    }

    private fun addGoodsDecoration() {
        if (itemDecoration == null) {
            itemDecoration = SlideOutSideDataItemDecoration(context, 12, 6)
            rvGoods.addItemDecoration(itemDecoration!!)
        }
    }
}
