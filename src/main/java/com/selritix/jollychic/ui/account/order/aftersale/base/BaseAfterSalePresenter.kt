/*
 * Holds the presenter logic shared by the after-sale pages. It turns a picked image Uri into a
 * file for compression, fetches district regions and pick-up dates, and runs upload use cases.
 * Network results are pushed to the view's sub-view as a district dialog or updated pick-up dates.
 * Subclasses use the protected helpers to upload files and to decide whether the chosen return
 * reason needs images.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base

import android.content.Context
import android.net.Uri

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.cache.UploadFileUseCase
import com.selritix.jollychic.domain.usecase.refund.RefundUploadFileUseCase
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean
import com.selritix.jollychic.ui.account.api.getRegionByParent
import com.selritix.jollychic.ui.account.api.getPickUpDate as orderRepairApiGetPickUpDate
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.bean.PickUpDateParams
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.bean.PickUpDateRemoteBean
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel
import com.selritix.jollychic.ui.account.profile.getPathFromUri

import java.io.File

/**
 * <p>Base Presenter with the functions shared by the after-sale pages</p>
 */
abstract class BaseAfterSalePresenter<TParams : BaseViewParamsModel, SubP : BaseAfterSaleContract.SubPresenter, SubV : BaseAfterSaleContract.SubView>(
        baseView: IBaseView<TParams, SubP, SubV>) : BasePresenter<TParams, SubP, SubV>(baseView), BaseAfterSaleContract.SubPresenter {
    /**
     * Resolves the Uri to a file path and delegates to the File overload; a null context or a path
     * that cannot be resolved ends the call without doing anything.
     */
    override fun doCompressBitmapAndSave2Local(context: Context?, uri: Uri?, itemIndex: Int) {
        if (context == null) return
        getPathFromUri(context, uri)?.let {
            doCompressBitmapAndSave2Local(context, File(it), itemIndex)
        }
    }

    override fun getRegionListFromNet(refundCityId: Int) {
        api().postBody(getRegionByParent(refundCityId))
                .subscribe(object : AutoProLoadingObserver<AddressRegionListBean>(view) {
                    override fun onSuccess(regionListBean: AddressRegionListBean) {
                        handleRegionList(regionListBean)
                    }
                    private fun handleRegionList(regionListBean: AddressRegionListBean) {
                        // The response's region list is shown as a district picker dialog on the
                        // sub-view.
                        view.sub.showDistrictDialog(regionListBean.regionList)
                    }
                })
    }

    override fun getPickUpDate(sendMethod: ReturnSendMethodModel?) {
        // No request is sent when there is no pick-up address, so the view's pick-up dates stay
        // unchanged.
        val params = buildPickUpParams(sendMethod)
        if (params != null) {
            // The sub-view's afterSaleType is sent along with the location ids so the request is
            // tied to the current after-sale kind.
            api().postBody(orderRepairApiGetPickUpDate(params, view.sub.afterSaleType))
                    .subscribe(object : NetObserver<PickUpDateRemoteBean>() {
                        override fun onSuccess(bean: PickUpDateRemoteBean) {
                            handlePickUpDate(bean)
                        }
                        private fun handlePickUpDate(bean: PickUpDateRemoteBean) {
                            view.sub.updatePickUpDate(bean.pickUpDateList)
                        }
                    })
        }
    }

    /**
     * Builds an upload use case backed by the other repository and runs it through executeUseCase,
     * with fileTag passed in the request values.
     */
    protected fun uploadFile(fileTag: Long, localFile: File) {
        val useCase = UploadFileUseCase(createUseCaseBundle(), RepositoryProvider.getOtherRepository())
        val requestValues = UploadFileUseCase.UploadRequestValues(fileTag, localFile, 4)
        executeUseCase(useCase, requestValues)
    }

    /**
     * True only when a reason has been chosen and that reason's addImage equals 1; a null reason
     * model gives false.
     */
    protected fun hasAddImageReason(editModel: ReturnGoodsEditInfoModel): Boolean {
        return editModel.hasChooseReason() &&
                editModel.returnReasonModel?.addImage == 1
    }
    
    /**
     * localFile may be null and is passed through unchanged together with the model describing the
     * upload.
     */
    protected fun uploadRefundFile(localFile: File?, fileModel: RefundUploadFileModel) {
        val useCase = RefundUploadFileUseCase(createUseCaseBundle())
        val requestValues = RefundUploadFileUseCase.Params(localFile, fileModel)
        executeUseCase(useCase, requestValues)
    }

    /**
     * Copies the city, country and province ids from the pick-up return address; a null model or
     * null address gives null, which makes getPickUpDate skip the request.
     */
    private fun buildPickUpParams(model: ReturnSendMethodModel?): PickUpDateParams? {
        val address = model?.pickUpReturnAddress
        if (address != null) {
            return PickUpDateParams().apply {
                this.cityId = address.cityId
                this.countryId = address.countryId
                this.provinceId = address.provinceId
            }
        }
        return null
    }


}
