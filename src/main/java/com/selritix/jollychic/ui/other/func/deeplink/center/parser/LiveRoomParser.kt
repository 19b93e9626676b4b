/*
 * Parses "livedetail" links for the live room activity by reading the "roomid" query parameter as
 * an int and storing it on a new LiveRoomViewParams.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveRoomViewParams

@DeepLinkParser(module = "livedetail", landingPath = "/app/ui/account/live/room/ActivityLiveRoom")
class LiveRoomParser : JCDeepLinkParser() {
    override fun parse(uri: Uri): LiveRoomViewParams {
        val roomIdQuery = uri.getQueryParameter("roomid")
        val params = LiveRoomViewParams()
        // The id is set as a property after construction, not through a builder, and a missing
        // "roomid" reaches ConvertUtils.toInt as null.
        params.roomIdFromDeepLink = ConvertUtils.toInt(roomIdQuery)
        return params
    }
}
