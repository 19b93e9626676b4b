/*
 * Declares the two sides of the personal info screen. The presenter loads or edits the user's
 * account model, maps a gender picker choice to a code, and uploads an avatar. It sends results
 * back through the view's two callbacks.
 */
package com.selritix.jollychic.ui.account.profile.myinfo

import android.content.res.Resources
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import java.io.File

interface MyInfoContract {

    //（5）自定义子View接口
    interface SubView : IBaseView.ISubView {
        //（3）View将数据绑定到视图中
        fun updateView(userInfoModel: UserAccountInfoModel)

        //（4）View通知视图刷新，例如调用网络请求后回到UI线程刷新视图
        fun showUserAvatar(uploadPath: String)
    }

    //（3）自定义子Presenter接口
    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun initVariable()//（3.1.1）初始化变量

        fun bindData()//（3.2）Model数据绑定到View

        fun requestUserInfo()

        fun requestEditUserInfo(key: String, value: String)

        fun getGenderValue(which: Int, resources: Resources): String

        /**
         * The implementation returns option 1 for gender code 1, option 0 for code 2, and -1 for
         * any other code.
         */
        fun getChooseIndex(): Int

        fun getUserInfoModel(): UserAccountInfoModel?

        fun uploadAvatar(file: File?)
    }
}
