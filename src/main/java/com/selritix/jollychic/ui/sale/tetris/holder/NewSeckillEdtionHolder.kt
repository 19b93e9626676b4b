/*
 * A list-row holder that shows a NewSecKillEdtionModule's goods in a horizontal RecyclerView
 * inside a container. The container's background is the module's adInfo image, or a fixed grey
 * colour when there is no adInfo. bindModule sizes the container, then either hides the list when
 * there are no goods or sets the background and wires up the list. The item decoration and the
 * adapter live in fields and are built only once. onModuleUpdate clears the adapter and nulls it,
 * so the next bind builds a new adapter from the new module.
 */
package com.selritix.jollychic.ui.sale.tetris.holder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder
import com.selritix.jollychic.ui.sale.tetris.data.AdapterEdtionNewSeckillGoods
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule
import com.selritix.jollychic.ui.sale.tetris.model.module.NewSecKillEdtionModule
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration

internal class NewSeckillEdtionHolder(cotext: Context, itemView: View) :
        BaseNativeEdtionHolder(cotext, itemView) {

    @BindView(R.id.fl_edtion_sec_kill_container)
    lateinit var flSecKillContainer: FrameLayoutForImageBg

    @BindView(R.id.rv_edtion_sec_kill_goods)
    lateinit var rvGoods: RecyclerView

    /**
     * Null means the next setupGoodsList builds a new adapter; onModuleUpdate sets it back to null
     * to force that.
     */
    private var goodsAdapter: AdapterEdtionNewSeckillGoods? = null
    /**
     * Kept so that repeated binds add the decoration to rvGoods only once instead of stacking
     * copies.
     */
    private var itemDecoration: SlideOutSideDataItemDecoration? = null

    init {
        ButterKnife.bind(this, itemView)
        // The horizontal list is kept out of the parent's nested scrolling.
        rvGoods.isNestedScrollingEnabled = false
        rvGoods.isFocusableInTouchMode = false
        rvGoods.requestFocus()
    }

    override fun bindModule(module: BaseNativeEdtionModule?) {
        // This runs before the type check, so the container is sized even when the module is of
        // another type and nothing else is bound.
        setWrapHeight(flSecKillContainer)

        if (module !is NewSecKillEdtionModule) {
            return
        }

        val secKillGoodsList = module.seckillGoodsList
        // A null or empty list hides only the RecyclerView; the background and any existing
        // adapter stay as they were.
        if (secKillGoodsList.isNullOrEmpty()) {
            rvGoods.visibility = View.GONE
        } else {
            rvGoods.visibility = View.VISIBLE
            updateContainerBackground(module)
            setupGoodsList(module)
        }
    }

    override fun onModuleUpdate(module: BaseNativeEdtionModule?) {
        super.onModuleUpdate(module)
        // If no adapter was built yet, there is nothing to tear down.
        if (module !is NewSecKillEdtionModule || goodsAdapter == null) {
            return
        }

        val adapter = rvGoods.adapter
        // The removal of every current item is reported, using the count taken before clear()
        // empties the adapter.
        adapter?.notifyItemRangeRemoved(0, goodsAdapter?.itemCount ?: 0)
        goodsAdapter?.clear()
        goodsAdapter = null
    }

    private fun updateContainerBackground(module: NewSecKillEdtionModule) {
        val adInfo = module.adInfo
        if (adInfo == null) {
            flSecKillContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.m_base_c_f2f2f2))
        } else {
            flSecKillContainer.loadBgImg(adInfo.imgUrl)
        }
    }

    private fun setupGoodsList(module: NewSecKillEdtionModule) {
        if (itemDecoration == null) {
            itemDecoration = SlideOutSideDataItemDecoration(context, 12, 10)
            rvGoods.addItemDecoration(itemDecoration!!)
        }

        // Unlike the decoration and the adapter, a new horizontal layout manager is set on every
        // bind.
        rvGoods.layoutManager = ExceptionLinearLayoutManager(context,
                NewSeckillEdtionHolder::class.java.simpleName).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Set before the adapter is built, so a new adapter gets a module that already carries
        // this page's id.
        module.edtionId = pageId
        // An existing adapter keeps the module it was built with; a later module only reaches the
        // list after onModuleUpdate has reset the field.
        if (goodsAdapter == null) {
            goodsAdapter = AdapterEdtionNewSeckillGoods(fragment, module)
            rvGoods.adapter = goodsAdapter
        }
    }

}
