package app.main

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.aldera.hivetaxidriverapp.data.network.Network

/** Fetches a text block list, one package name a line. The "api_url" setting moves it to that server. */
class BlockListFetcher(private val network: Network) {

    private val client = OkHttpClient()

    /** The package names, or null when the list cannot be had. */
    fun getBlockList(url: String): List<String>? {
        var address = url.toHttpUrl()
        if (network.apiUrl != null) {
            val base = network.baseUrl
            address = address.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        }
        return try {
            client.newCall(Request.Builder().url(address).build()).execute().use { response ->
                if (response.isSuccessful) response.body!!.string().lines().map { it.trim() }.filter { it.isNotEmpty() } else null
            }
        } catch (e: IOException) {
            null
        }
    }
}
