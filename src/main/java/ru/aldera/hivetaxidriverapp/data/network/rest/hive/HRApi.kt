/*
 * Retrofit makes each method a call relative to the base url; GETs pass values as query
 * parameters, the form-encoded POSTs send url-encoded fields, and sendPhoto sends the body as
 * given.
 */
package ru.aldera.hivetaxidriverapp.data.network.rest.hive

import app.address.AddressItem
import app.historymodel.OrderDetailsState
import app.news.NewsItem
import app.talvotra.TicketReply
import com.google.gson.JsonObject
import countrydata.CountriesResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.aldera.hivetaxidriverapp.data.network.rest.organizations.Organization
import t3.FilterTemplate

/** The backend's REST API. */
interface HRApi {

    @GET("organizations")
    fun getOrganizations(): Call<List<Organization>>

    @GET("countries")
    fun getCountries(): Call<CountriesResponse>

    /**
     * A null organizationPackage leaves the package parameter out of the query.
     */
    @GET("servers")
    fun getServers(@Query("package") organizationPackage: String?): Call<List<String>>

    @GET("plans")
    fun getPlans(): Call<List<String>>

    /** The reply carries the balance left. */
    @FormUrlEncoded
    @POST("transfer")
    fun transfer(@Field("callsign") callsign: String, @Field("sum") sum: Double): Call<JsonObject>

    /**
     * The body is parsed as a bare JSON number.
     */
    @GET("balance")
    fun getBalance(): Call<Double>

    /** The current order's route points. */
    @GET("order")
    fun getOrder(): Call<List<AddressItem>>

    @GET("filter_templates")
    fun getFilterTemplates(): Call<List<FilterTemplate>>

    @GET("last_order")
    fun getLastOrder(): Call<OrderDetailsState>

    @GET("news")
    fun getNews(): Call<List<NewsItem>>

    /** The driver's hitchhike ticket and its status. */
    @GET("ticket")
    fun getTicket(): Call<TicketReply>

    /**
     * Same path as getTicket, posted with the status as a form field; the reply is the ticket
     * under its new status, which the presenter shows directly.
     */
    @FormUrlEncoded
    @POST("ticket")
    fun setTicketStatus(@Field("status") status: Byte): Call<TicketReply>

    /**
     * The photo body goes out with whatever media type the caller's RequestBody carries, and the
     * response body is handed back unparsed.
     */
    @POST("inspection/photo")
    fun sendPhoto(@Body photo: RequestBody): Call<ResponseBody>
}
