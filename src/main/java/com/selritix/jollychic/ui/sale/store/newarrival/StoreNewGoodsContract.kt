package com.selritix.jollychic.ui.sale.store.newarrival

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel

interface StoreNewGoodsContract {

    interface SubView : IBaseView.ISubView {

        /**
         * Called only for results the server marked OK.
         */
        fun showNewGoods(remoteModel: StoreNewGoodsRemoteModel)

        /**
         * @Description get the store id from ViewParam
         */
        fun getStoreId(): Int

        /**
         * @Description  show the net error view with retry button
         */
        fun showFirstNetErrorView()

        /**
         * Called before any other handling of a result or an error.
         */
        fun hideCustomLoading()
    }


    interface SubPresenter : IBasePresenter.ISubPresenter {

        /**
         * Uses getStoreId() from the view. The outcome returns through the presenter's result
         * callbacks.
         */
        fun requestNewGoodsList()
    }
}
