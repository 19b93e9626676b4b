/*
 * Shows a brand's goods in a paged, pull-to-refresh list, with sorting, a filter dialog, a row of
 * suggested filters, a switch bound to one suggestion, and an optional ad banner. Every user
 * action edits the one shared filterModel and then asks the presenter to refresh or load more with
 * it. The presenter answers through the SubView callbacks such as showGoodsList,
 * refreshSuggestFilterView, updateRequestFilterInfo and showAdView. Page one replaces the list
 * content and later pages append to it, and a null goodsAdapter means that no goods adapter has
 * been built yet. The filter dialog is created lazily once, then reshown, and its result returns
 * through onDialogCallback.
 */
package com.selritix.jollychic.ui.sale.category.brand

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.common.skin.SkinManager
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.sale.category.CategoryHelper
import com.selritix.jollychic.ui.sale.category.openSkuDialog
import com.selritix.jollychic.ui.sale.category.FBJFilterView
import com.selritix.jollychic.ui.sale.category.SortSpinnerAdapter
import com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper
import com.selritix.jollychic.ui.sale.category.dialog.FragmentDialogFilter
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogCategoryViewParams
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams
import com.selritix.jollychic.ui.sale.category.newlist.AdapterCategoryGoods
import com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.search.SortPopupHelper
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSuggestFilter
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel
import com.selritix.jollychic.ui.sale.search.search.buildSortNameModels
import com.selritix.jollychic.ui.sale.search.search.navigateToSearch
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory

/**
 * Brands' goods list page
 * */
@Route(path = "/app/ui/sale/category/brand/ActivityBrandGoods", extras = 1)
class ActivityBrandGoods : ActivityAnalyticsBase<CategoryGoodsViewParams, BrandGoodsContract.SubPresenter, BrandGoodsContract.SubView>(), BrandGoodsContract.SubView {

    /**
     * Expanded again by scrollToTop, so the header comes back into view together with the first
     * item.
     */
    @BindView(R.id.abl_category_goods_list)
    lateinit var ablTitleContainer: AppBarLayout
    @BindView(R.id.rv_category_good_list)
    lateinit var rvGoodsList: RecyclerViewLoadMore
    @BindView(R.id.sr_category_good)
    lateinit var srRefresh: SwipeRefreshLayoutForJollyChic
    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar
    /**
     * Empty-state view: clearGoods shows it and showGoodsData hides it as soon as a non-empty page
     * arrives.
     */
    @BindView(R.id.ll_category_fbj)
    lateinit var vEmpty: GlobalEmptyView
    /**
     * Stays hidden until showAdView runs, which stores the ad model as a tag under key_item_model;
     * onViewClick reads that tag back when the banner is tapped.
     */
    @BindView(R.id.iv_category_ad)
    lateinit var ivAd: ImageView
    /**
     * Horizontal row of suggested filters; refreshSuggestFilterView hides it when no suggestion
     * remains after id 60 is dropped.
     */
    @BindView(R.id.rv_good_list_suggest_sort)
    lateinit var rvSuggestFilter: RecyclerView
    @BindView(R.id.category_goods_history_and_back_to_top)
    lateinit var layoutGo2TopAndHistory: LayoutGo2TopAndHistory
    @BindView(R.id.rl_category_good_search_container)
    lateinit var rlSearchContainer: RelativeLayout
    @BindView(R.id.tv_category_good_search_content)
    lateinit var tvSearchContent: TextView
    @BindView(R.id.csl_category_goods)
    lateinit var cslSearchBar: ConstraintLayout
    /**
     * Hosts the sort, filter, show-type, shop and switch controls, and passes their clicks to this
     * activity's onViewClick.
     */
    @BindView(R.id.fbj_filter_view)
    lateinit var fbjFilterView: FBJFilterView

    /**
     * Built on the first showSortPopup call and reused after that, together with sortAdapter.
     */
    private var sortPopup: PopupWindow? = null
    private var sortAdapter: SortSpinnerAdapter? = null
    private var suggestAdapter: AdapterSuggestFilter? = null
    private var suggestPopup: PopupWindow? = null
    /**
     * Id of the suggestion tapped last. It is used to expand and collapse that item, to find its
     * sub-filter list and to reset its filters. It stays 0 until the first tap.
     */
    private var selectedSuggestId: Int = 0
    private var filterDialog: FragmentDialogFilter? = null
    /**
     * True from showFilterDialog until onDialogCallback. onResume hides a dialog that is still
     * showing while this flag is false.
     */
    private var dialogShowing = false
    /**
     * Single request state sent with every refresh and load-more. A dialog result can replace it
     * as a whole.
     */
    private var filterModel = CategoryFilterModel()
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * Null until goods are first shown, and set back to null by clearGoods. While it is null,
     * toggleShowType does nothing and showGoodsList takes showType from the server.
     */
    private var goodsAdapter: AdapterCategoryGoods? = null
    /**
     * Last response from the presenter or the dialog. showFilterDialog does nothing while it is
     * null.
     */
    private var remoteModel: CategoryGoodsRemoteModel? = null
    /**
     * Display mode, 0 or 1. toggleShowType flips it, and the switch icon is set from showType ==
     * 1.
     */
    private var showType: Int = 0
    /**
     * True until the first showGoodsList call, and reported through getIsFirstVisitNet.
     */
    private var firstVisitNet = true
    private val suggestItemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {

        override fun onItemClick(view: View?, position: Int) {
            applySuggestItem(position)
        }
    }
    private val sortItemClickListener = object : AdapterView.OnItemClickListener {

        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, l: Long) {
            applySortItem(position)
        }
    }
    private val helper by lazy {
        CategoryListHelper()
    }
    private var selectedSuggest: SuggestFilterInfoModel? = null
    private val subSuggestItemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {

        override fun onItemClick(view: View?, position: Int) {
            applySubSuggestFilter(position)
        }
    }
    private val goodsItemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {

        override fun onItemClick(v: View?, position: Int) {
            openGoodsDetail(position)
        }
    }
    /**
     * Runs however the sub-suggestion popup closes, so the item expanded in applySuggestItem
     * always collapses again.
     */
    private val suggestDismissListener = object : PopupWindow.OnDismissListener {

        override fun onDismiss() {
            suggestAdapter?.setExpanded(selectedSuggestId, false)
            suggestAdapter?.notifyDataSetChanged()
        }
    }
    /**
     * selectSort sets isSelectDismiss before it dismisses the popup. A dismissal without a pick,
     * such as a tap outside, therefore clears isChangeSort. The flag is then reset for the next
     * opening, and trackSortsClick reports either the sort type or "cancel".
     */
    private val sortDismissListener = object : PopupWindow.OnDismissListener {

        override fun onDismiss() {
            with(filterModel) {
                if (!isSelectDismiss) {
                    isChangeSort = false
                }

                isSelectDismiss = false
            }

            trackSortsClick()
        }
    }
    /**
     * Used for pull-to-refresh. Unlike requestGoodsRefresh it does not show the message box
     * loading, because the swipe spinner is already visible.
     */
    private val refreshAction: () -> Unit = {
        pre.sub.requestRefresh(filterModel)
    }
    /**
     * Asks for the next page with the same filterModel; the answer reaches showGoodsList with a
     * pageNum other than 1.
     */
    private val loadMoreAction: () -> Unit = {
        pre.sub.requestLoadMore(filterModel)
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20069
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_brand_goods
    }

    override fun getTagGAScreenName(): String {
        return "Brand"
    }

    override fun createPresenter(): BrandGoodsPresenter {
        return BrandGoodsPresenter(this)
    }

    override fun getSub(): ActivityBrandGoods {
        return this
    }

    /**
     * The filter list starts empty before any request is built from filterModel.
     */
    override fun initVariable(bundle: Bundle) {
        filterModel.filterInfoList = ArrayList()

        // The countly id from the view params is attached as the "nid" segment of this screen's
        // trace model.
        val countlyId = (viewParams as CategoryGoodsViewParams).countlyId
        ToolCountly.putSegment(viewTraceModel, "nid", countlyId)
    }

    override fun initView(bundle: Bundle) {
        val defSortNames = getString(R.string.sort_def)
        val normalSort = SortNameModel().apply {
            sortId = 0
            sortName = defSortNames
        }
        fbjFilterView.hideFilterTextOnNarrowScreen()
        showHotLabel()
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this)

        if (SkinManager.getInstance().isStyleActive) {
            cslSearchBar.background = SkinManager.getSkinDrawable(this, R.drawable.skin_bg_search_bar)
            fbjFilterView.setShowTypeIcon(showType == 1)
        }
    }

    /**
     * delegateAdapter is lateinit, so it must be assigned here before goods arrive, or
     * showGoodsAdapter and refreshGoodsAdapter throw.
     */
    override fun initAdapter(bundle: Bundle) {
        val manager = VirtualLayoutManager(getActivityCtx())
        delegateAdapter = DelegateAdapter(manager)
        rvGoodsList.layoutManager = manager
        rvSuggestFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun initListener(bundle: Bundle) {
        rvGoodsList.setOnLoadMoreListener(loadMoreAction)
        srRefresh.setOnRefreshListenerForJollyChic(refreshAction)
        val listener: View.OnClickListener = this
        setOnClickListener(rlSearchContainer, ivAd)
        fbjFilterView.setListener(listener)
        layoutGo2TopAndHistory.setListener(this, listener, rvGoodsList)
    }

    /**
     * Starts the first goods load with a loading indicator, requests the ad banner, and records
     * the brand view.
     */
    override fun bindData(bundle: Bundle) {
        requestGoodsRefresh()
        pre.sub.requestAdInfo()
        sendBrandViewEvent()
    }

    /**
     * Hides a filter dialog that is still showing while dialogShowing is false; this is done
     * before super.onResume runs.
     */
    override fun onResume() {
        filterDialog?.let {
            if (it.dialog?.isShowing == true && !dialogShowing) {
                it.dialog?.hide()
            }
        }

        super.onResume()
    }

    override fun onDestroyBefore() {
        dismissFilterDialog()
    }

    /**
     * Records the brand view again whenever a result comes back to this page.
     */
    override fun onActivityResultInner(model: ActivityResultModel) {
        sendBrandViewEvent()
    }

    override fun getTagClassName(): String {
        return tag
    }

    /**
     * Created lazily once. Its hideProcessLoading also stops the swipe spinner and hides
     * pbLoading, so one call clears every loading indicator on the page.
     */
    override fun getMsgBox(): IMsgBox {
        if (mMsgIndicator == null) {
            mMsgIndicator = object : DefaultMsgBox(this) {

                override fun hideProcessLoading() {
                    srRefresh.isRefreshing = false
                    ViewUtils.hide(pbLoading)
                }
            }
        }

        return mMsgIndicator!!
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            // Retry actions from the failure snackbars: load-more retries the list footer and
            // refresh retries the swipe layout.
            R.id.action_load -> rvGoodsList.loadMoreAgainForClick()
            R.id.action_refresh -> srRefresh.refreshAgainForClick()
            // Full retry after a failed first load: shows process loading, refreshes from the
            // start and resends the view event.
            R.id.action_request -> {
                msgBox.showProcessLoading()
                requestGoodsRefresh()
                sendBrandViewEvent()
            }
            R.id.fab_top -> scrollToTop()
            R.id.click_id_item_goods_like -> onGoodsLikeClick(view)
            R.id.iv_category_ad -> {
                val model = view.getTag(R.id.key_item_model) as? HomeAdvertModel
                onAdClick(model)
            }
            R.id.iv_search_good_show_type -> toggleShowType()
            R.id.tv_filter -> showFilterDialog()
            R.id.rl_category_good_search_container -> openSearch()
            R.id.sc_fbj -> setSuggestChecked(fbjFilterView.scFbj.isChecked)
            R.id.tv_sort -> showSortPopup()
            R.id.tv_suggest_filter_done -> suggestPopup?.dismiss()
            R.id.tv_suggest_filter_reset -> resetSuggestFilter()
            // The shop control opens the SKU dialog and is told whether id 60 is among the active
            // filter params.
            R.id.tv_shop -> {
                // 60 is the id of the fast suggest filter
                val isFav = FilterDialogHelper.containsParamId(filterModel.filterInfoList, 60)
                val fm = supportFragmentManager
                openSkuDialog(view, this, isFav, fm, this)
            }
        }
    }

    override fun getIsFirstVisitNet(): Boolean {
        return firstVisitNet
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.tv_filter, "listpage_filter_click")
        eventNameSpaArray.put(R.id.m_base_rl_title_left, "brand_filter_close_click")
    }

    /**
     * Any callback closes the dialogShowing window. A 2002 response that carries a remote model
     * different from the current one replaces remoteModel and, if present, filterModel, then
     * redraws the list as page one along with the suggestion row.
     */
    override fun onDialogCallback(requestCode: Int, responseCode: Int, data: Intent?) {
        dialogShowing = false

        if (responseCode == 2002) {
            data?.let {
                val dataModel = it.getParcelableExtra<CategoryGoodsRemoteModel>("key_category_goods_model")
                // Compares the string forms of both models. When the dialog returns text equal to
                // the current model, nothing changes and filterModel is not replaced either.
                if ("$remoteModel" == "$dataModel") {
                    return
                }

                remoteModel = dataModel
                it.getParcelableExtra<CategoryFilterModel>("key_category_filter_select")?.let {
                    filterModel = it
                }
                fbjFilterView.setFilterHighlight(FilterDialogHelper.hasActiveFilter(filterModel))
                showGoodsList(remoteModel, 1)
                refreshSuggestFilterView(remoteModel?.suggestInfoList)
            }
        } else if (1001 == requestCode && 2001 == responseCode) {
            SkuViewUtils.trackAddToBagResult(this, data)
        }
    }

    /**
     * Any call, even with a null model, ends the first-visit state and overwrites remoteModel; a
     * null model leaves the list untouched.
     */
    override fun showGoodsList(categoryGoodsRemoteModel: CategoryGoodsRemoteModel?, pageNum: Int) {
        firstVisitNet = false
        remoteModel = categoryGoodsRemoteModel

        if (categoryGoodsRemoteModel != null) {
            // The server's showType is used only when no adapter exists, so a user toggle survives
            // later pages. After clearGoods has nulled the adapter, the next non-empty result sets
            // showType from the server again.
            if (goodsAdapter == null) {
                showType = categoryGoodsRemoteModel.showType
                syncFbjShowType()
            }

            // Page one stops the swipe spinner, rebinds the switch suggestion and replaces the
            // goods; any other page number appends.
            if (pageNum == 1) {
                srRefresh.isRefreshing = false
                updateSuggestFilter(remoteModel?.suggestInfoList)
                showGoodsData(categoryGoodsRemoteModel.goodsList)
            } else {
                appendGoods(categoryGoodsRemoteModel.goodsList)
            }

            // Load-more stays enabled unless isLastPage is exactly 1. For example, a value of 0
            // passes true, and 1 passes false.
            rvGoodsList.loadMoreFinish(categoryGoodsRemoteModel.isLastPage != 1)
        }
    }

    /**
     * Drops every suggestion with id 60 before binding. For example, ids 60 and 12 show only 12,
     * while a list that holds only 60, or a null list, hides the row.
     */
    override fun refreshSuggestFilterView(suggestInfoList: ArrayList<SuggestFilterInfoModel>?) {
        val suggests = suggestInfoList?.filter { it.id != 60 }?.let { ArrayList(it) }
        if (suggests == null || suggests.isEmpty()) {
            ViewUtils.hide(rvSuggestFilter)
        } else {
            updateSuggestAdapter(suggests)
            updateSubSuggestPopup(suggests)
            ViewUtils.show(rvSuggestFilter)
        }
    }

    /**
     * Rebuilds the filter params from the presenter's list and lights the filter control when
     * FilterDialogHelper finds an active filter.
     */
    override fun updateRequestFilterInfo(filterInfoList: ArrayList<FilterInfoModel>?) {
        filterModel.filterInfoList = CategoryHelper.toFilterParams(filterInfoList)
        fbjFilterView.setFilterHighlight(FilterDialogHelper.hasActiveFilter(filterModel))
    }

    override fun showSnackForFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(srRefresh, this)
    }

    override fun showSnackForLoadMoreFailed() {
        // Marks the footer as failed so the load-more retry action can run again.
        rvGoodsList.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(srRefresh, this)
    }

    override fun showSnackForRefreshFailed() {
        srRefresh.isRefreshing = false
        CustomSnackBar.showSnackForRefreshFailed(srRefresh, this)
    }

    /**
     * Shows the banner, loads its image, keeps the model for the click handler and tags the view
     * with the BRAND/BANNER spm value.
     */
    override fun showAdView(advertModel: HomeAdvertModel) {
        ViewUtils.show(ivAd)
        GlideLoader.getInstance().load(advertModel.imgUrl).with(this).into(ivAd)
        ViewUtils.setTagWithKey(ivAd, R.id.key_item_model, advertModel)
        BusinessSpm.setSpmItemValue2View(ivAd, BusinessSpm.createSpmItemValue("BRAND", "BANNER", null))
    }

    /**
     * Always restarts from the first page with the current filterModel and shows the message box
     * loading.
     */
    private fun requestGoodsRefresh() {
        msgBox.showLoading()
        pre.sub.requestRefresh(filterModel)
    }

    private fun scrollToTop() {
        ablTitleContainer.setExpanded(true)
        rvGoodsList.stopScroll()
        rvGoodsList.scrollToPosition(0)
    }

    /**
     * Ignored before any goods adapter exists. Otherwise it flips between 0 and 1, updates the
     * icon and rebuilds the adapter.
     */
    private fun toggleShowType() {
        if (goodsAdapter == null) {
            return
        }

        analy.sendEvent("listpage_shift_bottom_click")
        showType = if (showType == 0) {
            1
        } else {
            0
        }
        syncFbjShowType()
        refreshGoodsAdapter()
    }

    private fun syncFbjShowType() {
        fbjFilterView.setShowTypeIcon(showType == 1)
    }

    /**
     * The display type and layout helper are fixed when an adapter is built, so a new adapter is
     * made from the old one's data. The old adapter is detached and the RecyclerView's adapter
     * cleared first, then the list scrolls to the position the helper reports.
     */
    private fun refreshGoodsAdapter() {
        val oldAdapter = goodsAdapter
        delegateAdapter.removeAdapter(goodsAdapter)
        rvGoodsList.adapter?.notifyDataSetChanged()
        rvGoodsList.adapter = null

        showGoodsAdapter(oldAdapter?.getDataList())
        rvGoodsList.scrollToPosition(helper.findFirstVisiblePosition(rvGoodsList))
    }

    private fun openSearch() {
        // Sends the search click with the brand id as "brid" before opening search with empty
        // params.
        analy.sendEvent("search_column_click", arrayOf("brid"), arrayOf((viewParams as CategoryGoodsViewParams).brandId.toString()))
        navigateToSearch(this, SearchViewParams())
    }

    /**
     * Removes the filters tied to the selected suggestion id and reloads. Only the done button
     * dismisses the popup.
     */
    private fun resetSuggestFilter() {
        CategoryHelper.removeFilterByParentId(filterModel, selectedSuggestId)
        requestGoodsRefresh()
    }

    /**
     * Called only for page one; a null list keeps the previous switch suggestion.
     */
    private fun updateSuggestFilter(list: ArrayList<SuggestFilterInfoModel>?) {
        list?.let {
            selectedSuggest = FilterDialogHelper.findFbjSuggest(it)
            bindFbjSuggest()
        }
    }

    /**
     * The checked state is applied only when a suggestion was found; otherwise only bindFbjInfo is
     * called, with null.
     */
    private fun bindFbjSuggest() {
        fbjFilterView.bindFbjInfo(selectedSuggest)
        selectedSuggest?.let {
            fbjFilterView.setFbjChecked(it.isChecked)
        }
    }

    /**
     * Names come from CategoryHelper and ids from the sort_id_new array, paired by
     * buildSortNameModels. The popup opens under the sort text, offset 12dp on both axes.
     */
    private fun showSortPopup() {
        if (sortPopup == null) {
            val normalSort = CategoryHelper.getSortNames(activityCtx)
            val sortIds = activityCtx.resources.getIntArray(R.array.sort_id_new)
            val sortList = buildSortNameModels(normalSort, sortIds)
            sortAdapter = SortSpinnerAdapter(this, sortList)
            sortPopup = SortPopupHelper().createSortPopup(this, sortAdapter!!, sortItemClickListener).apply {
                setOnDismissListener(sortDismissListener)
            }
        }
        sortPopup?.update()
        sortPopup?.showAsDropDown(
                fbjFilterView.tvSort,
                DensityUtil.dipToPx(activityCtx, 12f),
                DensityUtil.dipToPx(activityCtx, 12f)
        )
    }

    /**
     * Does nothing when no switch suggestion was bound. Otherwise it stores 1 or 0, adds or
     * removes the matching filter param, sends the click event with the brand id and reloads with
     * loading.
     */
    private fun setSuggestChecked(isChecked: Boolean) {
        selectedSuggest?.let {
            it.setChecked(if (isChecked) 1 else 0)
            if (isChecked) {
                FilterDialogHelper.addCheckedSuggestParam(filterModel.filterInfoList, it)
            } else {
                FilterDialogHelper.removeFilterParam(filterModel.filterInfoList, it)
            }

            FilterDialogHelper.sendFbjClickEvent(analy, "brid", (viewParams as CategoryGoodsViewParams).brandId.toString())
            msgBox.showLoading()
            pre.sub.requestRefresh(filterModel)
        }
    }

    /**
     * For example, with sortType 0, picking sort 0 leaves isChangeSort false and picking sort 2
     * sets it true. A refresh is requested in both cases. isSelectDismiss is set before dismiss so
     * that the dismiss listener keeps isChangeSort.
     */
    private fun selectSort(model: SortNameModel, dismiss: Boolean) {
        filterModel.isChangeSort = filterModel.sortType != model.sortId
        filterModel.sortType = model.sortId
        filterModel.isSelectDismiss = true
        requestGoodsRefresh()

        if (dismiss) {
            sortPopup?.dismiss()

            sortAdapter?.apply {
                setSelectedSort(model)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The view's tag holds the goods position as an Int; other tags, and positions outside the
     * list, are ignored.
     */
    private fun onGoodsLikeClick(view: View) {
        (view.tag as? Int)?.let {
            getGoodsAt(it)?.let { goods ->
                WishListHelper.handleWishClick(
                        this,
                        WishListHelper.createParams(it, goods.goodsId, goods, view, rvGoodsList.adapter))
            }
        }
    }

    /**
     * The first call creates the dialog asynchronously through the navigator and shows it with
     * request code 2002. Later calls push the current remoteModel into the kept dialog and reshow
     * it. dialogShowing is set right away in both branches.
     */
    private fun showFilterDialog() {
        if (remoteModel == null) {
            return
        }
        if (filterDialog == null) {
            navi.showDialog("/app/ui/sale/category/dialog/FragmentDialogFilter", createFilterParams(),
                    Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> { result ->
                        filterDialog = result as? FragmentDialogFilter
                        filterDialog?.showDialog2(supportFragmentManager, this@ActivityBrandGoods, 2002)
                    })
        } else {
            filterDialog?.onCategoryGoodsLoaded(remoteModel)
            filterDialog?.dialog?.show()
        }

        dialogShowing = true
    }

    /**
     * Wraps the current filterModel, remoteModel and view params, marked as a category list, for
     * the dialog.
     */
    private fun createFilterParams(): DialogFilterViewParams {
        val params = DialogFilterViewParams(viewTraceModel)
        val categoryParams = DialogCategoryViewParams(filterModel, remoteModel, this.viewParams as CategoryGoodsViewParams)
        categoryParams.isCategoryList = true
        params.categoryViewParams = categoryParams
        return params
    }

    /**
     * The old count marks where the insert starts. For example, 20 items plus 20 more notifies an
     * insert at 20 with size 20. An empty or null page changes nothing.
     */
    private fun appendGoods(goods: List<GoodsGeneralModel>?) {
        if (goods == null || goods.isEmpty()) {
            return
        }

        goodsAdapter?.let {
            val count = it.itemCount
            it.addAll(goods)
            it.notifyItemRangeInserted(count, goods.size)
        }
    }

    /**
     * Builds a new adapter on every call. A null imgeShowType counts as 0, and the same value sets
     * both the grid spacing and the layout helper, along with the current showType.
     */
    private fun showGoodsAdapter(list: List<GoodsGeneralModel>?) {
        list?.let {
            val adapter = AdapterCategoryGoods(this, it, this)
            val isShuffle = remoteModel?.imgeShowType ?: 0
            with(adapter) {
                setGridSpacing(isShuffle)
                displayType = showType
                setOnRecyclerItemClickListener(goodsItemClickListener)
                setLayoutHelper(helper.createLayout(this@ActivityBrandGoods, isShuffle, this.displayType))
                goodsAdapter = this
            }
            delegateAdapter.addAdapter(goodsAdapter)
            rvGoodsList.adapter = delegateAdapter
        }
    }

    /**
     * Notifies removal of all old rows, then insertion of the new ones, instead of a full data-set
     * change.
     */
    private fun replaceGoods(list: List<GoodsGeneralModel>) {
        goodsAdapter?.let {
            it.notifyItemRangeRemoved(0, it.itemCount)
            it.setDataList(list)
            it.notifyItemRangeInserted(0, list.size)
        }
    }

    private fun showGoodsData(list: List<GoodsGeneralModel>?) {
        if (list == null || list.isEmpty()) {
            clearGoods()
        } else {
            ViewUtils.hide(vEmpty)

            if (goodsAdapter == null) {
                showGoodsAdapter(list)
            } else {
                replaceGoods(list)
            }
        }
    }

    /**
     * Dropping the reference makes the next non-empty page build a new adapter and take showType
     * from the server again.
     */
    private fun clearGoods() {
        goodsAdapter?.clear()
        goodsAdapter?.notifyDataSetChanged()
        goodsAdapter = null
        ViewUtils.show(vEmpty)
    }

    /**
     * Acts only while the dialog is visible and the activity is active; otherwise the dialog
     * reference is kept.
     */
    private fun dismissFilterDialog() {
        if (filterDialog?.isVisible == true && isActive) {
            filterDialog?.dismissAllowingStateLoss()
            filterDialog = null
        }
    }

    /**
     * An empty hot word leaves the search text as the layout sets it.
     */
    private fun showHotLabel() {
        UserConfig.getInstance().defaultHotSearchWord.let {
            if (it.isNotEmpty()) {
                tvSearchContent.text = it
            }
        }
    }

    /**
     * A banner without a tagged model does nothing; otherwise it jumps and sends the ad code as
     * "lcm".
     */
    private fun onAdClick(model: HomeAdvertModel?) {
        if (model != null) {
            AdJumpHelper.jump(this, model)
            val adValue = model.adCode
            analy.sendEvent("brand_banner_click", "lcm", adValue)
        }
    }

    /**
     * Bounds check on the adapter's data. For example, with 10 items, positions 0 to 9 return
     * goods while 10 or -1 return null, and so does a null adapter.
     */
    private fun getGoodsAt(position: Int): GoodsGeneralModel? {
        return if (CollectionUtil.size(goodsAdapter?.dataList) > position && position >= 0)
            goodsAdapter?.dataList?.get(position)
        else
            null
    }

    /**
     * Passes whether id 60 is among the filter params as the fast flag, and uses the goods' urlKey
     * as the tracing code.
     */
    private fun openGoodsDetail(position: Int) {
        getGoodsAt(position)?.let {
            val isFast = FilterDialogHelper.containsParamId(filterModel.filterInfoList, 60)
            GoodsDetailNavigator.openGoodsDetail(
                    this,
                    GoodsDetailViewParams.Builder(it.goodsId)
                            .setTracingCode(it.urlKey)
                            .isFast(isFast)
                            .build()
            )
            GoodsDetailNavigator.sendGoodsClickEvent(viewTraceModel, "goods_click", it)
        }
    }

    /**
     * Skipped when the activity is not active. Otherwise it sends the brand id, countly id and
     * trace code as "brid", "lbl" and "lcm".
     */
    private fun sendBrandViewEvent() {
        if (!isActive) {
            return
        }
        val viewParams = this.viewParams as CategoryGoodsViewParams
        val brandId = viewParams.brandId.toString()
        val countlyId = viewParams.countlyId
        val traceCode = viewParams.traceCode
        analy.sendEvent("brand_view", arrayOf("brid", "lbl", "lcm"), arrayOf(brandId, countlyId, traceCode))
    }

    /**
     * Positions beyond the adapter's list are ignored. A suggestion of type 0 is applied straight
     * away and reloaded. Any other type expands its item and opens a popup of its sub-filters,
     * whose picks go to applySubSuggestFilter.
     */
    private fun applySuggestItem(position: Int) {
        suggestAdapter?.list?.let {
            if (CollectionUtil.size(it) > position) {
                it[position]?.let { suggest ->
                    selectedSuggestId = suggest.id
                    analy.sendEvent("listpage_filter_bottom_click", arrayOf("lbl"), arrayOf(suggest.id.toString()))

                    if (suggest.type == 0) {
                        CategoryHelper.updateFilterSelection(filterModel, suggest as BaseFilterInfoModel)
                        requestGoodsRefresh()
                    } else {
                        suggestAdapter?.setExpanded(selectedSuggestId, true)
                        suggestAdapter?.notifyDataSetChanged()
                        val subSuggestList = suggest.subFilterInfoList
                        showSubSuggestPopup(subSuggestList)
                    }
                }
            }
        }
    }

    /**
     * The popup is kept in suggestPopup so that the done button, updateSubSuggestPopup and a new
     * response can reach it.
     */
    private fun showSubSuggestPopup(list: ArrayList<SubSuggestFilterInfoModel>) {
        CategoryHelper.createSuggestFilterPopup(this, list, subSuggestItemClickListener, this, tagGAScreenName)
                .apply {
                    setOnDismissListener(suggestDismissListener)
                    update()
                    showAsDropDown(rvSuggestFilter)
                    suggestPopup = this
                }
    }

    /**
     * A null item at that position is ignored; otherwise the sort is applied and the popup
     * dismissed.
     */
    private fun applySortItem(position: Int) {
        sortAdapter?.let {
            val model = it.getItem(position)
            model?.let { sort ->
                selectSort(sort, true)
            }
        }
    }

    /**
     * The sub-filter list is looked up again by selectedSuggestId in the adapter's current list,
     * so a response that arrived while the popup was open is used. A position at or past its size
     * is ignored.
     */
    private fun applySubSuggestFilter(position: Int) {
        val list = CategoryHelper.findSuggestFilterById(selectedSuggestId, suggestAdapter?.list)
                .subFilterInfoList

        if (CollectionUtil.size(list) > position) {
            list[position].let {
                CategoryHelper.updateFilterSelection(filterModel, it as BaseFilterInfoModel)
                requestGoodsRefresh()
                analy.sendEvent("brand_suggest_click", helper.buildFilterParams(filterModel.filterInfoList, it, (viewParams as CategoryGoodsViewParams).categoryId))
            }
        }
    }

    /**
     * Runs only while the sub popup is showing, and refreshes it only when the selected suggestion
     * still has sub-filters.
     */
    private fun updateSubSuggestPopup(list: ArrayList<SuggestFilterInfoModel>?) {
        suggestPopup?.let {
            if (it.isShowing) {
                CategoryHelper.findSuggestFilterById(selectedSuggestId, list).subFilterInfoList?.let { subList ->
                    if (subList.isNotEmpty()) {
                        CategoryHelper.updateSuggestFilterPopup(suggestPopup, subList)
                    }
                }
            }
        }
    }

    /**
     * Reuses the existing adapter with the new list; the first call creates it and attaches it to
     * the row.
     */
    private fun updateSuggestAdapter(list: ArrayList<SuggestFilterInfoModel>?) {
        suggestAdapter?.let {
            it.setList(list)
            suggestAdapter?.notifyDataSetChanged()
        } ?: run {
            suggestAdapter = AdapterSuggestFilter(this, list).apply {
                setOnItemClickListener(suggestItemClickListener)
                rvSuggestFilter.adapter = this
            }
        }
    }

    /**
     * Reports the chosen sort type when the sort changed, else "cancel", together with the brand
     * params.
     */
    private fun trackSortsClick() {
        analy.sendEvent("brand_sorts_click", helper.buildBrandParams(viewParams as CategoryGoodsViewParams, if (filterModel.isChangeSort) filterModel.sortType.toString() else "cancel"))
    }

    companion object {

        /**
         * Returned by getTagClassName.
         */
        private val tag = "Jollychic:" + ActivityBrandGoods::class.java.simpleName
    }
}
