/*
 * Downloads a plain-text list with a copy of the app's HTTP client and splits it into trimmed,
 * non-empty lines.
 */
package app.main

import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import ru.aldera.hivetaxidriverapp.data.network.Network

/** Fetches a text block list, one package name a line. The "api_url" setting moves it to that server. */
class BlockListFetcher(private val network: Network) {

    /** The app's client without the fallback to the API servers, which do not serve this list. */
    private val client = network.client.newBuilder().apply { interceptors().clear() }.build()

    /** The package names, or null when the list cannot be had. */
    fun getBlockList(url: String): List<String>? {
        // With apiUrl set, the URL goes through onServer together with baseUrl; otherwise it is
        // used as given. toHttpUrl needs a well-formed URL and runs before the try.
        val address = if (network.apiUrl != null) network.onServer(url.toHttpUrl(), network.baseUrl) else url.toHttpUrl()
        return try {
            // execute blocks, so call this off the main thread; use closes the response. For
            // example, a body of "a", "  b " and an empty line gives [a, b].
            client.newCall(Request.Builder().url(address).build()).execute().use { response ->
                if (response.isSuccessful) response.body!!.string().lines().map { it.trim() }.filter { it.isNotEmpty() } else null
            }
        } catch (e: IOException) {
            // An I/O failure returns null, just like a non-success status.
            null
        }
    }
}
