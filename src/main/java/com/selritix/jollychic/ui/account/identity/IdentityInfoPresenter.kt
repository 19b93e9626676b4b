/*
 * Presenter for the identity-info screen. Each request goes through api(), and its subscriber
 * casts the server result to the expected bean. A success then goes to the view's sub callback,
 * and a failure shows the bean's message through the view's msgBox. Loading info and uploading the
 * photo use nested observer classes that hold the presenter, while the edit request uses an
 * anonymous observer that reaches the presenter through the qualified this. A null order id or
 * file sends nothing and produces no callback.
 */
package com.selritix.jollychic.ui.account.identity

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean
import com.selritix.jollychic.ui.account.api.editHighValueInfo
import com.selritix.jollychic.ui.account.api.getHighValueInfo
import com.selritix.jollychic.ui.account.api.uploadFile
import com.selritix.jollychic.ui.account.identity.entity.EditHighValueParams
import com.selritix.jollychic.ui.account.identity.entity.EditHignValueBean
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoBean
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams
import java.io.File

/**
 * 类描述：添加/编辑身份信息
 */
class IdentityInfoPresenter(baseView: IBaseView<IdentityInfoViewParams, IdentityInfoContract.SubPresenter, IdentityInfoContract.SubView>)
    : BasePresenter<IdentityInfoViewParams, IdentityInfoContract.SubPresenter, IdentityInfoContract.SubView>(baseView),
    IdentityInfoContract.SubPresenter {
    /**
     * Returns this presenter itself as the sub-presenter typed by the contract.
     */
    override fun getSub(): IdentityInfoPresenter {
        return this
    }

    //请求高价值信息
    override fun requestHighValueInfo(orderId: Int?) {
        // With a null orderId no request is made and the view gets no callback.
        orderId?.let {
            api()
                .postBody(getHighValueInfo(orderId))
                .subscribe(HighValueInfoObserver(view, this, orderId))
        }
    }

    //编辑高价值信息
    override fun requestEditHighValue(params: EditHighValueParams) {
        api()
        .postBody(editHighValueInfo(params))
        .subscribe(object : AutoLoadingObserver<IServerResult>(view) {
            override fun onFailure(result: IServerResult) {
                notifyEditFailure(result as EditHignValueBean)
            }

            override fun onSuccess(result: IServerResult) {
                notifyEditSuccess(result as EditHignValueBean)
            }

            protected fun notifyEditSuccess(result: EditHignValueBean) {
                // The qualified this picks the presenter's view rather than any member of the
                // anonymous observer named view.
                this@IdentityInfoPresenter.view.sub.processEditSuccess(result)
            }

            protected fun notifyEditFailure(result: EditHignValueBean) {
                // On failure only the message text is shown, and processEditSuccess is not called.
                this@IdentityInfoPresenter.view.msgBox.showErrorMsg(result.message)
            }
        })
    }

    //上传照片
    override fun uploadIdPic(file: File?) {
        // A null file skips the upload, so processUploadBack is never called for it.
        file?.let {
            api()
                .upload(uploadFile(file, 0))
                .subscribe(UploadIdPicObserver(view, this, file))
        }
    }

    //请求高价值信息
    class HighValueInfoObserver(view: IBaseView<*, *, *>, private val presenter: IdentityInfoPresenter, private val orderId: Int?)
        : AutoLoadingObserver<IServerResult>(view) {
        /**
         * Failure and success both cast to IdentityInfoBean, so the server result must be that
         * type in either case.
         */
        override fun onFailure(result: IServerResult) {
            notifyFailure(result as IdentityInfoBean)
        }

        override fun onSuccess(result: IServerResult) {
            notifySuccess(result as IdentityInfoBean)
        }

        protected fun notifySuccess(result: IdentityInfoBean) {
            // Passes the whole loaded bean to the view, which fills the form from it.
            presenter.view.sub.processHighValueInfo(result)
        }

        protected fun notifyFailure(result: IdentityInfoBean) {
            presenter.view.msgBox.showErrorMsg(result.message)
        }
    }

    //上传图片
    class UploadIdPicObserver(view: IBaseView<*, *, *>,
                              private val presenter: IdentityInfoPresenter, private val file: File)
        : AutoLoadingObserver<IServerResult>(view) {

        /**
         * Both results are cast to UploadFileResultBean, so the upload response has to arrive as
         * that type.
         */
        override fun onFailure(result: IServerResult) {
            notifyFailure(result as UploadFileResultBean)
        }

        override fun onSuccess(result: IServerResult) {
            notifySuccess(result as UploadFileResultBean)
        }

        protected fun notifySuccess(result: UploadFileResultBean) {
            // The whole result bean goes to processUploadBack, and the view decides what to read
            // from it.
            presenter.view.sub.processUploadBack(result)
        }

        protected fun notifyFailure(result: UploadFileResultBean) {
            // Only the message is shown, and the view's upload callback does not run.
            presenter.view.msgBox.showErrorMsg(result.message)
        }
    }
}
