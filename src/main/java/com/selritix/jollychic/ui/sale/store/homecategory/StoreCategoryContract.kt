/*
 * Pairs the fragment and the presenter for the store category page. The view asks the presenter
 * through requestStoreCategoryList, and the presenter answers through processCategoryList. The two
 * helper calls let the view pad each group's children and pick a child's display name.
 */
package com.selritix.jollychic.ui.sale.store.homecategory

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryChildModel
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryListModel
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel

interface StoreCategoryContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestStoreCategoryList(storeId: Int)

        fun getChildCatName(storeCategoryChildModel: StoreCategoryChildModel, storeCategoryModel: StoreCategoryModel): String

        fun processData4Adapter(catList: ArrayList<StoreCategoryModel?>)
    }

    interface SubView : IBaseView.ISubView {

        fun processCategoryList(storeCategoryModel: StoreCategoryListModel)
    }
}
