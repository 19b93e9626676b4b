/*
 * Declares the contract for the identity-info screen. The presenter side takes requests to load
 * high-value info for an order, submit edited info and upload an ID photo. The view side receives
 * the matching result for each request.
 */
package com.selritix.jollychic.ui.account.identity

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean
import com.selritix.jollychic.ui.account.identity.entity.EditHighValueParams
import com.selritix.jollychic.ui.account.identity.entity.EditHignValueBean
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoBean
import java.io.File

/**
 * 類描述：添加/编辑身份信息
 */
interface IdentityInfoContract {
    interface SubPresenter : IBasePresenter.ISubPresenter {
        //请求高价值信息
        fun requestHighValueInfo(orderId: Int?)

        //编辑高价值信息
        fun requestEditHighValue(params: EditHighValueParams)

        //上传身份证照片
        fun uploadIdPic(file: File?)
    }

    /**
     * Each callback receives only a successful result bean, because the presenter shows failure
     * messages through the view's msgBox instead.
     */
    interface SubView : IBaseView.ISubView {
        //身份信息
        fun processHighValueInfo(IdentityInfoBean: IdentityInfoBean)

        //编辑高价值信息成功
        fun processEditSuccess(editHignValueBean: EditHignValueBean)

        //上传身份证图片结果
        fun processUploadBack(result: UploadFileResultBean)
    }
}
