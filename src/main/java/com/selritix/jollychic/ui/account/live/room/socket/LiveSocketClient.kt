package com.selritix.jollychic.ui.account.live.room.socket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The live room's WebSocket client: one OkHttp client for the app, which opens a socket to the
 * given URL for each connect and reports its events to the listener.
 */
class LiveSocketClient private constructor() {

    private val client = OkHttpClient()

    fun connect(url: String, listener: WebSocketListener): WebSocket {
        return client.newWebSocket(Request.Builder().url(url).build(), listener)
    }

    companion object {
        val instance: LiveSocketClient by lazy { LiveSocketClient() }
    }
}
