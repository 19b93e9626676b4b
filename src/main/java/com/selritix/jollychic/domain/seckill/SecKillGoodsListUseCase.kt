/*
 * Loads one page of second-kill goods for a group and pairs the goods with the response's
 * currency. executeUseCase forwards the whole GoodsListRequest, page number and group code, to
 * repository.getGoodsList. buildModel parses the body into a SecKillGoodsListModel via
 * parseRemoteModel. onModelReady then passes the model's list and currency to
 * BusinessUtils.applyCurrencyToList. ReminderListUseCase uses the same model and currency step but
 * sends only a page number.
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

class SecKillGoodsListUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<SecKillGoodsListUseCase.GoodsListRequest, SecKillGoodsListModel, SecKillGoodsListModel>(useCaseBundle) {

    private val repository = GlobalInjection.provideSecondKillRepository()

    override fun buildModel(volleyOkEntity: ResponseVolleyOkEntity<String>, model: SecKillGoodsListModel?)
            : SecKillGoodsListModel {
        return parseRemoteModel(volleyOkEntity, SecKillGoodsListModel::class.java)
    }

    override fun executeUseCase(requestValues: GoodsListRequest): Repo<com.android.volley.request.base.Request<String>> {
        // The request object itself is forwarded, so both pageNum and groupCode are available to
        // the repository.
        return repository.getGoodsList(requestValues)
    }

    override fun onModelReady(
        dataModel: SecKillGoodsListModel?
        , model: SecKillGoodsListModel?
    ) {
        // Without a model there is no list or currency to work with, so the step is skipped.
        if (model == null) return

        // The list is paired with the currency from the same response, so each page uses its own
        // currency value.
        BusinessUtils.applyCurrencyToList(model.list, model.currency)
    }

    @UseCase
    override fun getTag(): Short {
        return 256
    }

    /**
     * A page number plus the group code that selects which goods group to list.
     */
    class GoodsListRequest(
        val pageNum: Int,
        val groupCode: String
    ) : AbsUseCase.RequestValues

}
