/*
 * Drives the personal info screen. initVariable copies any model passed in the view params;
 * bindData then either shows that model at once or fetches one from the server. The shared state
 * is the cached model and a numeric gender code. The fetch and the gender picker both write that
 * code, and getChooseIndex reads it back. Field edits and avatar uploads go out as requests whose
 * observers show failures in the view's message box. A successful upload refreshes the avatar on
 * screen and also posts a global refresh event.
 */
package com.selritix.jollychic.ui.account.profile.myinfo

import android.content.res.Resources
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor
import com.selritix.jollychic.base.manager.event.EventParams
import com.selritix.jollychic.base.manager.event.GlobalEventManager
import com.selritix.jollychic.base.net.http.request.RequestBase
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.data.entity.account.profile.UploadUserAvatarBean
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean
import com.selritix.jollychic.ui.account.api.editUserInfo
import com.selritix.jollychic.ui.account.api.getUserInfo
import com.selritix.jollychic.ui.account.api.uploadAvatar as uploadAvatarRequest
import com.selritix.jollychic.ui.account.profile.myinfo.entity.GetUserInfoMapper
import com.selritix.jollychic.ui.account.profile.myinfo.entity.MyInfoViewParam
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import java.io.File

/**
 * Presenter层
 */
class MyInfoPresenter(baseView: IBaseView<MyInfoViewParam, MyInfoContract.SubPresenter, MyInfoContract.SubView>)
         : BasePresenter<MyInfoViewParam, MyInfoContract.SubPresenter, MyInfoContract.SubView>(baseView),
                MyInfoContract.SubPresenter {

    /**
     * Null until initVariable finds a model in the view params or a user info fetch maps one;
     * bindData uses null to decide whether to fetch.
     */
    private var userInfoModel: UserAccountInfoModel? = null
    /**
     * Gender code: 1 for male, 2 for female, 0 when unknown. getGenderValue and the fetch keep it
     * current, and getChooseIndex reads it.
     */
    private var gender: Int = 0

    override fun getSub(): MyInfoContract.SubPresenter = self()

    //（3.1.2）初始化变量
    override fun initVariable() {
        // Must run before bindData; otherwise the model is still null and bindData always starts a
        // network fetch.
        userInfoModel = view.viewParams.infoModel
        gender = userInfoModel?.gender ?: 0
    }

    override fun bindData() {
        // Copied to a local val so the null check smart-casts; a mutable property could not be
        // smart-cast.
        val model = userInfoModel
        if (model == null) {
            requestUserInfo()
        } else {
            view.sub.updateView(model)
        }
    }

    override fun requestUserInfo() {
        api().postBody(getUserInfo())
                .subscribe(object : AutoLoadingObserver<UserInfoBean>(view) {

                    override fun onSuccess(result: UserInfoBean) {
                        handleUserInfoSuccess(result)
                    }

                    override fun onFailure(result: UserInfoBean) {
                        handleUserInfoFailure(result)
                    }

                    private fun handleUserInfoSuccess(userInfoBean: UserInfoBean) {
                        // The cached model is replaced even when the mapper returns null. Gender
                        // and the view are only updated for a non-null result.
                        userInfoModel = GetUserInfoMapper().transform(userInfoBean)
                        userInfoModel?.let {
                            gender = it.gender
                            view.sub.updateView(it)
                        }
                    }

                    private fun handleUserInfoFailure(userInfoBean: UserInfoBean) {
                        view.msgBox.showErrorMsg(userInfoBean.message)
                    }
                })
    }

    /**
     * Sends one key/value field edit, for example key gender with value 2. A failure shows the
     * server's message in the message box.
     */
    override fun requestEditUserInfo(key: String, value: String) {
        api().postBody(editUserInfo(key, value))
                .subscribe(object : AutoLoadingObserver<DefaultRemoteBean>(view) {

                    override fun onSuccess(result: DefaultRemoteBean) {
                        handleEditSuccess(result)
                    }

                    override fun onFailure(result: DefaultRemoteBean) {
                        handleEditFailure(result)
                    }

                    private fun handleEditSuccess(defaultRemoteBean: DefaultRemoteBean) {
                    }

                    private fun handleEditFailure(defaultRemoteBean: DefaultRemoteBean) {
                        view.msgBox.showErrorMsg(defaultRemoteBean.message)
                    }
                })
    }

    /**
     * Maps a picker index to a gender code and label, then saves the code remotely at once. For
     * example, which = 0 sets gender to 2, sends gender=2 and returns the female label. Any index
     * other than 0 or 1 keeps the current code and returns an empty string.
     */
    override fun getGenderValue(which: Int, resources: Resources): String {
        var showText = ""
        // 选项0为女（性别值2），选项1为男（性别值1）
        when (which) {
            0 -> {
                gender = 2
                showText = resources.getString(R.string.female)
            }
            1 -> {
                gender = 1
                showText = resources.getString(R.string.male)
            }
        }

        requestEditUserInfo("gender", gender.toString())

        return showText
    }

    /**
     * Inverse of the mapping in getGenderValue, so the picker can preselect the stored gender; 0
     * or any unknown code gives -1.
     */
    override fun getChooseIndex(): Int {
        return when (gender) {
            1 -> 1
            2 -> 0
            else -> -1
        }
    }

    override fun getUserInfoModel(): UserAccountInfoModel? {
        return userInfoModel
    }

    override fun uploadAvatar(file: File?) {
        // A null file is ignored, with no request and no message.
        file ?: return
        // Results go to UploadAvatarObserver, which calls back into this presenter for both the
        // view update and the broadcast.
        api().upload(uploadAvatarRequest(file))
                .subscribe(UploadAvatarObserver(this.view, this, file))
    }

    private fun notifyAvatarRefresh(avatarPath: String) {
        // The notice runs as an AvatarRefreshTask posted to the UseCaseExecutor instance, not
        // inline on the caller's thread.
        UseCaseExecutor.getInstance().post(AvatarRefreshTask(avatarPath))
    }

    fun self(): MyInfoPresenter {
        return this
    }

    /**
     * Keeps the presenter so the success path can reach its view and its private
     * notifyAvatarRefresh; a nested class may call private members of its outer class.
     */
    internal class UploadAvatarObserver(view: IBaseView<MyInfoViewParam, MyInfoContract.SubPresenter, MyInfoContract.SubView>,
                                        private val presenter: MyInfoPresenter,
                                        private val file: File
    ) : AutoLoadingObserver<UploadUserAvatarBean>(view) {

        override fun onSuccess(result: UploadUserAvatarBean) {
            handleUploadSuccess(result)
        }

        override fun onFailure(result: UploadUserAvatarBean) {
            handleUploadFailure(result)
        }

        /**
         * The view shows the path the server returned, then GlobalEventManager subscribers receive
         * that same path.
         */
        protected fun handleUploadSuccess(userAvatarBean: UploadUserAvatarBean) {
            presenter.view.sub.showUserAvatar(userAvatarBean.uploadPath)
            presenter.notifyAvatarRefresh(userAvatarBean.uploadPath)
        }

        protected fun handleUploadFailure(userAvatarBean: UploadUserAvatarBean) {
            presenter.view.msgBox.showErrorMsg(userAvatarBean.message)
        }
    }

    /**
     * Carries the new avatar path as the payload of the refresh-avatar event.
     */
    internal class AvatarRefreshTask(private val avatarPath: String) : Runnable {
        override fun run() {
            GlobalEventManager.getInstance().notice(EventParams("action_type_refresh_avatar", avatarPath))
        }
    }
}
