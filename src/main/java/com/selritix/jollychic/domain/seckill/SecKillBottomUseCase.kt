/*
 * Loads the bottom icon list from the second-kill repository and marks its first entry as
 * selected. executeUseCase ignores its request values, which may be null, and calls
 * repository.getBottomIcon. buildModel parses the body into a SecKillBottomRemoteModel with
 * parseRemoteModel. onModelReady changes only the first item and leaves every other icon as the
 * response set it.
 */
package com.selritix.jollychic.domain.seckill

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.common.factory.GlobalInjection
import com.selritix.jollychic.domain.repository.SecondKillRepository
import com.selritix.jollychic.ui.sale.seckill.model.SecKillBottomRemoteModel

class SecKillBottomUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<AbsUseCase.RequestValues?, SecKillBottomRemoteModel, SecKillBottomRemoteModel>(useCaseBundle) {

    private val repository: SecondKillRepository = GlobalInjection.provideSecondKillRepository()

    override fun buildModel(volleyOkEntity: ResponseVolleyOkEntity<String>, model: SecKillBottomRemoteModel?)
            : SecKillBottomRemoteModel {
        return parseRemoteModel(volleyOkEntity, SecKillBottomRemoteModel::class.java)
    }

    /**
     * values is nullable and unused, so any request values, or none, lead to the same repository
     * call.
     */
    override fun executeUseCase(values: AbsUseCase.RequestValues?): Repo<com.android.volley.request.base.Request<String>> {
        return repository.getBottomIcon()
    }

    override fun onModelReady(
        dataModel: SecKillBottomRemoteModel?
        , model: SecKillBottomRemoteModel?
    ) {
        // The first icon starts out selected
        model?.also {
            val list = it.list
            // The null-or-empty check guards the index, so list[0] is read only when at least one
            // entry exists. The safe call also skips a null first element. For example, with three
            // icons only index 0 gets isSelected = true.
            if (!list.isNullOrEmpty()) list[0]?.isSelected = true
        }
    }

    @UseCase
    override fun getTag(): Short {
        // This tag is distinct from those of the other seckill use cases.
        return 260
    }

}
