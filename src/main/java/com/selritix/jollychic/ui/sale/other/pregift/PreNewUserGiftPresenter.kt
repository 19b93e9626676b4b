/*
 * Fetches the pre-gift goods list for new users and hands it to the view. requestData posts the
 * request built by getPreGiftGoodsList. The loading observer then sends a success to the sub-view
 * as rows of goods and a failure to the message box.
 */
package com.selritix.jollychic.ui.sale.other.pregift

import com.annimon.stream.Stream
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.other.api.getPreGiftGoodsList
import com.selritix.jollychic.ui.sale.other.entity.PreGiftGoodsListBean

class PreNewUserGiftPresenter(baseView: IBaseView<DefaultParamsModel, PreNewUserGiftContract.SubPresenter, PreNewUserGiftContract.SubView>) :
    BasePresenter<DefaultParamsModel,
    PreNewUserGiftContract.SubPresenter,
    PreNewUserGiftContract.SubView>(baseView), PreNewUserGiftContract.SubPresenter {

    /**
     * 请求数据
     */
    override fun requestData() {
        api().postBody(getPreGiftGoodsList())
            .subscribe(object :
                AutoLoadingObserver<PreGiftGoodsListBean>(view) {
                override fun onSuccess(goodsListBean: PreGiftGoodsListBean) {
                    // slidingWindow(6, 6) splits the list into consecutive groups of six with no
                    // overlap, because the step equals the window size. For example, items 0 to 5
                    // form the first group and items 6 to 11 the second.
                    this@PreNewUserGiftPresenter.view.sub.showDataView(Stream.of(goodsListBean.list).slidingWindow(6, 6).toList())
                }

                override fun onFailure(goodsListBean: PreGiftGoodsListBean) {
                    this@PreNewUserGiftPresenter.view.msgBox.showMsg(goodsListBean.message)
                }
            })
    }

    override fun getSub(): PreNewUserGiftPresenter {
        return this
    }
}
