/*
 * Fetches one page of reminder goods from the second-kill repository and prepares it as a
 * SecKillGoodsListModel. executeUseCase passes only the page number to repository.getReminderList.
 * buildModel parses the response body with parseRemoteModel. onModelReady hands the model's list
 * and currency to BusinessUtils.applyCurrencyToList. SecKillGoodsListUseCase works the same way
 * with the same model, but its request also carries a group code.
 */
package com.selritix.jollychic.domain.seckill

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.common.factory.GlobalInjection
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsListModel

class ReminderListUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<ReminderListUseCase.ReminderListRequest, SecKillGoodsListModel, SecKillGoodsListModel>(useCaseBundle) {

    /**
     * The property initializer gets the repository from GlobalInjection when the use case is
     * constructed.
     */
    private val repository = GlobalInjection.provideSecondKillRepository()

    override fun buildModel(volleyOkEntity: ResponseVolleyOkEntity<String>, model: SecKillGoodsListModel?)
            : SecKillGoodsListModel {
        return parseRemoteModel(volleyOkEntity, SecKillGoodsListModel::class.java)
    }

    override fun executeUseCase(requestValues: ReminderListRequest): Repo<com.android.volley.request.base.Request<String>> {
        // Only pageNum reaches the repository, so reminder pages cannot be narrowed by group the
        // way goods-list pages are.
        return repository.getReminderList(requestValues.pageNum)
    }

    override fun onModelReady(
        dataModel: SecKillGoodsListModel?
        , model: SecKillGoodsListModel?
    ) {
        // A null model has no list or currency, so the currency step is skipped.
        if (model == null) return

        BusinessUtils.applyCurrencyToList(model.list, model.currency)
    }

    @UseCase
    override fun getTag(): Short {
        // The five use cases in this package each return a different tag, from 256 to 260.
        return 257
    }

    /**
     * Carries only the page number to load.
     */
    class ReminderListRequest(
        val pageNum: Int
    ) : AbsUseCase.RequestValues

}
