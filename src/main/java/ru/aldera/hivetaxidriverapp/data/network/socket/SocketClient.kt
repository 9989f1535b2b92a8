package ru.aldera.hivetaxidriverapp.data.network.socket

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import di.AppComponent
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import ru.aldera.hivetaxidriverapp.data.network.socket.models.WS_Address
import ru.aldera.hivetaxidriverapp.domain.bus.BusAddressFindNearest

/**
 * The app's one socket to the backend. Requests go out as JSON objects with a "type"; a reply's
 * "shiftOpen" updates the shift, and found addresses are posted on the bus on the main thread.
 */
class SocketClient(private val app: AppComponent, private val client: OkHttpClient, private val url: HttpUrl) :
    WebSocketListener() {

    private var socket: WebSocket? = null

    @Synchronized
    fun connect(): WebSocket = socket ?: client.newWebSocket(Request.Builder().url(url).build(), this).also { socket = it }

    fun request(type: String, vararg fields: Pair<String, Any>) {
        val message = JSONObject().put("type", type)
        for ((name, value) in fields) message.put(name, value)
        connect().send(message.toString())
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        app.sessionStore().isReady = true
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = JSONObject(text)
        if (message.has("shiftOpen")) app.shiftRepository().shiftOpened.set(message.getBoolean("shiftOpen"))
        val found = message.optJSONArray("result") ?: return
        val result = (0 until found.length()).map {
            val address = found.getJSONObject(it)
            WS_Address(LatLng(address.getDouble("lat"), address.getDouble("lon")), address.getString("address"))
        }
        Handler(Looper.getMainLooper()).post { app.bus().post(BusAddressFindNearest(result)) }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)

    @Synchronized
    private fun closed(webSocket: WebSocket) {
        if (socket === webSocket) socket = null
        app.sessionStore().isReady = false
    }
}
