/*
 * Fills the home ad popup's content area with a fixed-size goods panel: a background image above a
 * vertical list of goods taken from the popup's homeAdPopInfo. attachContent inflates the panel,
 * then sets up the list's layout manager, row spacing and adapter. A tap on the background image
 * or on a list row records a trace value on the dialog's viewTraceModel, then goes through
 * dismissPop, which opens the popup's deeplink and calls initPresenter on the dialog. Row taps
 * also send an analytics event carrying the tapped goods id.
 */
package com.selritix.jollychic.ui.sale.other.homepop.goods

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager
import com.selritix.jollychic.ui.sale.other.homepop.FragmentDialogAdPop
import com.selritix.jollychic.ui.sale.other.homepop.HomePopDelegate

/**
 * Ad Pop Goods - Presenter
 */
internal class AdPopGoodsPresenter(val baseView: FragmentDialogAdPop) : HomePopDelegate() {

    /**
     * Only addGoodsList assigns this, and reading it earlier throws, so setupGoodsList must run
     * after addGoodsList.
     */
    private lateinit var rvGoodsList: RecyclerView

    override fun attachContent(flContainer: FrameLayout) {
        addGoodsList(flContainer)
        setupGoodsList()
    }

    override fun onPopClick(view: View) {
        // Clicks on any other view stop here; only the background image id gets the trace value
        // and the deeplink step.
        if (view.id != R.id.iv_ad_pop_goods_list_bg) {
            return
        }
        //设置traceModel 统计
        BusinessSpm.setNonhereditarySpm(baseView.viewTraceModel, BusinessSpm.createSpmItemValue("POP", "GIMAGE", null))
        //点击详情大图，关闭弹窗，打开对应链接
        dismissPop()
    }

    private fun addGoodsList(flContainer: FrameLayout) {
        val inflater = LayoutInflater.from(baseView.activityCtx)
        val containerView = inflater.inflate(R.layout.layout_ad_pop_goods_list, flContainer, false)

        // The panel is a fixed 260 × 360 dp box, whatever the size of the container it is added
        // to.
        val width = DensityUtil.dp2px(baseView.activityCtx, 260f)
        val height = DensityUtil.dp2px(baseView.activityCtx, 360f)
        containerView.layoutParams = FrameLayout.LayoutParams(width, height)

        //背景
        val ivListBg = containerView.findViewById<ImageView>(R.id.iv_ad_pop_goods_list_bg)
        val imgUrl = baseView.viewParams.homeAdvertModel.homeAdPopInfo?.backgroundImage
        GlideLoader.getInstance().load(imgUrl ?: "").with(baseView).into(ivListBg)
        // The dialog itself is the click listener, not this presenter.
        ivListBg.setOnClickListener(baseView)

        //商品
        rvGoodsList = containerView.findViewById<RecyclerView>(R.id.rv_ad_pop_goods_list)

        flContainer.addView(containerView)

    }

    private fun setupGoodsList() {
        val adPopInfo = baseView.viewParams.homeAdvertModel.homeAdPopInfo

        val layoutManager = LinearLayoutManager(baseView.activityCtx)
        rvGoodsList.layoutManager = layoutManager
        rvGoodsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // The first row gets no top offset, so the 15 dp spacing only falls between rows:
                // rows 0, 1 and 2 get 0, 15 dp and 15 dp. A view with no adapter position (-1)
                // also gets none.
                if (position > 0) {
                    outRect.top = DensityUtil.dp2px(baseView.activityCtx, 15f)
                }
            }
        })

        val list = adPopInfo.list
        // Only the exact value 1 shows the struck-through original price; 0 or any other value
        // hides it.
        val showOriginalPrice = adPopInfo.goodsShowOriginalPrice == 1
        val freeGift = adPopInfo.isFreeGift
        val adapter = AdapterAdPopGoodsList(baseView, list, showOriginalPrice, freeGift)
        adapter.setOnItemClickListener(itemClickListener)
        rvGoodsList.adapter = adapter

    }

    //==================================================click event==================================================

    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        // position indexes homeAdPopInfo.list directly, which is the same list the adapter was
        // given. Every row opens the popup's single deeplink, not a per-goods link. The analytics
        // event is sent only after dismissPop has run.
        override fun onItemClick(view: View, position: Int) {
            //设置traceModel 统计
            BusinessSpm.setNonhereditarySpm(baseView.viewTraceModel, BusinessSpm.createSpmItemValue("POP", "GOODS", "L$position"))

            //点击商品列表，关闭弹窗，打开对应链接
            dismissPop()

            val analy = baseView.analy
            analy.sendEvent("pop_goods_click", "gid", baseView.viewParams.homeAdvertModel.homeAdPopInfo.list[position].goodsId)

        }

    }

    //==================================================deeplink==================================================

    private fun dismissPop() {
        val deeplink = baseView.viewParams.homeAdvertModel.homeAdPopInfo.deeplink
        DeepLinkManager.processDeepLink4AppInner(baseView, deeplink)
        baseView.initPresenter()
    }

}
