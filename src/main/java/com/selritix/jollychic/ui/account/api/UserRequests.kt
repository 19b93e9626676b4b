/*
 * Builds user account requests on AppHost.app2: login code refresh, country change, email checks
 * and binding, profile reads and edits, password change, avatar upload and size info. Most
 * functions return a Request with fields added by chained add calls. uploadAvatar alone returns a
 * MultiRequest and attaches a file. No function keeps state, so they can be built in any order.
 */
@file:JvmName("UserRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.MultiRequest
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.profile.MyAccountInfoBean
import com.selritix.jollychic.data.entity.account.profile.UploadUserAvatarBean
import com.selritix.jollychic.data.entity.account.profile.UserInfoBean
import com.selritix.jollychic.ui.account.login.check.entity.SecurityCodeBean
import com.selritix.jollychic.ui.account.login.entity.EmailIsExistBean
import com.selritix.jollychic.ui.account.profile.displayname.entity.DisplayNameBean
import com.selritix.jollychic.ui.account.profile.model.AccountPanelRemoteModel
import com.selritix.jollychic.ui.goods.sku.entity.SizeGuideInfoBean
import com.selritix.jollychic.ui.other.setting.settinglist.entity.ChangeCountryBean

import java.io.File

/**
 * userName is nullable and reaches add unchanged, null included.
 */
fun refreshLoginCode(userName: String?): Request<SecurityCodeBean> {
    val uri = AppHost.app2("/user/refreshLoginCode.do")
    return Request(uri, SecurityCodeBean::class.java)
            .add("userName", userName)
}

fun changeCountry(countryId: Int): Request<ChangeCountryBean> {
    val uri = AppHost.app2("/user/changeCountry.do")
    return Request(uri, ChangeCountryBean::class.java)
            .add("countryId", countryId)
}

fun checkEmailExists(email: String): Request<EmailIsExistBean> {
    val uri = AppHost.app2("/user/emailExists.do")
    return Request(uri, EmailIsExistBean::class.java)
            .add("email", email)
}

/**
 * Despite the count-style path, the reply type is MyAccountInfoBean.
 */
fun getUnPaidCount(): Request<MyAccountInfoBean> {
    val uri = AppHost.app2("/user/getUnPaidCount.do")
    return Request(uri, MyAccountInfoBean::class.java)
}

fun getUserInfo(): Request<UserInfoBean> {
    val uri = AppHost.app2("/user/getUserInfo.do")
    return Request(uri, UserInfoBean::class.java)
}

/**
 * This is the only path here under /personal rather than /user.
 */
fun getAccountPanel(): Request<AccountPanelRemoteModel> {
    val uri = AppHost.app2("/personal/panel.do")
    return Request(uri, AccountPanelRemoteModel::class.java)
}

/**
 * The old password goes under the key OriginalPwd with a capital O, while the new one goes under
 * lowercase password.
 */
fun changePassword(originalPwd: String, password: String): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/user/changeUserPwd.do")
    return Request(uri, DefaultRemoteBean::class.java)
            .add("OriginalPwd", originalPwd)
            .add("password", password)
}

/**
 * The field name is whatever key the caller supplies, so this one path edits whichever profile
 * field is named, one field per request. For example, editUserInfo("k", "v") adds exactly the pair
 * k=v.
 */
fun editUserInfo(key: String, value: String): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/user/editUserInfo.do")
    return Request(uri, DefaultRemoteBean::class.java)
        .add(key, value)
}

fun editAlias(alias: String): Request<DisplayNameBean> {
    val uri = AppHost.app2("/user/editAlias.do")
    return Request(uri, DisplayNameBean::class.java)
            .add("alias", alias)
}

/**
 * The file goes into the field named file on a MultiRequest. Nothing here checks that the File
 * exists or is readable.
 */
fun uploadAvatar(file: File): MultiRequest<UploadUserAvatarBean> {
    val uri = AppHost.app2("/user/uploadAvatar.do")
    return MultiRequest(uri, UploadUserAvatarBean::class.java)
            .addFile("file", file)
}

fun sendBindEmail(email: String): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/user/sendBindEmail.do")
    return Request(uri, DefaultRemoteBean::class.java)
            .add("email", email)
}

/**
 * goodsId ties the size info to one item, even though the path sits under /user.
 */
fun getUserSizeInfo(goodsId: Int): Request<SizeGuideInfoBean> {
    val uri = AppHost.app2("/user/getUserSizeInfo.do")
    return Request(uri, SizeGuideInfoBean::class.java)
            .add("goodsId", goodsId)
}
