/*
 * Fetches the time tabs for a goods group and turns each tab's countdown into an absolute time.
 * executeUseCase sends the group code to repository.getTimeTab. buildModel parses the body into a
 * SecKillTimeRemoteModel with parseRemoteModel. onModelReady then adds the current time in seconds
 * to every non-negative countDownTime. After that, the field holds a point in time in epoch
 * seconds rather than the seconds remaining.
 */
package com.selritix.jollychic.domain.seckill

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.common.factory.GlobalInjection
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTimeRemoteModel

class SecKillTimeUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<SecKillTimeUseCase.TimeTabRequest, SecKillTimeRemoteModel, SecKillTimeRemoteModel>(useCaseBundle) {

    private val repository = GlobalInjection.provideSecondKillRepository()

    override fun buildModel(volleyOkEntity: ResponseVolleyOkEntity<String>, model: SecKillTimeRemoteModel?)
            : SecKillTimeRemoteModel {
        return parseRemoteModel(volleyOkEntity, SecKillTimeRemoteModel::class.java)
    }

    override fun executeUseCase(requestValues: TimeTabRequest): Repo<com.android.volley.request.base.Request<String>> {
        // Only the group code is sent, with no page number.
        return repository.getTimeTab(requestValues.groupCode)
    }

    override fun onModelReady(
        dataModel: SecKillTimeRemoteModel?
        , model: SecKillTimeRemoteModel?
    ) {
        // Integer division drops the milliseconds, e.g. 1,234,567 ms becomes 1,234 s. Negative
        // countdowns are filtered out and stay unchanged. filter copies only references, so the
        // addition changes the items inside model.list. Example: 3600 with now at 1,000 s becomes
        // 4,600, and -1 stays -1. Each call adds the clock again, so a model must pass through
        // here only once.
        val currentTimeSeconds = System.currentTimeMillis() / 1000

        // Turn the remaining seconds of each tab into an absolute time in seconds
        model?.list?.filter { item -> item.countDownTime >= 0 }?.forEach { item ->
            item.countDownTime += currentTimeSeconds
        }
    }

    @UseCase
    override fun getTag(): Short {
        return 258
    }

    /**
     * groupCode selects which group's time tabs to load.
     */
    class TimeTabRequest(val groupCode: String) : AbsUseCase.RequestValues

}
