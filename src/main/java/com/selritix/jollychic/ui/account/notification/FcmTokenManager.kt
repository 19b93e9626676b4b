/*
 * Registers this device's Firebase Cloud Messaging token with the server and removes that
 * registration on logout. onNewToken turns on messaging auto-init and analytics, then binds the
 * given token, or first fetches one from FirebaseInstanceId when the given token is empty. A bind
 * request carries the new token together with the previously saved one. Only a successful bind
 * saves the new token in UserConfig, and unbindFcmToken later reads and sends that saved token.
 * Network outcomes go to two private observers, which report failures and errors as analytics
 * events.
 */
package com.selritix.jollychic.ui.account.notification

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.common.analytics.ga.HitSender
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.net.http.Http
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.ToolCommon
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase
import com.selritix.jollychic.ui.account.api.bindFcmToken as bindFcmTokenRequest
import com.selritix.jollychic.ui.account.api.unbindFcmToken as unbindFcmTokenRequest
import com.selritix.jollychic.ui.account.notification.model.BindFcmTokenParams
import com.selritix.jollychic.ui.account.notification.model.UnBindFcmTokenParams
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker

/**
 * FCM token 管理类
 */
class FcmTokenManager {

    fun onNewToken(token: String) {
        // These flags are set on every call, before any network work, so receiving a token also
        // switches on messaging auto-init and analytics collection.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseTracker.getInstance().setAnalyticsEnabled(true)
        // An empty token means the caller had none to give, so the current one is looked up
        // asynchronously instead.
        if (token.isEmpty()) {
            fetchAndBindFcmToken()
        } else {
            bindFcmToken(token)
        }
    }

    private fun fetchAndBindFcmToken() {
        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener{ task ->
                    if (!task.isSuccessful) {
                        // A failed lookup is dropped here; nothing is retried or reported.
                        return@addOnCompleteListener
                    }
                    val instanceIdResult = task.result ?: return@addOnCompleteListener
                    val token = instanceIdResult.token
                    // Null or empty tokens are ignored, so bindFcmToken only ever receives a
                    // non-empty value.
                    if (token?.isNotEmpty() == true) {
                        bindFcmToken(token)
                    }
                }
    }

    private fun bindFcmToken(token: String) {
        // Each observer keeps the token it was built with, so a token is stored only when its own
        // bind request succeeds.
        Http.postBody(bindFcmTokenRequest(buildBindParams(token))).subscribe(BindFcmTokenObserver(token))
    }

    fun unbindFcmToken(requestValues: LogoutUseCase.LogoutValues) {
        val fcmToken = UserConfig.getInstance().fcmToken
        // No token was ever saved by a successful bind, so there is no registration to remove and
        // no request is sent.
        if (fcmToken.isEmpty()) {
            return
        }
        // Unlike binding, which posts a body, this request goes through Http.get.
        Http.get(unbindFcmTokenRequest(buildUnbindParams(requestValues))).subscribe(UnbindFcmTokenObserver())
    }

    private fun buildUnbindParams(requestValues: LogoutUseCase.LogoutValues): UnBindFcmTokenParams {
        val unBindFcmTokenRequestParams = UnBindFcmTokenParams()
        unBindFcmTokenRequestParams.userId = requestValues.userId
        unBindFcmTokenRequestParams.registerId = UserConfig.getInstance().fcmToken
        unBindFcmTokenRequestParams.userToken = requestValues.token
        // tokenNew is filled from the logout values' deviceId, not from an FCM token.
        unBindFcmTokenRequestParams.tokenNew = requestValues.deviceId
        return unBindFcmTokenRequestParams
    }

    private fun buildBindParams(token: String): BindFcmTokenParams {
        val bindFcmTokenRequestParams = BindFcmTokenParams()
        bindFcmTokenRequestParams.fcmId = token
        // fcmId is the token being bound, while registerId is the token saved by the previous
        // successful bind, so the two differ whenever the token has changed.
        bindFcmTokenRequestParams.registerId = UserConfig.getInstance().fcmToken
        bindFcmTokenRequestParams.timezone = ToolCommon.getGMTOffset()
        return bindFcmTokenRequestParams
    }


    private class BindFcmTokenObserver constructor(private val token: String) : NetObserver<IServerResult>() {

        //网络层调用成功
        override fun onSuccess(result: IServerResult) {
            // The result must be a DefaultRemoteBean; any other type throws ClassCastException
            // here.
            val entity = result as DefaultRemoteBean
            onBindSucceeded(entity)
        }

        //网络层调用失败
        override fun onFailure(serverResult: IServerResult) {
            val entity = serverResult as DefaultRemoteBean
            onBindFailed(entity)
        }

        //网络错误
        override fun onErrors(e: Throwable?) {
            HitSender.sendEvent("Test", "fcm", "bind fcmToken error")
        }

        protected fun onBindSucceeded(baseResultEntity: DefaultRemoteBean) {
            // This is the only place that updates the saved token; after it runs, later binds send
            // it as registerId and unbindFcmToken will send a request.
            UserConfig.getInstance().setFcmToken(token).commit()
        }

        protected fun onBindFailed(result: DefaultRemoteBean) {
            // Failures and network errors use separate event labels, and neither changes the saved
            // token.
            HitSender.sendEvent("Test", "fcm", "bind fcmToken failed")
        }
    }

    private class UnbindFcmTokenObserver : NetObserver<IServerResult>() {

        //网络层调用成功
        override fun onSuccess(serverResult: IServerResult) {
            val entity = serverResult as DefaultRemoteBean
            onUnbindSucceeded(entity)
        }

        //网络层调用失败
        override fun onFailure(result: IServerResult) {
            val entity = result as DefaultRemoteBean
            onUnbindFailed(entity)
        }

        //网络错误
        override fun onErrors(e: Throwable?) {
            HitSender.sendEvent("Test", "fcm", "unBind fcmToken error")
        }

        /**
         * A successful unbind leaves the saved token in UserConfig unchanged.
         */
        protected fun onUnbindSucceeded(baseResultEntity: DefaultRemoteBean) {}
        protected fun onUnbindFailed(result: DefaultRemoteBean) {
            HitSender.sendEvent("Test", "fcm", "unBind fcmToken failed")
        }
    }

}
