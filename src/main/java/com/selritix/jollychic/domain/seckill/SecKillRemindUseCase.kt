/*
 * Sends a remind request for a second-kill goods item through repository.followSecKillGoods and
 * records the result on the returned model. buildModel parses the body into a SecKillRemindModel.
 * onModelReady then overwrites the model's id and isRemind with values from the request. This
 * tells the caller which item changed and to which state. It relies on requestValues still holding
 * the RemindRequest that was executed.
 */
package com.selritix.jollychic.domain.seckill

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.common.factory.GlobalInjection
import com.selritix.jollychic.ui.sale.seckill.model.SecKillRemindModel

class SecKillRemindUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<SecKillRemindUseCase.RemindRequest, SecKillRemindModel, SecKillRemindModel>(useCaseBundle) {

    private val repository = GlobalInjection.provideSecondKillRepository()

    override fun buildModel(volleyOkEntity: ResponseVolleyOkEntity<String>, model: SecKillRemindModel?)
            : SecKillRemindModel {
        return parseRemoteModel(volleyOkEntity, SecKillRemindModel::class.java)
    }

    override fun executeUseCase(requestValues: RemindRequest): Repo<com.android.volley.request.base.Request<String>> {
        return repository.followSecKillGoods(requestValues)
    }

    override fun onModelReady(
        dataModel: SecKillRemindModel?
        , model: SecKillRemindModel?
    ) {
        model?.also {
            // id comes from the request, not the response body. requestValues is cast to
            // RemindRequest, and any other type would throw ClassCastException.
            it.id = (requestValues as RemindRequest).secKillGoodsId
            // Only type 1 sets isRemind to true. Any other value, such as 0 or 2, sets it to
            // false.
            it.isRemind = (requestValues as RemindRequest).type == 1
        }
    }

    @UseCase
    override fun getTag(): Short {
        return 259
    }

    /**
     * secKillGoodsId is copied back into the model, while normalGoodsId travels to the repository
     * only inside the request.
     */
    class RemindRequest(
        val secKillGoodsId: Int,
        val type: Int,
        val normalGoodsId: Int
    ) : AbsUseCase.RequestValues

}
