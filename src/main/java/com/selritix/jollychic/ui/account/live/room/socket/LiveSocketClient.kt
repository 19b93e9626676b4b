package com.selritix.jollychic.ui.account.live.room.socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The live room's WebSocket client: one OkHttp client for the app, which opens a socket to the
 * given URL for each connect and reports its events to the listener. The setting "live.socket"
 * (a system property such as ws://127.0.0.1:40125) points the sockets at another server: the
 * URL's path is kept, its scheme, host and port are the setting's.
 */
class LiveSocketClient private constructor() {

    private val client = OkHttpClient()

    fun connect(url: String, listener: WebSocketListener): WebSocket {
        return client.newWebSocket(Request.Builder().url(socketUrl(url)).build(), listener)
    }

    private fun socketUrl(url: String): String {
        val server = System.getProperty(SOCKET_SETTING) ?: return url
        val rest = url.substringAfter("://", url)
        val pathStart = rest.indexOf('/')
        return server.trimEnd('/') + if (pathStart < 0) "" else rest.substring(pathStart)
    }

    companion object {
        const val SOCKET_SETTING = "live.socket"

        val instance: LiveSocketClient by lazy { LiveSocketClient() }
    }
}
