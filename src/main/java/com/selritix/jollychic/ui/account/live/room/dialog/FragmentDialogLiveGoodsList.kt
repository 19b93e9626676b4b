/*
 * Shows a live room's goods in a bottom-anchored, full-width sheet 408 dp tall, laid out in a
 * three-column grid and filled from the goods list in the view params. The close button dismisses
 * the sheet. An add-to-bag click opens the SKU dialog for that good. A click on a grid item
 * dispatches a result, opens the goods detail page and sends a click event. Both actions report to
 * a tracker that is tied to the room id during variable setup.
 */
package com.selritix.jollychic.ui.account.live.room.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.base.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.ui.account.live.room.LiveRoomTracker
import com.selritix.jollychic.ui.account.live.room.adapter.AdapterGoodsList
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveGoodsListViewParams
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean

/**
 * Live Goods List
 */
@Route(path = "/app/ui/account/live/room/dialog/FragmentDialogLiveGoodsList")
class FragmentDialogLiveGoodsList : FragmentDialogAnalyticsBase<LiveGoodsListViewParams,
        IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView {

    companion object {

        /**
         * The tag is built once per class from the prefix and the simple class name, and
         * getTagClassName returns it.
         */
        private val logTag: String = "ShopApp:" + FragmentDialogLiveGoodsList::class.java.simpleName
    }

    @BindView(R.id.iv_close)
    lateinit var ivClose: ImageView

    @BindView(com.selritix.jollychic.R.id.rv_goods_list)
    lateinit var rvGoods: RecyclerView

    /**
     * Lazy, so the tracker is created on first use, which is the room id call in initVariable,
     * before any event can be sent.
     */
    private val helper by lazy { LiveRoomTracker() }

    override fun getTagClassName(): String {
        return logTag
    }

    override fun getContentViewResId(): Int {
        return com.selritix.jollychic.R.layout.fragment_dialog_live_goods_list
    }

    protected override fun onCreateAfter() {
        // DialogFragment applies its style when it creates the dialog, so the style must be set
        // before that point.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun initVariable(bundle: Bundle) {
        // Events sent later (add to bag, goods click) rely on the room id that is set here.
        helper.changeRoomId(getViewParams().roomId)
    }

    override fun initView(bundle: Bundle) {
        rvGoods.layoutManager = GridLayoutManager(getContext(), 3)
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(ivClose)
    }

    override fun initAdapter(bundle: Bundle) {
        // The adapter holds the goods list from the view params itself, so item positions in the
        // click listener index that same list.
        val adapter = AdapterGoodsList(getActivityCtx(), getViewParams().goodsList, this)
        adapter.setOnItemClickListener(itemClickListener)
        rvGoods.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, so the window attributes are applied here
        // and not during view setup.
        setupWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()

            com.selritix.jollychic.R.id.tv_add_to_bag -> {
                val tag = view.tag
                // A click is acted on only when the clicked view's tag holds a GoodsGeneralBean; a
                // missing tag or any other type is ignored.
                if (tag is GoodsGeneralBean) {
                    addToBag(tag)
                }
            }
        }
    }

    private fun setupWindow() {
        // The window is null when no dialog is attached, and the sheet is then left unstyled.
        val window = dialog?.window
        if (window != null) {
            val attributes = window.attributes
            attributes.windowAnimations = com.selritix.jollychic.R.style.dialog_open_and_exit
            // The area behind the sheet is dimmed at 0.8, and gravity pins the sheet to the bottom
            // edge.
            attributes.dimAmount = 0.8f
            attributes.gravity = Gravity.BOTTOM
            // The width fills the screen, and the height is fixed at 408 dp, converted for this
            // window's context.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(window.context, 408f))
            // A transparent background lets the layout's own background and shape show through.
            window.setBackgroundDrawableResource(com.selritix.jollychic.R.color.transparent)
        }
    }

    private fun addToBag(bean: GoodsGeneralBean) {
        // If the fragment manager is null, the method returns early, so neither the SKU dialog nor
        // the tracking event happens.
        val fragmentManager = fragmentManager ?: return
        navi.showDialog(
            "/app/ui/goods/sku/FragmentDialogSku", SkuViewParam.Builder(viewTraceModel)
                .setGoodsId(bean.goodsId)
                .build() as BaseViewParamsModel
        ) {
            // Prefer the hosting activity as callback, otherwise this dialog
            it.showDialog2(fragmentManager, (activity as? IDialogCallback) ?: (this as IDialogCallback), 1001)
        }
        // The event is sent right after the SKU dialog is requested, whether or not the user later
        // completes the add.
        helper.sendRoomEvent("add_to_bag", getAnaly())
    }

    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View?, position: Int) {
            // A null entry at the clicked position is skipped. Inside apply, goodsId refers to the
            // bean, and the fragment is named explicitly as this@FragmentDialogLiveGoodsList.
            getViewParams().goodsList[position]?.apply {
                dispatchResult(2033, null)
                GoodsDetailNavigator.openGoodsDetail(this@FragmentDialogLiveGoodsList,
                    GoodsDetailViewParams
                        .Builder(goodsId)
                        .build()
                )
                helper.sendGoodsClick(getAnaly(), "1", goodsId)
            }
        }
    }
}
