/*
 * Sends a deep link string to the repository from RepositoryProvider.getOtherRepository() and
 * turns the reply into a DefaultRemoteModel. executeUseCase hands the request values to
 * recordRequest, which forwards only the deepLink string. buildModel hands the Volley response
 * entity to parseDefaultModel, which parses it as DefaultRemoteModel through the inherited
 * parseRemoteModel. Both paths use nullable return types, so callers must allow for a null Repo or
 * model.
 */
package com.selritix.jollychic.domain.cache

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.common.factory.RepositoryProvider

/**
 * 记录外部链接信息
 */
class RecordDeepLinkUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<RecordDeepLinkUseCase.DeepLinkRequestValues, DefaultRemoteModel, DefaultRemoteModel>(useCaseBundle) {

    /**
     * Resolved once, when the use case is constructed, so every request from this instance goes
     * through the same repository object.
     */
    private val repository = RepositoryProvider.getOtherRepository()

    @UseCase
    override fun getTag(): Short {
        return 261
    }

    public override fun buildModel(entity: ResponseVolleyOkEntity<String>, daoObj: DefaultRemoteModel?): DefaultRemoteModel? {
        return parseDefaultModel(entity, daoObj)
    }

    public override fun executeUseCase(values: DeepLinkRequestValues): Repo<com.android.volley.request.base.Request<String>>? {
        return recordRequest(values)
    }

    /**
     * 解析默认数据模型
     */
    protected fun parseDefaultModel(volleyOkEntity: ResponseVolleyOkEntity<String>,
            temp: DefaultRemoteModel?): DefaultRemoteModel? {
        return parseRemoteModel(volleyOkEntity, DefaultRemoteModel::class.java)
    }

    /**
     * 发送请求
     */
    protected fun recordRequest(requestValues: DeepLinkRequestValues): Repo<com.android.volley.request.base.Request<String>>? {
        return repository.recordOutDeepLink(requestValues.deepLink)
    }

    class DeepLinkRequestValues(val deepLink: String) : AbsUseCase.RequestValues

}
