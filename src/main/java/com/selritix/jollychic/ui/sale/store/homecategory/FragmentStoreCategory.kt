/*
 * Shows a store's categories as a two-column expandable grid on a pager page, and opens the store
 * goods list when a category is picked. initVariable reads the store id from the view params,
 * initAdapter connects a VirtualLayoutManager and DelegateAdapter to the RecyclerView, and
 * bindData shows the progress bar and asks the presenter for the list. The presenter then calls
 * processCategoryList, which builds the category adapter. A tap on a group either toggles its
 * children or, if it has none, navigates; a tap on a child navigates. categoryAdapter is shared by
 * the click handlers and the span lookup, and while it is null they do nothing or fall back.
 */
package com.selritix.jollychic.ui.sale.store.homecategory

import android.os.Bundle
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsListViewParam
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam

@Route(path = "/app/ui/sale/store/homecategory/FragmentStoreCategory")
class FragmentStoreCategory : FragmentForViewPagerBase<StoreViewParam, StoreCategoryContract.SubPresenter, StoreCategoryContract.SubView>(), StoreCategoryContract.SubView {

    override fun getSub(): StoreCategoryContract.SubView {
        return asSubView()
    }

    override fun createPresenter(): IBasePresenter<StoreViewParam, StoreCategoryContract.SubPresenter, StoreCategoryContract.SubView> {
        return newPresenter()
    }

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar
    @BindView(R.id.rv_store_category)
    lateinit var rvCategory: RecyclerView
    private var delegateAdapter: DelegateAdapter? = null
    private var categoryAdapter: AdapterStoreCategory? = null
    /**
     * Set in initVariable from the view params and 0 before that. It is sent with the category
     * request and with each goods-list navigation.
     */
    private var storeId: Int = 0

    override fun initVariable(bundle: Bundle) {
        val storeViewParam = viewParams
        storeId = storeViewParam.storeId
    }

    override fun initAdapter(bundle: Bundle) {
        val virtualLayoutManager = VirtualLayoutManager(activityCtx)
        rvCategory.layoutManager = virtualLayoutManager
        delegateAdapter = DelegateAdapter(virtualLayoutManager, true)
        rvCategory.adapter = delegateAdapter
    }

    override fun bindData(bundle: Bundle) {
        msgBox.showLoading()
        // The presenter hides loading in both onResultOk and onResultError, so each finished
        // request clears the bar shown here.
        pre.getSub().requestStoreCategoryList(storeId)
    }

    override fun getMsgBox(): IMsgBox {
        // Created once on first use and then reused; its loading calls show or hide this
        // fragment's pbLoading.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun showLoading() {
                    ViewUtils.show(pbLoading)
                }

                override fun hideLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }
        return msgBox
    }

    override fun processCategoryList(storeCategoryModel: StoreCategoryListModel) {
        // If catList is empty, no adapter is added and the list stays blank.
        if (CollectionUtil.isNotEmpty(storeCategoryModel.catList)) {
            // The presenter pads each group's children to an even count in place before the
            // adapter reads the list, so child rows fill both grid columns.
            pre.getSub().processData4Adapter(storeCategoryModel.catList)
            val adapter = AdapterStoreCategory(activityCtx, storeCategoryModel.catList)
            adapter.setLayoutHelper(createSpanLayout())
            adapter.setOnItemClickListener(object : AdapterBaseExpandable4DA.OnItemClickListener {
                override fun onGroupItemClick(itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
                    handleGroupClick(itemPosition)
                }

                override fun onChildItemClick(itemPosition: AdapterBaseExpandable4DA.ExpandPosition) {
                    navigateToChildGoods(itemPosition)
                }
            })
            // Stored before addAdapter so the span lookup and the click handlers can find it once
            // layout asks for span sizes.
            categoryAdapter = adapter
            delegateAdapter?.addAdapter(adapter)
        }
    }

    private fun createSpanLayout(): GridLayoutHelper {
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setAutoExpand(false)
        gridLayoutHelper.setSpanSizeLookup(object : GridLayoutHelper.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // group rows take the whole width, child rows one column
                val adapter = categoryAdapter
                // While categoryAdapter is still null, every position falls back to one column;
                // otherwise the grid position is shifted by the adapter's getRangeCount() before
                // its view type is checked.
                if (adapter != null) {
                    val viewType = adapter.getItemViewType(position - adapter.getRangeCount())
                    if (!adapter.isChildViewType(viewType)) {
                        return gridLayoutHelper.getSpanCount()
                    }
                }
                return 1
            }
        })
        return gridLayoutHelper
    }

    /**
     * 跳转到下级分类商品列表界面
     */
    private fun navigateToChildGoods(expandPosition: AdapterBaseExpandable4DA.ExpandPosition) {
        // Finds the group by its group position, then the child inside that group's childrenList;
        // a null group or child ends the click without action.
        categoryAdapter?.let { adapter ->
            val groupItem = adapter.dataList[expandPosition.getGroupPosition()]
            groupItem?.let { group ->
                val chileItem = group.childrenList[expandPosition.getChildPosition()]
                chileItem?.let { child ->
                    if (StringUtils.isNotEmpty(child.catId)) {
                        // The item spm joins store, tab, group and child ids; for example, store
                        // 12, tab A, group 5 and child 7 give STR12, P-A, M5 and L7.
                        viewTraceModel.itemSpm = BusinessSpm.createSpmItemValue("STR" + viewParams.storeId,
                                "P-" + viewParams.tabCode, "M" + group.catId, "L" + child.catId)
                        // The title comes from the presenter, which uses the group's name when the
                        // child id lists several categories.
                        val storeGoodsListViewParam = StoreGoodsListViewParam.Builder(storeId)
                                .setCatId(child.catId)
                                .setCatName(pre.getSub().getChildCatName(child, group))
                                .setTabCode(viewParams.tabCode)
                                .setSpm(viewTraceModel.itemSpm)
                                .build()
                        navi.go("/app/ui/sale/store/category/ActivityStoreGoodsList", storeGoodsListViewParam)
                    }
                }
            }
        }
    }

    private fun handleGroupClick(expandPosition: AdapterBaseExpandable4DA.ExpandPosition) {
        categoryAdapter?.let { adapter ->
            val groupItem = adapter.dataList[expandPosition.getGroupPosition()]
            groupItem?.let { group ->
                if (CollectionUtil.isNotEmpty(group.childrenList)) {
                    group.isExpand = !group.isExpand
                    adapter.updateExpandState(expandPosition.getGroupPosition(), expandPosition.getFlatPosition(), false)
                } else {
                    //没有下级分类
                    viewTraceModel.itemSpm = BusinessSpm.createSpmItemValue("STR" + viewParams.storeId,
                            "P-" + viewParams.tabCode, "M" + group.catId, null)
                    // Here the spm has no child part, and the group's own id and name are passed
                    // to the goods list.
                    val storeGoodsListViewParam = StoreGoodsListViewParam.Builder(storeId)
                            .setCatId(group.catId)
                            .setCatName(group.catName)
                            .setTabCode(viewParams.tabCode)
                            .setSpm(viewTraceModel.itemSpm)
                            .build()
                    navi.go("/app/ui/sale/store/category/ActivityStoreGoodsList", storeGoodsListViewParam)
                }
            }
        }
    }

    override fun getTagGAScreenName(): String {
        return "StoreCategory"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20094
    }

    override fun isNeedAnalyseView(): Boolean {
        return false
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_store_category
    }

    /**
     * The presenter is bound to this fragment as its view, and createPresenter returns it.
     */
    fun newPresenter(): StoreCategoryPresenter {
        return StoreCategoryPresenter(this)
    }

    /**
     * getSub returns this fragment as the sub-view; the presenter reaches processCategoryList
     * through it.
     */
    fun asSubView(): FragmentStoreCategory {
        return this
    }

    companion object {
        private val TAG = "ShopApp:" + FragmentStoreCategory::class.java.simpleName
    }
}
