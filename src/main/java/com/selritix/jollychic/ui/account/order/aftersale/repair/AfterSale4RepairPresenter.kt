/*
 * Drives the repair application for one goods item, with one edit state that initVariable builds
 * and every later call reads and changes. A photo enters through doCompressBitmapAndSave2Local and
 * is handed to uploadRefundFile. onResultOk then uploads the compressed file and writes the
 * server's basePath back onto the matching entry. checkIfCanSubmit applies the reason, desc and
 * photo rules in order, and submitRepairApplication builds SubmitRepairOrderParams from the stored
 * repair info and the edit state and posts them. Each photo entry is keyed by its fileBirthTime,
 * which ties upload results, gallery paths and deletes to it.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair

import android.content.Context
import android.text.TextUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel
import com.selritix.jollychic.ui.account.api.submitRepairOrderInfo
import com.selritix.jollychic.ui.account.order.aftersale.base.BaseAfterSalePresenter
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundUploadFileModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.AfterSale4RepairViewParams
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairSubmitRemoteBean
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.SubmitRepairOrderParams
import java.io.File

/**
 * Presenter of the repair application: the one goods to repair, its reason, description and
 * photos (each photo compressed, then uploaded, as on the return application), and the submit.
 */
class AfterSale4RepairPresenter(
    baseView: IBaseView<AfterSale4RepairViewParams, AfterSale4RepairContract.SubPresenter, AfterSale4RepairContract.SubView>
) : BaseAfterSalePresenter<AfterSale4RepairViewParams, AfterSale4RepairContract.SubPresenter, AfterSale4RepairContract.SubView>(baseView),
    AfterSale4RepairContract.SubPresenter {

    /**
     * Only initVariable sets this. chooseReason and submitRepairApplication read it, so calling
     * either one first throws UninitializedPropertyAccessException.
     */
    private lateinit var repairModel: RepairOrderInfoRemoteModel

    /**
     * Rebuilt fresh on each initVariable call, so any photos, reason or desc set before that are
     * dropped.
     */
    override lateinit var returnGoodsEditInfoModel: ReturnGoodsEditInfoModel

    override fun getSub(): AfterSale4RepairContract.SubPresenter = this

    override fun initVariable(repairModel: RepairOrderInfoRemoteModel) {
        this.repairModel = repairModel
        returnGoodsEditInfoModel = ReturnGoodsEditInfoModel().apply {
            // The quantity is the server's repairQty and is not edited here;
            // submitRepairApplication also sends repairModel.repairQty directly.
            qty = repairModel.repairQty
            afterSaleType = view.sub.afterSaleType
        }
    }

    /**
     * Returns true for the two photo tags, so those results count as handled here; any other tag
     * returns false and is left to the caller.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        when (resultOkModel.useCaseTag) {
            // the photo is compressed to a file: upload it
            190 -> {
                // This is a safe cast: a result of another type, or one without a file, uploads
                // nothing but is still reported as handled. The birth time goes along with the
                // file so that the upload result can be matched back to its entry.
                val fileModel = resultOkModel.result as? RefundUploadFileModel
                if (fileModel?.file != null) {
                    uploadFile(fileModel.fileBirthTime, fileModel.file)
                }
                return true
            }
            // the photo is on the server: keep its path
            133 -> {
                // Unlike the 190 branch, this is a hard cast, so a result of another type throws
                // ClassCastException.
                val result = resultOkModel.result as UploadFileResultModel
                if (result.isServerDataOk) {
                    // Matches fileBirthTime against the result's fileTag. For example, a photo
                    // added at millisecond 1700 gets a basePath only from a result whose fileTag
                    // is 1700. Entries with no match keep their old basePath, and a result that
                    // matches no entry changes nothing.
                    for (fileModel in returnGoodsEditInfoModel.uploadFileModelList) {
                        if (fileModel.fileBirthTime == result.fileTag) {
                            fileModel.basePath = result.basePath
                        }
                    }
                    view.sub.refreshPhotoContainer(0)
                } else {
                    // On this path the entry keeps an empty basePath, and checkIfCanSubmit later
                    // blocks the submit when photos are required.
                    view.sub.showResponseErrorCodeTip(result.message)
                }
                return true
            }
        }
        return false
    }

    /**
     * Errors for the two photo tags count as handled with no message of their own, and the entry
     * keeps no basePath.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        return resultErrorModel.useCaseTag == 190 || resultErrorModel.useCaseTag == 133
    }

    /**
     * Adds one photo entry and starts processing it; arrayPosition is stored as itemIndex and also
     * passed to refreshPhotoContainer.
     */
    override fun doCompressBitmapAndSave2Local(context: Context?, sourceFile: File?, arrayPosition: Int) {
        val fileList = returnGoodsEditInfoModel.uploadFileModelList
        // Each repair holds at most 6 photos.
        if (context == null || sourceFile == null || fileList.size >= 6) {
            // A null context, a null file and a full list all end here with the same error. For
            // example, with six entries already present, a seventh photo is refused.
            view.msgBox.showErrorMsg(applicationCtx.getString(R.string.refund_upload_photo_failed_error))
            return
        }
        // 10 MB
        if (sourceFile.length() > 10485760L) {
            // The bound is strict: a file of exactly 10485760 bytes passes, and one byte more
            // shows the size tip. In both rejections nothing is added to the list.
            view.sub.showPhotoSizeErrorTip()
            return
        }
        // Adding a photo clears an earlier missing-photo error flag.
        returnGoodsEditInfoModel.isErrorUploadImg = false
        val fileModel = RefundUploadFileModel().apply {
            // The current time in milliseconds becomes the entry's key for matching upload results
            // and for deletes.
            fileBirthTime = System.currentTimeMillis()
            itemIndex = arrayPosition
        }
        // New entries go to the front, so the list runs newest first, and imageList is sent in
        // that order.
        fileList.add(0, fileModel)
        // The entry is in the list before its upload starts, so until its basePath arrives
        // checkIfCanSubmit treats it as an unfinished photo.
        uploadRefundFile(sourceFile, fileModel)
        view.sub.refreshPhotoContainer(arrayPosition)
    }

    /**
     * Returns one path per photo, newest first, using the local file's absolute path when a file
     * is set and the server basePath otherwise.
     */
    override fun getImgPathForGalleryList(uploadFileEntity: RefundUploadFileModel?): List<String> {
        return returnGoodsEditInfoModel.uploadFileModelList.map {
            it.file?.absolutePath ?: it.basePath
        }
    }

    /**
     * Removes every entry with the same fileBirthTime. Returns false for null input or when
     * nothing matched.
     */
    override fun deletePhotoItem(uploadFileEntity: RefundUploadFileModel?): Boolean {
        uploadFileEntity ?: return false
        return returnGoodsEditInfoModel.uploadFileModelList.removeAll { it.fileBirthTime == uploadFileEntity.fileBirthTime }
    }

    /**
     * Chooses the reason with this id for the goods; an unknown id changes nothing and gives null.
     */
    override fun chooseReason(arrayPosition: Int, reasonId: Int): ReturnGoodsEditInfoModel? {
        val reason = repairModel.reasonList?.firstOrNull { it.reasonId == reasonId } ?: return null
        return returnGoodsEditInfoModel.apply {
            // Choosing a reason clears both the reason error flag and the photo error flag.
            // hasAddImageReason then recomputes from the new reason whether photos are required,
            // so switching reasons can turn the photo rule on or off.
            isErrorUploadImg = false
            isErrorChooseReason = false
            returnReasonModel = reason
            setNeedUploadImg(hasAddImageReason(this))
        }
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own error. The order is
     * reason, then desc, then, only when the reason needs photos, at least one photo and a server
     * path on every photo.
     */
    override fun checkIfCanSubmit(): Boolean {
        val editInfo = returnGoodsEditInfoModel
        if (!editInfo.hasChooseReason()) {
            editInfo.isErrorChooseReason = true
            view.sub.showNotChooseReasonError(0)
            return false
        }
        if (TextUtils.isEmpty(editInfo.desc)) {
            view.sub.showEmptyDescError()
            return false
        }
        if (editInfo.needUploadImg()) {
            if (editInfo.uploadFileModelList.isEmpty()) {
                editInfo.isErrorUploadImg = true
                view.sub.showUploadPhotoError(0)
                return false
            }
            // A photo whose upload has not returned, or has failed, has an empty basePath and
            // blocks submit here; unlike the empty-list case, no error flag is set.
            if (editInfo.uploadFileModelList.any { TextUtils.isEmpty(it.basePath) }) {
                view.sub.showUploadPhotoFailedError(0)
                return false
            }
        }
        return true
    }

    /**
     * Expects checkIfCanSubmit to have passed, since it reads returnReasonModel and each basePath
     * straight from the edit state.
     */
    override fun submitRepairApplication(selectSendMethod: Byte, pickUpDate: String?) {
        val goods = repairModel.repairOrderGoods
        val editInfo = returnGoodsEditInfoModel
        val address = repairModel.sendMethodInfo?.pickUpReturnAddress
        val params = SubmitRepairOrderParams().apply {
            goodsId = goods.goodsId
            orderGoodsId = goods.id
            repairType = repairModel.repairType
            repairQty = repairModel.repairQty
            reasonId = editInfo.returnReasonModel.reasonId
            desc = editInfo.desc
            // Photos are sent by their server basePath, newest first, as the list holds them.
            imageList = editInfo.uploadFileModelList.map { it.basePath }
            isPickUp = selectSendMethod
            orderId = view.viewParams.orderId
            // The pick-up fields are filled only when selectSendMethod is 1 and the repair info
            // has a pick-up address. Any other case sends isPickUp alone, with no address or
            // pickUpDate.
            if (selectSendMethod == 1.toByte() && address != null) {
                pickUpReturnAddress = address
                this.address = address.address
                unitNumber = address.unitNumber
                districtName = address.districtName
                this.pickUpDate = pickUpDate
            }
        }
        // Every outcome hides the loading indicator first. Only success moves on, to the
        // after-sale details for this order and the returned repairRecId.
        api().postBody(submitRepairOrderInfo(params)).subscribe(object : NetObserver<RepairSubmitRemoteBean>() {
            override fun onSuccess(bean: RepairSubmitRemoteBean) {
                view.msgBox.hideLoading()
                view.sub.gotoAfterSaleDetails(view.viewParams.orderId, bean.repairRecId)
            }

            override fun onFailure(bean: RepairSubmitRemoteBean) {
                view.msgBox.hideLoading()
                view.msgBox.showErrorMsg(bean.message)
            }

            override fun onErrors(e: Throwable) {
                view.msgBox.hideLoading()
                view.sub.showSubmitErrorMsg()
            }
        })
    }
}
