/*
 * Builds JSON messages for the live room from an event name, an optional message text and, when
 * the flag allows, the logged-in user's id, token and masked alias.
 */
package com.selritix.jollychic.ui.account.live.room.component.interfaces

import com.selritix.android.libs.common.tool.JsonTool
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.ui.account.profile.getCachedAccountInfo

interface ILiveMessageSend {

    var isCheckedUser: Boolean

    fun getUserOperationEvent(event: String): String? {
        return getUserOperationEvent(event, null)
    }

    fun getUserOperationEvent(event: String, message: String?): String? {
        val params = HashMap<String, String>()
        putUserInfo(params)

        params["event"] = event
        message?.let {
            params["message"] = it
        }

        return JsonTool.toJson(params)
    }

    /**
     * User fields are added only when isCheckedUser is false and the user is logged in. Otherwise
     * the map carries just the event and the message. A null token is stored as an empty value.
     */
    private fun putUserInfo(params: HashMap<String, String>): HashMap<String, String> {
        val securityManager = UserSecurityManager.getInstance()
        //check user
        if (!isCheckedUser && securityManager.isLogin) {
            params["userId"] = securityManager.userId.toString()
            params["userToken"] = securityManager.userToken ?: ""

            val accountInfo = getCachedAccountInfo()
            params["name"] = maskUserAlias(accountInfo.alias)
        }
        return params
    }

    /**
     * Shortens the alias for display: "abcdef" becomes "ab**ef", "abc" becomes "a**", and a
     * one-letter alias is kept as it is.
     */
    private fun maskUserAlias(alias: String?): String {
        return when {
            alias == null -> ""
            alias.length > 4 -> alias.substring(0, 2) + "**" + alias.substring(alias.length - 2, alias.length)
            alias.length in 2..4 -> alias.substring(0, 1) + "**"
            else -> alias
        }
    }

    companion object
}
