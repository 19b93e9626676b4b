/*
 * Decides whether the records screen shows the repair tab. requestTab posts the checkRepairCountry
 * request and subscribes with an AutoLoadingObserver built around the view. Each of the three
 * callbacks ends in one call to the view's showTab. Only a successful reply whose showTab field is
 * 1 gives both tabs, while a failure reply or an error falls back to the return list alone.
 */
package com.selritix.jollychic.ui.account.order.aftersale.container

import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.account.api.checkRepairCountry
import com.selritix.jollychic.ui.account.order.aftersale.container.entity.RepairCountryCheckBean

class RecordsContainerPresenter(iBaseView: IBaseView<DefaultParamsModel, RecordsContainerContract.SubPresenter, RecordsContainerContract.SubView>)
    : BasePresenter<DefaultParamsModel, RecordsContainerContract.SubPresenter, RecordsContainerContract.SubView>(iBaseView),
        RecordsContainerContract.SubPresenter {

    /**
     * Returns this, typed as the concrete presenter, for getSub.
     */
    fun getSelf(): RecordsContainerPresenter {
        return this
    }

    override fun getSub(): RecordsContainerContract.SubPresenter {
        return getSelf()
    }

    override fun requestTab() {
        // The response flows into the anonymous observer below, and the presenter keeps no result
        // of its own.
        api().postBody(checkRepairCountry())
                .subscribe(object : AutoLoadingObserver<RepairCountryCheckBean>(view) {
                    override fun onSuccess(result: RepairCountryCheckBean) {
                        showTabByBean(result)
                    }

                    override fun onFailure(result: RepairCountryCheckBean) {
                        // The failure reply's content is not read, and the outcome is always a
                        // single tab.
                        showTabDefault(result)
                    }

                    override fun onErrors(e: Throwable?) {
                        // The labelled this reaches the presenter's view rather than any
                        // same-named member of the observer. The error itself is ignored, but the
                        // screen still gets its return list.
                        this@RecordsContainerPresenter.view.sub.showTab(false)
                    }

                    // The repair tab is shown only when the server reports it as available
                    protected fun showTabByBean(bean: RepairCountryCheckBean) {
                        // For example, 1 gives true and two tabs, while 0 or any other value gives
                        // false.
                        this@RecordsContainerPresenter.view.sub.showTab(bean.showTab == 1)
                    }

                    protected fun showTabDefault(t: RepairCountryCheckBean) {
                        this@RecordsContainerPresenter.view.sub.showTab(false)
                    }
                })
    }
}
