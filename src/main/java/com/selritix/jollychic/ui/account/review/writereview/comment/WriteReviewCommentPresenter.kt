package com.selritix.jollychic.ui.account.review.writereview.comment

import android.graphics.Bitmap
import android.net.Uri
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.comment.SubmitUnReviewedOrderInfoUseCase
import com.selritix.jollychic.domain.comment.UnReviewedOrderInfoUseCase
import com.selritix.jollychic.domain.cache.UploadFileUseCase
import com.selritix.jollychic.domain.resource.DecodeBitmapUseCase
import com.selritix.jollychic.domain.resource.SaveBitmapUseCase
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel
import com.selritix.jollychic.ui.account.review.model.write.SubmitReviewGoodsInfoModel
import com.selritix.jollychic.ui.account.review.model.write.UnReviewedOrderInfoModel
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel
import java.io.File

class WriteReviewCommentPresenter(baseView: IBaseView<OrderReviewViewParams, WriteReviewNewContract.SubPresenter, WriteReviewNewContract.SubView>)
    : BasePresenter<OrderReviewViewParams, WriteReviewNewContract.SubPresenter, WriteReviewNewContract.SubView>(baseView)
        , WriteReviewNewContract.SubPresenter {

    /**
     * Holds the file sent by the last upload so that onPhotoUploaded can hand it to the view along
     * with the server path. A later upload overwrites it.
     */
    private var cameraImageFile: File? = null

    fun self(): WriteReviewCommentPresenter {
        return this
    }

    override fun getSub(): WriteReviewNewContract.SubPresenter = self()

    /**
     * A photo passes through this switch three times: decode gives a Bitmap (134), saving it gives
     * a File (136), and uploading that file gives the result (133). Each cast must match what the
     * use case behind that tag returns. Every tag, known or not, reports true.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        when (resultOkModel.useCaseTag) {
            136 -> {
                uploadPhotoFile(resultOkModel.result as File)
            }

            133 -> {
                onPhotoUploaded(resultOkModel.result as UploadFileResultModel)
            }

            264 -> {
                showUnReviewedOrderInfo(resultOkModel.result as UnReviewedOrderInfoModel)
            }

            262 -> {
                onReviewSubmitted(resultOkModel.result as ReviewSubmitRemoteModel)
            }

            134 -> {
                // The save time in milliseconds becomes the file name, so two saves in the same
                // millisecond would share a name.
                saveBitmap(resultOkModel.result as Bitmap, System.currentTimeMillis())
            }

            else -> {
            }
        }
        return true
    }

    override fun requestUnReviewedOrderInfo() {
        executeUseCase(UnReviewedOrderInfoUseCase(createUseCaseBundle())
                , UnReviewedOrderInfoUseCase.OrderIdRequestValues(view.viewParams.orderId))
    }

    /**
     * A null file from the camera is ignored, and nothing is uploaded.
     */
    override fun do4PhotographReturn(imageFile: File?) {
        if (imageFile != null) {
            uploadPhotoFromPath(imageFile.absolutePath)
        }
    }

    override fun submitReview(goodsList: List<SubmitReviewGoodsInfoModel>, logisticsStar: Int) {
        executeUseCase(SubmitUnReviewedOrderInfoUseCase(createUseCaseBundle())
                , SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues(view.viewParams.orderId, goodsList, logisticsStar))
    }

    @Synchronized
    private fun uploadPhotoFromPath(fileNativePath: String) {
        val imageFile = File(fileNativePath)
        // A path with no file behind it is ignored silently, so the chain never starts and the
        // view gets no callback.
        if (imageFile.exists()) {
            executeUseCase(DecodeBitmapUseCase(createUseCaseBundle())
                    , DecodeBitmapUseCase.ImageParams(activityCtx, Uri.fromFile(imageFile)))
        }
    }

    @Synchronized
    private fun saveBitmap(bitmap: Bitmap, fileName: Long) {
        // A fileName of 1234 is written as "1234.jpg" under "temp".
        executeUseCase(SaveBitmapUseCase(createUseCaseBundle())
                , SaveBitmapUseCase.SaveBitmapRequest(bitmap, "$fileName.jpg", "temp"))
    }

    @Synchronized
    private fun uploadPhotoFile(imageFile: File) {
        // Stored before the upload starts, so the file is known when the result comes back.
        cameraImageFile = imageFile
        executeUseCase(UploadFileUseCase(createUseCaseBundle(), RepositoryProvider.getOtherRepository())
                , UploadFileUseCase.UploadRequestValues(System.currentTimeMillis(), imageFile, 3))
    }

    private fun showUnReviewedOrderInfo(orderInfoModel: UnReviewedOrderInfoModel) {
        //隐藏对话框
        view.msgBox.hideProcessLoading()

        if (orderInfoModel.isServerDataOk) {
            val cashBackInfo = orderInfoModel.cashBackInfo
            // The progress bar needs both the cash back info and a positive count. The content
            // view is shown either way.
            if (cashBackInfo != null && orderInfoModel.cashBackCount > 0) {
                view.sub.showProgressBarView(cashBackInfo.singleAmount, orderInfoModel.cashBackCount)
            }

            view.sub.showContentView(orderInfoModel)
        } else {
            view.msgBox.showMsg(orderInfoModel.message)
            view.sub.showLoadFailedView()
        }
    }

    private fun onPhotoUploaded(resultModel: UploadFileResultModel) {
        //隐藏对话框
        view.msgBox.hideLoading()

        if (resultModel.isServerDataOk) {
            view.sub.process4UpLoadImg(cameraImageFile!!, resultModel.basePath)
        } else {
            view.msgBox.showErrorMsg(resultModel.message)
        }
    }

    private fun onReviewSubmitted(model: ReviewSubmitRemoteModel) {
        //隐藏对话框
        view.msgBox.hideLoading()

        if (model.isServerDataOk) {
            view.sub.doReviewSuccess(model.promptMsg)
        } else {
            view.msgBox.showMsg(model.message)
        }
    }

}
