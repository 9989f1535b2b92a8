/*
 * Folds Retrofit's two callbacks into one, so an error status, an empty body and a network failure
 * all reach onBody as null alike.
 */
package ru.aldera.hivetaxidriverapp.data.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Enqueues the call; onBody gets the body of a successful response, or null on any failure. */
fun <T> Call<T>.enqueueBody(onBody: (T?) -> Unit) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) = onBody(if (response.isSuccessful) response.body() else null)

    override fun onFailure(call: Call<T>, t: Throwable) = onBody(null)
})
