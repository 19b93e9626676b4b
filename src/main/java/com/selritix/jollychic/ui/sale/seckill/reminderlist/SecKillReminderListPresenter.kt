/*
 * Loads reminder-list pages with ReminderListUseCase and tracks the page number. It turns use case
 * results into view calls. Successful results and errors arrive through onResultOk and
 * onResultError keyed by useCaseTag, and both always return true after hiding the loading box.
 */
package com.selritix.jollychic.ui.sale.seckill.reminderlist

import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.domain.seckill.ReminderListUseCase
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsListModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel

/**
 * 秒杀提醒列表页面-主导器
 */
class SecKillReminderListPresenter(
        baseView: IBaseView<DefaultParamsModel, SecKillReminderListContract.SubPresenter, SecKillReminderListContract.SubView>
) : BasePresenter<DefaultParamsModel, SecKillReminderListContract.SubPresenter, SecKillReminderListContract.SubView>(baseView), SecKillReminderListContract.SubPresenter {

    /**
     * One-based page number. It is incremented before each load-more request and rolled back when
     * that request errors.
     */
    private var currentPage = 1

    override fun getSub(): SecKillReminderListContract.SubPresenter {
        return asPresenter()
    }

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        view.msgBox.hideLoading()
        when (resultOkModel.useCaseTag) {
            // Tag 257 results are handled as a goods-list page and tag 259 results as a remind
            // result. Any other tag is ignored but still returns true.
            257 -> handleGoodsList(resultOkModel.result as? SecKillGoodsListModel?)
            259 -> {
                // A result that is not a SecKillRemindModel ends handling early.
                val remindModel = resultOkModel.result as? SecKillRemindModel? ?: return true

                if (remindModel.isServerDataOk) {
                    view.sub.refreshGoodsFollowState(remindModel)
                } else {
                    view.msgBox.showMsg(remindModel.message)
                }
            }
        }
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideLoading()
        if (resultErrorModel.useCaseTag == 257) {
            // The failed page number is reported first, then the counter rolls back so the next
            // loadMore asks for the same page. For example, if page 3 fails, the footer shows an
            // error and currentPage returns to 2.
            view.sub.showErrorView(currentPage)
            if (currentPage > 1) {
                currentPage --
            }
        }
        return true
    }

    override val useCaseBundle: UseCaseBundle
        get() = createUseCaseBundle()

    override fun requestReminderListFirst() {
        currentPage = 1
        loadReminderList()
    }

    override fun loadMore() {
        currentPage ++
        loadReminderList()
    }

    private fun loadReminderList() {
        val auc = ReminderListUseCase(createUseCaseBundle())
        executeUseCase(auc, ReminderListUseCase.ReminderListRequest(currentPage))
    }

    private fun handleGoodsList(pListModel: SecKillGoodsListModel?) {
        // A missing or rejected list shows the server message when there is one, then reports the
        // error. The page counter is not rolled back on this path.
        if (pListModel == null || !pListModel.isServerDataOk) {
            if (pListModel != null) {
                view.msgBox.showMsg(pListModel.message)
            }
            view.sub.showErrorView(currentPage)
            return
        }

        // An isLastPage of 1 ends paging. Any other value, including 0, keeps loading enabled.
        val isLoadMore = pListModel.isLastPage != 1
        val pageList = pListModel.list

        // An empty page with more to come lets the view decide on fetching further. An empty final
        // page is reported as an error, which shows the empty view on page 1.
        if (pageList.isNullOrEmpty()) {
            if (isLoadMore) {
                view.sub.autoLoadWhenEmptyList()
            } else {
                view.sub.showErrorView(currentPage)
            }
            return
        }

        view.sub.processReminderList(pageList, currentPage, isLoadMore)
    }

    fun asPresenter() = this
}
