/*
 * Stand-in for the app's backend, used by the tests and by the README's start command. It is a
 * server on loopback (OkHttp's MockWebServer) whose every answer is computed from backend.json:
 * the REST requests of HRApi (a GET of a path that names an entry of the data gives that entry),
 * the block list and the app's socket. It is not the real backend.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn(
    /** The data every answer is computed from; a test may change it. */
    val data: JsonObject = JsonParser.parseString(File("stubs/backend/backend.json").readText()).asJsonObject,
) : Dispatcher() {

    private val server = MockWebServer().also {
        it.dispatcher = this
        it.start()
    }

    /** The address the app's "api_url" setting takes. */
    val url: String = server.url("/").toString()

    /** Each request seen: its path, or "ws:" and the socket request's type. */
    val requests = CopyOnWriteArrayList<String>()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        requests.add(path)
        if (path == "/ticket" && request.method == "POST") {
            data["ticket"].asJsonObject.addProperty("status", request.body.readUtf8().substringAfter("status=").toInt())
        }
        return when (path) {
            "/countries" -> json(JsonObject().apply { add("countries", data["countries"]) })
            "/blocklist.txt" -> MockResponse().setBody(data["blocklist"].asJsonArray.joinToString("\n") { it.asString })
            "/transfer" -> transfer(request.body.readUtf8())
            "/inspection/photo" -> MockResponse().setResponseCode(if (request.bodySize > 0) 200 else 400)
            "/ws" -> MockResponse().withWebSocketUpgrade(socket)
            else -> data[path.substring(1)]?.let(::json) ?: MockResponse().setResponseCode(404)
        }
    }

    /** A sum greater than the balance is refused; else it leaves the balance. */
    private fun transfer(form: String): MockResponse {
        val fields = form.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val sum = fields.getValue("sum").toDouble()
        val balance = data["balance"].asDouble
        if (sum > balance) return MockResponse().setResponseCode(409)
        data.addProperty("balance", balance - sum)
        return json(JsonObject().apply { addProperty("balance", balance - sum) })
    }

    private val socket = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            val type = message["type"].asString
            requests.add("ws:$type")
            val reply = JsonObject().apply { addProperty("type", type) }
            when (type) {
                "shift_end" -> data.addProperty("shiftOpen", false)
                "address_find_nearest" -> reply.add("result", nearest(message["lat"].asDouble, message["lon"].asDouble))
            }
            reply.add("shiftOpen", data["shiftOpen"])
            webSocket.send(reply.toString())
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            requests.add("ws:open")
        }
    }

    /** The data's addresses, nearest to the point first. */
    private fun nearest(lat: Double, lon: Double): JsonArray {
        val sorted = data["addresses"].asJsonArray.sortedBy {
            val address = it.asJsonObject
            Math.hypot(address["lat"].asDouble - lat, address["lon"].asDouble - lon)
        }
        return JsonArray().apply { sorted.forEach { add(it) } }
    }

    private fun json(body: JsonElement?) = MockResponse().setHeader("Content-Type", "application/json").setBody(Gson().toJson(body))

    fun stop() = server.shutdown()
}
