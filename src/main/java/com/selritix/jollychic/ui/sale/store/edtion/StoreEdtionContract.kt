/*
 * Defines the two-way contract for the store section screen: the presenter takes a store id and a
 * section id and loads that section, then the view receives the module list, together with an
 * image display type, to render it.
 */
package com.selritix.jollychic.ui.sale.store.edtion

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel

interface StoreEdtionContract {

    interface SubView : IBaseView.ISubView {
        /**
         * 展示
         *
         * @param modeList  数据
         *
         */
        fun showViews(modeList: MutableList<out BaseEdtionModel>?, imgeShowType: Int)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        /**
         * 请求
         *
         * @param storeId  门店ID
         * @param edtionId 版块ID
         *
         */
        fun requestStoreInfo(storeId: Int, edtionId: Int)
    }

}
