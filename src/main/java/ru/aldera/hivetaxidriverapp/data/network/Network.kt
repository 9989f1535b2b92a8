/*
 * One OkHttpClient serves both the Retrofit API and the socket; its interceptor retries a request
 * that failed with an IOException on the fallback servers, keeping its path and query and swapping
 * only scheme, host and port.
 */
package ru.aldera.hivetaxidriverapp.data.network

import androidx.core.content.ContextCompat
import app.constants.AppConstants
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import di.AppComponent
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.aldera.hivetaxidriverapp.data.network.rest.hive.HRApi
import ru.aldera.hivetaxidriverapp.data.network.socket.SocketClient

/**
 * The app's HTTP and socket clients. The backend is the first of AppConstants.apiUrls, with the
 * fallback servers tried in turn after a failure, unless the "api_url" setting names another
 * address.
 */
class Network(app: AppComponent) {

    /** The "api_url" setting, null when unset. */
    val apiUrl = app.settingsStore().preferences.getString("api_url", null)

    val baseUrl = (apiUrl ?: AppConstants.apiUrls[0]).toHttpUrl()

    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { proceed(it) }.build()

    /**
     * Callbacks run on the main executor, so enqueueBody handlers may update views and presenter
     * state directly.
     */
    private val hiveApi: HRApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        // The screens' models hold their texts as CharSequence.
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(CharSequence::class.java, JsonDeserializer { json, _, _ -> json.asString }).create()))
        .callbackExecutor(ContextCompat.getMainExecutor(app.context))
        .build()
        .create(HRApi::class.java)

    private val centralLoginHelper = CentralLoginHelper(hiveApi, app.preferences().preferences)

    /**
     * The socket url is ws resolved against the base, so a base path ending in a slash keeps its
     * last segment and one without drops it.
     */
    val socket = SocketClient(app, client, baseUrl.resolve("ws")!!)

    fun getHiveApi() = hiveApi

    fun getCentralLoginHelper() = centralLoginHelper

    private fun proceed(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            // A chosen api_url is never swapped for a fallback; its failure is rethrown.
            if (apiUrl != null) throw e
            // Fallbacks are tried in list order and the first response wins, even an HTTP error,
            // since only an IOException moves on.
            for (fallback in AppConstants.fallbackApiUrls.map { it.toHttpUrl() }) {
                try {
                    return chain.proceed(request.newBuilder().url(onServer(request.url, fallback)).build())
                } catch (ignored: IOException) {
                }
            }
            // After every fallback fails, the first server's exception is thrown.
            throw e
        }
    }

    /** The url moved to the server's scheme, host and port. */
    fun onServer(url: HttpUrl, server: HttpUrl): HttpUrl =
        url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
}
