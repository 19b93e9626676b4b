/*
 * Loads a store's category list through a use case, hands the result to the fragment, and prepares
 * the list for its two-column grid. requestStoreCategoryList builds StoreCategoryListUseCase with
 * the store repository and runs it. The base presenter then calls onResultOk or onResultError, and
 * both hide the loading view first. A result with tag 121 and good server data goes to the
 * fragment's processCategoryList; bad server data shows the server's message instead.
 */
package com.selritix.jollychic.ui.sale.store.homecategory

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.usecase.store.StoreCategoryListUseCase
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryChildModel
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam

class StoreCategoryPresenter(baseView: IBaseView<StoreViewParam, StoreCategoryContract.SubPresenter, StoreCategoryContract.SubView>) :
        BasePresenter<StoreViewParam, StoreCategoryContract.SubPresenter, StoreCategoryContract.SubView>(baseView),
        StoreCategoryContract.SubPresenter {

    override fun getSub(): StoreCategoryContract.SubPresenter {
        return asPresenter()
    }

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        val view = getView()
        view.msgBox.hideLoading()
        // Results from any other use case return false, after loading has already been hidden.
        if (resultOkModel.useCaseTag != 121) {
            return false
        }
        // A result of another type is still consumed and returns true, but nothing changes on
        // screen.
        val storeCategoryModel = resultOkModel.result as? StoreCategoryListModel
        if (storeCategoryModel != null) {
            if (storeCategoryModel.isServerDataOk) {
                view.sub.processCategoryList(storeCategoryModel)
            } else {
                view.msgBox.showErrorMsg(storeCategoryModel.message)
            }
        }
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        val view = getView()
        // Errors only hide loading; no message is shown.
        view.msgBox.hideLoading()
        return true
    }

    override fun requestStoreCategoryList(storeId: Int) {
        val storeRepository = RepositoryProvider.getStoreRepository()
        val requestUseCase = StoreCategoryListUseCase.StoreCategoryListRequest(storeId)
        val useCase = StoreCategoryListUseCase(createUseCaseBundle(), storeRepository)
        executeUseCase(useCase, requestUseCase)
    }

    /**
     * For a child catId of "3,4" the group's catName is used, and for "3" the child's own catName
     * is used.
     */
    override fun getChildCatName(storeCategoryChildModel: StoreCategoryChildModel, storeCategoryModel: StoreCategoryModel): String {
        // a child whose id lists several categories is shown under its group's name
        return if (storeCategoryChildModel.catId.contains(",")) storeCategoryModel.catName else storeCategoryChildModel.catName
    }

    override fun processData4Adapter(catList: ArrayList<StoreCategoryModel?>) {
        // Null groups and groups without children are skipped. Lists are changed in place, so the
        // caller's catList carries the padding.
        for (group in catList) {
            group?.let {
                if (CollectionUtil.isNotEmpty(it.childrenList)) {
                    padOddChildList(it.childrenList)
                }
            }
        }
    }

    private fun padOddChildList(childList: ArrayList<StoreCategoryChildModel?>) {
        // An odd count gains one empty StoreCategoryChildModel; for example, 3 children become 4,
        // so the last grid row has two cells.
        if (childList.size % 2 != 0) {
            childList.add(StoreCategoryChildModel())
        }
    }

    fun asPresenter(): StoreCategoryPresenter {
        return this
    }
}
