package com.selritix.jollychic.ui.sale.other.pregift

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean

/**
 * Calls between the new-user gift page and its presenter.
 */
interface PreNewUserGiftContract {
    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestData()
    }

    interface SubView : IBaseView.ISubView {
        /**
         * The gift goods, in pages of up to six.
         */
        fun showDataView(pages: List<List<GoodsBaseBean>>)
    }
}
