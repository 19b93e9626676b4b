/*
 * Requests one page of commented goods by page number and parses the reply into a
 * CommentedGoodsListModel. Unlike the other comment use cases, the CommentRepository is supplied
 * through the constructor, so the caller chooses which repository serves the request.
 * executeUseCase goes through fetchGoodsList, which forwards only pageNum. buildModel goes through
 * parseGoodsList, which parses the Volley response entity with the inherited parseRemoteModel.
 * Both return non-null types here.
 */
package com.selritix.jollychic.domain.comment

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.domain.repository.CommentRepository
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentedGoodsListModel

/**
 * 查看评论信息列表
 */
class CommentedGoodsListUseCase(
        useCaseBundle: UseCaseBundle,
        mCommentRepository: CommentRepository
) : VolleyUseCase<CommentedGoodsListUseCase.GoodsListRequestValues, CommentedGoodsListModel, CommentedGoodsListModel>(useCaseBundle) {

    private val repository = mCommentRepository

    @UseCase
    override fun getTag(): Short = 263

    public override fun buildModel(entity: ResponseVolleyOkEntity<String>, daoObj: CommentedGoodsListModel?): CommentedGoodsListModel {
        return parseGoodsList(entity, daoObj)
    }

    public override fun executeUseCase(values: GoodsListRequestValues): Repo<com.android.volley.request.base.Request<String>> {
        return fetchGoodsList(values)
    }

    /**
     * 解析商品列表
     */
    protected fun parseGoodsList(
            volleyOkEntity: ResponseVolleyOkEntity<String>,
            temp: CommentedGoodsListModel?)
            : CommentedGoodsListModel {
        return parseRemoteModel(volleyOkEntity, CommentedGoodsListModel::class.java)
    }

    /**
     * 发送请求
     */
    protected fun fetchGoodsList(requestValues: GoodsListRequestValues): Repo<com.android.volley.request.base.Request<String>> {
        return repository.getCommentedGoodsList(requestValues.pageNum)
    }

    /**
     * The page number is passed unchanged to the repository; this class applies no bounds or
     * default to it.
     */
    class GoodsListRequestValues(val pageNum: Int) : AbsUseCase.RequestValues

}
