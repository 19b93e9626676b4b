/*
 * Manages one OkHttp WebSocket for the live room. connect builds a signed URL, and the inner
 * listener parses incoming text into LiveRoomEventModel objects, posting each one on the
 * LiveDataBus channel named by its event. Open and close changes are posted as "userInfo" and
 * "disconnect" events. The socket, state, retryCount and lastActiveTime are shared by the public
 * methods, the listener callbacks and two Runnables scheduled on MainThreadExecutor. After open, a
 * heartbeat re-arms itself every 30 s, and each failure schedules a reconnect after a delay that
 * grows with retryCount. reset cancels both tasks and clears the retry count and channel.
 */
package com.selritix.jollychic.ui.account.live.room.socket

import com.selritix.android.libs.common.other.MainThreadExecutor
import com.selritix.android.libs.common.tool.HashType
import com.selritix.android.libs.common.tool.HashUtils
import com.selritix.android.libs.common.tool.JsonTool
import com.selritix.android.libs.data.bus.LiveDataBus
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * description：直播间 WebSocket 管理类。
 * 负责管理 WebSocket 连接生命周期、消息收发、事件回调分发，并处理心跳保活与连接失败重试逻辑。
 */
class LiveSocketManager {
    /**
     * CONNECTED is set in onOpen, FAILED in onFailure, CLOSED on an abnormal close and RELEASED on
     * a code 1000 close. send goes through only in CONNECTED, and reconnectIfFailed acts only in
     * FAILED.
     */
    enum class ConnectionState {
        NONE,
        CONNECTED,
        FAILED,
        CLOSED,
        RELEASED
    }

    companion object {
        private const val RETRY_MAX = 6
        private const val HEARTBEAT_INTERVAL = 30 * 1000L
        private const val REFRESH_BASE_DELAY = 8000L
        private const val REFRESH_LONG_DELAY = 16000L
        private const val REFRESH_MAX_DELAY = 24000L
        private const val TOKEN_SUFFIX = "YOUR_SIGN_SALT"
    }

    private var socket: WebSocket? = null
    private var lastActiveTime: Long = 0
    private var retryCount = 0
    private var channelType: Int = 0

    /**
     * Volatile because OkHttp calls the listener on its own thread, while send and the scheduled
     * tasks read the state elsewhere.
     */
    @Volatile
    private var state: ConnectionState = ConnectionState.NONE

    fun connect(channelType: Int) {
        this.channelType = channelType
        val authToken = buildAuthToken()
        val serverHost = ToolAppExt.getConfig().hostHome.wsHost
        val authKey = signKey(authToken)
        // The URL has the form host/ws/<signature>/<token>, where the token is
        // channel/seconds/languageId/countryCode.
        val authUrl = "$serverHost/ws/$authKey/$authToken"
        // An existing socket is kept, so calling connect while one exists only updates
        // channelType.
        if (socket == null) {
            socket = LiveSocketClient.instance.connect(authUrl, LiveSocketListener())
        }
    }

    fun send(message: String?) {
        message?.apply {
            // When not connected, the message is dropped rather than queued, and a connect is
            // started instead.
            if (socket == null || state != ConnectionState.CONNECTED) {
                connect(channelType)
                return
            }
            socket?.send(this)
            // Recording the send time lets the heartbeat skip a frame while traffic is recent.
            lastActiveTime = System.currentTimeMillis()
        }
    }

    fun disconnect() {
        // Code 1000 makes onClosed take the release branch and post "disconnect" instead of
        // reconnecting. The socket field is cleared there, not here.
        socket?.close(1000, null)
        val executor = MainThreadExecutor.getInstance()
        executor.cancel(heartbeatTask)
        executor.cancel(reconnectTask)
    }

    fun reset() {
        disconnect()
        retryCount = 0
        channelType = 0
    }

    /**
     * 拼接鉴权串：频道/秒级时间戳/语言ID/服务器国家码
     */
    private fun buildAuthToken(): String {
        val languageId = LanguageManager.getInstance().appLanguageID
        val nowTime = System.currentTimeMillis() / 1000
        return StringBuilder().append(channelType).append("/").append(nowTime).append("/")
                .append(languageId).append("/").append(getServerCode()).toString()
    }

    /**
     * 服务器国家码，为空时默认 SA
     */
    private fun getServerCode(): String {
        // A null or empty country code both fall back to "SA".
        val serverCode = ServerConfig.getInstance().countryCode?.let {
            return@let if (it.isEmpty()) {
                "SA"
            } else {
                it
            }
        } ?: "SA"
        return serverCode
    }

    /**
     * 计算token签名
     */
    private fun signKey(token: String): String {
        // Appends TOKEN_SUFFIX to the token and returns its MD5 hash via HashUtils.
        return HashUtils.hash(token + TOKEN_SUFFIX, HashType.ENC_TYPE_MD5)
    }

    /**
     * 连接失败重连
     */
    private fun reconnectIfFailed() {
        // retryCount is raised after connect is called, so with RETRY_MAX 6 the counts 0 through 6
        // all pass the check. onOpen and any incoming message reset it to 0.
        if (retryCount <= RETRY_MAX && state == ConnectionState.FAILED) {
            connect(channelType)
            retryCount++
        }
    }

    private val heartbeatTask: Runnable = object : Runnable {
        override fun run() {
            // A frame is sent only after 30 s without a send. The task then always reschedules
            // itself, so the loop keeps running until disconnect cancels it.
            if (System.currentTimeMillis() - lastActiveTime >= HEARTBEAT_INTERVAL) {
                socket?.send("")
                lastActiveTime = System.currentTimeMillis()
            }
            MainThreadExecutor.getInstance().executeDelayed(this, HEARTBEAT_INTERVAL)
        }
    }

    private val reconnectTask = Runnable {
        reconnectIfFailed()
    }

    private val retryDelay: Long
        get() {
            // For example, retryCount 0–2 waits 8 s, 3–5 waits 16 s, and 6 or more waits 24 s.
            return when {
                retryCount <= 2 -> REFRESH_BASE_DELAY
                retryCount <= 5 -> REFRESH_LONG_DELAY
                else -> REFRESH_MAX_DELAY
            }
        }

    private fun createEventModel(event: String): LiveRoomEventModel {
        return LiveRoomEventModel().also {
            it.event = event
        }
    }

    private fun parseEventModel(message: String): LiveRoomEventModel? {
        return try {
            JsonTool.fromJson(message, LiveRoomEventModel::class.java)
        } catch (ignored: Exception) {
            null
        }
    }

    private fun scheduleHeartbeat() {
        MainThreadExecutor.getInstance().executeDelayed(heartbeatTask, HEARTBEAT_INTERVAL)
    }

    inner class LiveSocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            scheduleHeartbeat()
            // Every successful open posts a locally built "userInfo" event.
            val event = LiveDataBus.getInstance().getChannel("userInfo")
            event.postValue(createEventModel("userInfo"))
            state = ConnectionState.CONNECTED
            retryCount = 0
        }

        /**
         * onMessage二进制接收
         */
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            retryCount = 0
        }

        /**
         * onMessage字符串接收
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            retryCount = 0
            parseEventModel(text)?.run {
                // Each parsed message goes to the bus channel named by its own event field.
                LiveDataBus.getInstance().getChannel(event).postValue(this)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Clearing the socket field lets the next connect create a new socket.
            socket = null
            state = ConnectionState.FAILED
            // The delay is read here, before reconnectIfFailed raises retryCount.
            MainThreadExecutor.getInstance().executeDelayed(reconnectTask, retryDelay)
            val event = LiveDataBus.getInstance().getChannel("disconnect")
            event.postValue(createEventModel("disconnect"))
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            socket = null
            // Only code 1000 counts as a deliberate release, which posts "disconnect" and
            // schedules no reconnect.
            if (code != 1000) {
                state = ConnectionState.CLOSED
                MainThreadExecutor.getInstance().executeDelayed(reconnectTask, retryDelay)
            } else {
                state = ConnectionState.RELEASED
                val event = LiveDataBus.getInstance().getChannel("disconnect")
                event.postValue(createEventModel("disconnect"))
            }
        }
    }
}
