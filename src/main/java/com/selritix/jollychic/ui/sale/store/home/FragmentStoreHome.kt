/*
 * Shows a store's home tab as one vertical vlayout list, built from the edition models passed in
 * the view parameters. initVariable takes the model list and initAdapter creates the layout
 * manager and DelegateAdapter. bindData then turns each model into an adapter, always led by an
 * empty placeholder, and attaches them. Item clicks are routed by view id, and the data comes from
 * view tags set by the adapters. Auto-scroll in the section adapters is paused when page viewing
 * stops or the view is destroyed, and it resumes when an activity or fragment result comes back.
 */
package com.selritix.jollychic.ui.sale.store.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.category.createGridLayoutHelper
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterCarouselEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterEmptyEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterGoodsRecommendEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterImgDivEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterRecommendTitleEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.BaseAdapterEdtion
import com.selritix.jollychic.ui.sale.store.model.StoreSpmParamsModel
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.CarouselEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.ImgDivEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel

@Route(path = "/app/ui/sale/store/home/FragmentStoreHome")
class FragmentStoreHome : FragmentForViewPagerBase<StoreHomeViewParam, IDefaultContract.SubPresenter, IDefaultContract.SubView>() {


    /**
     * Null or empty leaves the list holding only the empty placeholder adapter.
     */
    private var modelList: List<BaseEdtionModel>? = null
    /**
     * Built by loadViewParams; pauseAdapters and resumeAdapters walk this same list, so they do
     * nothing before bindData has run.
     */
    private var adapterList: List<DelegateAdapter.Adapter<*>>? = null
    private var delegateAdapter: DelegateAdapter? = null
    /**
     * Holds the most recently created recommend adapter, so with several "storeGoodsRecommend"
     * sections only the last one is handed to the wish-list handling.
     */
    private var goodsRecommendAdapter: AdapterGoodsRecommendEdtion? = null

    @BindView(R.id.rv_store_home)
    lateinit var rvContent: RecyclerView

    override fun getContentViewResId(): Int {
        return R.layout.fragment_store_home
    }

    override fun getTagGAScreenName(): String {
        return "StoreHome"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20092
    }

    override fun isNeedAnalyseView(): Boolean {
        return false
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun initVariable(bundle: Bundle) {
        modelList = viewParams.modelList
    }

    override fun initAdapter(bundle: Bundle) {
        val vlayoutManager = VirtualLayoutManager(activityCtx)

        // bindData attaches adapters only when this has already run, because it reads
        // delegateAdapter through a null check.
        delegateAdapter = DelegateAdapter(vlayoutManager)
        rvContent.layoutManager = vlayoutManager
    }

    override fun bindData(bundle: Bundle) {
        // Must run before setAdapters, which takes the list this fills.
        loadViewParams()

        delegateAdapter?.let {
            it.setAdapters(adapterList)
            rvContent.adapter = it
        }
    }

    override fun onPvStopped() {
        super.onPvStopped()

        // Stops carousel-style auto-scroll while the page is not being viewed;
        // onActivityResultReceived and onFragmentResultReceived restart it.
        pauseAdapters()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        pauseAdapters()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.click_id_item_goods_container -> {
                //商品点击事件
                onGoodsItemClick(view)
            }
            R.id.click_id_item_goods_like -> {
                //商品喜欢点击事件
                onLikeClick(view.getTag(R.id.v_tag_goods) as? GoodsGeneralModel, view)
            }
            // The image model is read with a hard cast, so both views must carry an ImageDataModel
            // under this tag.
            R.id.iv_edtion_img_div, R.id.native_edtion_ad -> {
                //广告跳转
                AdJumpHelper.jump(this, view.getTag(R.id.key_tag_glide_ad_image) as ImageDataModel)
            }
            else -> {
            }
        }
    }

    override fun onActivityResultReceived(model: ActivityResultModel) {
        // Returning from another screen restarts auto-scroll that was paused when viewing stopped.
        resumeAdapters()
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        resumeAdapters()
    }

    private fun loadViewParams() {
        //默认空数据填充
        val tempAdapterList = ArrayList<DelegateAdapter.Adapter<*>>()
        // The placeholder always comes first and gives the list at least one adapter.
        tempAdapterList.add(createEmptyAdapter())

        // Sections keep the order of the model list; models that yield no adapter are dropped.
        modelList?.forEach { model ->
            createAdapterForModel(tempAdapterList, model)?.let {
                tempAdapterList.add(it)
            }
        }

        adapterList = tempAdapterList
    }

    private fun createAdapterForModel(tempAdapterList: ArrayList<DelegateAdapter.Adapter<*>>, model: BaseEdtionModel): BaseAdapterEdtion<*, *>? {
        // The code string is matched exactly and case-sensitively, and it decides the cast, so
        // each code must come with the matching model subclass; any other code yields null.
        when(model.code) {
            "storeDivision" -> {
                return createImgDivAdapter(model as ImgDivEdtionModel)
            }
            "storeGoodsRecommend" -> {
                val recommendEdtionModel = model as GoodsRecommendEdtionModel

                //推荐标题
                if (!TextUtils.isEmpty(recommendEdtionModel.moduleTitle)) {
                    // The title is added to the list directly, before the grid adapter is returned
                    // and appended, so it sits just above the goods.
                    tempAdapterList.add(createRecommendTitleAdapter(recommendEdtionModel.moduleTitle))
                }

                return createGoodsRecommendAdapter(recommendEdtionModel)
            }
            "storeSlideShow" -> {
                return createCarouselAdapter(model as CarouselEdtionModel)
            }
        }

        return null
    }

    private fun createEmptyAdapter(): DelegateAdapter.Adapter<*> {
        val emptyAdapter = AdapterEmptyEdtion(activityCtx, null)
        emptyAdapter.setLayoutHelper(SingleLayoutHelper())
        return emptyAdapter
    }

    private fun createImgDivAdapter(model: ImgDivEdtionModel): BaseAdapterEdtion<*, *>? {
        // whRatio must parse to exactly two values; the item height is screenWidth times the
        // second value over the first, so values 2 and 1 on a 1080-pixel screen give 540. Any
        // other count returns null, and the section is skipped.
        val divRatioList = BusinessUtils.parseSpanSizes(model.whRatio)

        return if (divRatioList.size == 2) {
            AdapterImgDivEdtion(activityCtx, model.dataList, ScreenManager.getInstance().screenWidth * divRatioList[1] / divRatioList[0],
                    this).apply {
                // The column count is the number of entries parsed from divType, so three entries
                // give a three-column grid.
                setLayoutHelper(GridLayoutHelper(BusinessUtils.parseSpanSizes(model.divType).size).apply {
                    // With auto-expand off, items in a short last row keep their column width
                    // instead of stretching to fill the row.
                    setAutoExpand(false)
                })
                setSpmParams(createSpmParams(model))
            }
        } else {
            null
        }

    }

    private fun createRecommendTitleAdapter(moduleTitle: String): BaseAdapterEdtion<*, *> {
        val list: List<String> = ArrayList<String>().apply {
            add(moduleTitle)
        }

        return AdapterRecommendTitleEdtion(activity, list).apply {
            setLayoutHelper(SingleLayoutHelper())
        }
    }

    private fun createGoodsRecommendAdapter(model: GoodsRecommendEdtionModel): BaseAdapterEdtion<*, *> {
        return AdapterGoodsRecommendEdtion(activityCtx, model.goodsList, this).apply {
            // showType drives both the grid helper and the span count, so the two stay in step.
            setLayoutHelper(createGridLayoutHelper(activityCtx, viewParams.showType))
            setSpmParams(createSpmParams(model))
            setSpanCount(viewParams.showType)

            goodsRecommendAdapter = this
        }
    }

    private fun createCarouselAdapter(model: CarouselEdtionModel): BaseAdapterEdtion<*, *> {
        return AdapterCarouselEdtion(activityCtx, null, model.dataList, model.whRatio, this).apply {
            setLayoutHelper(SingleLayoutHelper())
            setSpmParams(createSpmParams(model))
        }
    }

    /**
     * Each section's tracking parameters combine the store id and tab code of this page with that
     * section's module id.
     */
    private fun createSpmParams(model: BaseEdtionModel): StoreSpmParamsModel {
        return StoreSpmParamsModel
                .Builder(viewParams.storeId, viewParams.tabCode)
                .setModuleId(model.moduleId)
                .build()
    }

    private fun onGoodsItemClick(itemView: View) {
        // Clicks whose view does not carry a GoodsGeneralModel under this key are ignored.
        val tag = itemView.getTag(R.id.key_tag_glide_goods_image)

        if (tag is GoodsGeneralModel) {
            // The analytics event is sent before navigating to the goods detail page.
            sendGoodsClickEvent(tag, itemView)

            //Jump to goods detail
            val param = GoodsDetailViewParams.Builder(tag.goodsId)
                    .setTracingCode(tag.biTrackingCode)
                    .build()

            GoodsDetailNavigator.openGoodsDetail(this,param)
        }
    }

    private fun sendGoodsClickEvent(goodsModel: GoodsGeneralModel, itemView: View) {
        // A missing position tag leaves index null, and it is then sent as the text "null" for
        // "pos".
        val index = itemView.getTag(R.id.v_tag_recycler_item_position) as? Int

        // The key and value arrays pair by position, and nothing is sent when analy is null.
        analy?.sendEvent("goods_click",
                arrayOf("gid", "pos", "pnm", "alt", "prc", "stid"),
                arrayOf(goodsModel.goodsId.toString(),
                        index.toString(),
                        viewParams.tabCode,
                        goodsModel.biTrackingCode,
                        BusinessUtils.formatPriceRange(goodsModel.shopPrice, goodsModel.promotePrice),
                        viewParams.storeId.toString()))
    }

    private fun onLikeClick(goodsModel: GoodsGeneralModel?, itemView: View) {
        // The wish-list state is read from the view's plain tag as an Int, with 0 when it is
        // absent; the goods id also falls back to 0 when no model was tagged.
        val hasInWishList = itemView.tag as? Int
        val wishListParamsModel = WishListHelper.createParams(hasInWishList ?: 0,
                goodsModel?.goodsId ?: 0, goodsModel, itemView, goodsRecommendAdapter)

        WishListHelper.handleWishClick(this, wishListParamsModel)
    }

    private fun pauseAdapters() {
        adapterList?.forEach {
            // Only adapters of this type get auto-scroll calls, so others in the list are skipped.
            if (it is BaseAdapterEdtion<*, *>) {
                it.pauseAutoScroll()
            }
        }
    }

    private fun resumeAdapters() {
        adapterList?.forEach {
            if (it is BaseAdapterEdtion<*, *>) {
                it.resumeAutoScroll()
            }
        }
    }

    companion object {
        /**
         * Gives the tag returned by getTagClassName for this fragment.
         */
        private val TAG = "Jollychic:" + FragmentStoreHome::class.java.simpleName
    }
}
