/*
 * Shows one store section as a vertical list of mixed modules. It reads the store and section ids
 * from its view params, asks the presenter to load the section, and turns each returned module
 * into its own sub-adapter inside a single DelegateAdapter. The presenter calls back showViews,
 * which rebuilds adapterList and sets the DelegateAdapter on the RecyclerView. initAdapter must
 * run before showViews; otherwise delegateAdapter is still null and the list gets no adapter.
 * adapterList is also shared with the lifecycle hooks, which pause auto-scrolling on stop and
 * before destroy, and resume it after an activity result.
 */
package com.selritix.jollychic.ui.sale.store.edtion

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.manager.ScreenManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.category.createGridLayoutHelper
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.store.ActivityStoreFront
import com.selritix.jollychic.ui.sale.store.edtion.model.StoreEdtionViewParam
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterCarouselEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterGoodsRecommendEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterImgDivEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.AdapterRecommendTitleEdtion
import com.selritix.jollychic.ui.sale.store.home.adapter.BaseAdapterEdtion
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.CarouselEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.GoodsRecommendEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.ImgDivEdtionModel
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel

/**
 * Routed screen whose typed view params, presenter and sub-view are wired through the base class;
 * the screen is itself the SubView the presenter reports to.
 */
@Route(extras = 1, path = "/app/ui/sale/store/edtion/ActivityStoreEdtion")
class ActivityStoreEdtion : ActivityAnalyticsBase<StoreEdtionViewParam,
        StoreEdtionContract.SubPresenter, StoreEdtionContract.SubView>(), StoreEdtionContract.SubView {

    @BindView(R.id.rv_store_edtion)
    lateinit var rvContent: RecyclerView

    @BindView(R.id.pb_loading)
    lateinit var pbLoading:ProgressBar

    /**
     * Copied from the view params in initVariable, together with edtionId, and used only by
     * bindData for the single load request.
     */
    private var storeId = 0
    private var edtionId = 0
    /**
     * Built once in initAdapter around the same VirtualLayoutManager that is set on the
     * RecyclerView, so the sub-adapters' layout helpers are applied by that manager; null until
     * then.
     */
    private var delegateAdapter: DelegateAdapter? = null

    /**
     * Null until the first non-empty showViews and replaced as a whole on each build; until then
     * the pause and resume helpers do nothing.
     */
    private var adapterList: MutableList<DelegateAdapter.Adapter<*>>? = null

    override fun initVariable(bundle: Bundle) {
        this.storeId = viewParams.storeId
        this.edtionId = viewParams.edtionId
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showCenterButton(this, viewParams.edtionName)
        ToolTitleBar.showTitleLeft(this, this)
    }

    override fun initAdapter(bundle: Bundle) {
        val  virtualLayoutManager  = VirtualLayoutManager(this)
        delegateAdapter = DelegateAdapter(virtualLayoutManager)
        rvContent.layoutManager = virtualLayoutManager
    }

    override fun bindData(bundle: Bundle) {
        // Starts the only load; the result arrives later, when the presenter calls showViews.
        getPre().getSub().requestStoreInfo(storeId, edtionId)
    }

    override fun onStop() {
        super.onStop()
        // Stops auto-scrolling in every built sub-adapter that supports it while the screen is not
        // visible; onDestroyBefore does the same.
        stopAdapters()
    }

    override fun onDestroyBefore() {
        stopAdapters()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.m_base_rl_title_left -> processBack()
            R.id.click_id_item_goods_container -> {
                // The clicked goods cell carries its model under this tag; only a
                // GoodsGeneralModel opens the detail page, with its goods id and tracking code,
                // and any other tag is ignored.
                val goodsModel = v.getTag(R.id.key_tag_glide_goods_image)
                if (goodsModel != null && goodsModel is GoodsGeneralModel) {
                    GoodsDetailNavigator.openGoodsDetail(this, GoodsDetailViewParams.Builder(goodsModel.goodsId)
                            .setTracingCode(goodsModel.biTrackingCode).build())
                }
            }
            R.id.iv_edtion_img_div, R.id.native_edtion_ad -> {
                // The tapped division image or ad view carries its ImageDataModel under this tag,
                // which is passed on to AdJumpHelper.
                val imageModel = v.getTag(R.id.key_tag_glide_ad_image) as ImageDataModel
                AdJumpHelper.jump(this, imageModel)
            }
        }
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        // Any returning result resumes the auto-scrolling that onStop paused; the result model
        // itself is not inspected.
        refreshAdapters()
    }

    override fun createPresenter(): StoreEdtionPresenter {
        return StoreEdtionPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_store_edtion
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getSub(): ActivityStoreEdtion {
        return this
    }

    override fun getTagGAScreenName(): String {
        return "StoreEdtion"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20093
    }

    override fun getMsgBox(): IMsgBox {
        // Created once and cached in mMsgIndicator; the override makes hideProcessLoading hide
        // this screen's progress bar, which the presenter calls on both success and error.
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {
                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return mMsgIndicator
    }

    override fun showViews(modeList: MutableList<out BaseEdtionModel>?, imgeShowType: Int) {
        // A null or empty list leaves the current adapters and the loading bar untouched.
        if (modeList == null || modeList.isEmpty()) {
            return
        }
        buildAdapters(modeList, imgeShowType)
        // Setting the whole list replaces any earlier sub-adapters; the RecyclerView receives its
        // adapter only here, so nothing is shown before data arrives.
        delegateAdapter?.setAdapters(adapterList)
        rvContent.adapter = delegateAdapter
    }

    /**
     * Maps each module by its code string to one sub-adapter and keeps the server order. A titled
     * goods recommendation adds a title adapter just before its grid, so [slideShow,
     * goodsRecommend with title "New"] yields three adapters: carousel, title, goods grid. Modules
     * with unknown codes add nothing.
     */
    private fun buildAdapters(moduleList: MutableList<out BaseEdtionModel>, imgeShowType: Int) {
        adapterList = mutableListOf()
        var goodsModel: GoodsRecommendEdtionModel?
        for (model in moduleList) {
            var adapter: DelegateAdapter.Adapter<*>? = null
            when(model.code){
                "storeSlideShow" ->{
                    adapter = createCarouselAdapter(model as CarouselEdtionModel)
                }
                "storeDivision" -> {
                    adapter = createImgDivAdapter(model as ImgDivEdtionModel)
                }
                "storeGoodsRecommend" -> {
                    // Soft cast: a module with this code but of another type is skipped.
                    goodsModel = model as? GoodsRecommendEdtionModel
                    if (goodsModel != null) {
                        if (!TextUtils.isEmpty(goodsModel.moduleTitle)) {
                            adapterList?.add(createRecommendTitleAdapter(goodsModel.moduleTitle!!))
                        }
                        adapter = createGoodsRecommendAdapter(goodsModel, imgeShowType)
                    }
                }
            }
            if (adapter != null) {
                adapterList?.add(adapter!!)
            }
        }
    }

    private fun createImgDivAdapter(model: ImgDivEdtionModel): BaseAdapterEdtion<*, *> {
        // Only the number of parsed span sizes is used, as the column count; auto-expand is off,
        // so a short last row is not stretched to fill the width.
        val spanArray = BusinessUtils.parseSpanSizes(model.divType)
        val helper = GridLayoutHelper(spanArray.size)
        helper.setAutoExpand(false)

        // item height follows the module's width:height ratio at full screen width
        val imgWebpRatioArray = BusinessUtils.parseSpanSizes(model.whRatio)
        val screenWidth = ScreenManager.getInstance().screenWidth
        // With screenWidth 1080 and a ratio array of [2, 1], the height is 1080 * 1 / 2 = 540 px;
        // integer division drops any remainder.
        val goodsHeight = screenWidth * imgWebpRatioArray[1] / imgWebpRatioArray[0]
        val adapterImgDiv = AdapterImgDivEdtion(this, model.dataList, goodsHeight, this)
        adapterImgDiv.setLayoutHelper(helper)
        return adapterImgDiv
    }

    /**
     * A single-row adapter whose data is a one-element list holding the title.
     */
    private fun createRecommendTitleAdapter(moduleTitle: String): BaseAdapterEdtion<*, *> {
        val layoutHelper = SingleLayoutHelper()
        val recommendTitleList = mutableListOf<String>()
        recommendTitleList.add(moduleTitle)
        val adapterRecommendTitle = AdapterRecommendTitleEdtion(this, recommendTitleList)
        adapterRecommendTitle.setLayoutHelper(layoutHelper)
        return adapterRecommendTitle
    }

    private fun createGoodsRecommendAdapter(model: GoodsRecommendEdtionModel, imgeShowType: Int): AdapterGoodsRecommendEdtion {
        val adapterGoodsRecommend = AdapterGoodsRecommendEdtion(this, model.goodsList, this)
        // The column layout comes from the shared grid helper, chosen by imgeShowType, the value
        // the server sends with the module list.
        val gridLayoutHelper = createGridLayoutHelper(this, imgeShowType)
        adapterGoodsRecommend.setLayoutHelper(gridLayoutHelper)
        return adapterGoodsRecommend
    }

    private fun createCarouselAdapter(model: CarouselEdtionModel):AdapterCarouselEdtion{
        val adapterCarousel = AdapterCarouselEdtion(this,null,model.dataList, model.whRatio, this)
        // SingleLayoutHelper gives the carousel one full-width row; its aspect ratio is passed to
        // the adapter as it stands.
        val layoutHelper = SingleLayoutHelper()
        adapterCarousel.setLayoutHelper(layoutHelper)
        return adapterCarousel
    }

    /**
     * Only BaseAdapterEdtion subclasses have auto-scroll controls, so other adapters in the list
     * are skipped here and in refreshAdapters.
     */
    private fun stopAdapters() {
        adapterList?.forEach {
            if (it is BaseAdapterEdtion<*,*>){
                (it as BaseAdapterEdtion<*, *>).pauseAutoScroll()
            }
        }
    }

    private fun refreshAdapters() {
        adapterList?.forEach {
            if (it is BaseAdapterEdtion<*,*>){
                (it as BaseAdapterEdtion<*, *>).resumeAutoScroll()
            }
        }
    }

    companion object {
        /**
         * Returned by getTagClassName as this screen's tag.
         */
        private val TAG = "Jollychic:" + ActivityStoreFront::class.java.simpleName
    }

}
