package ru.aldera.hivetaxidriverapp.data.network.rest.hive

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

/** The backend's REST API. */
interface HRApi {

    @GET("organizations")
    fun getOrganizations(): Call<List<Organization>>

    @GET("countries")
    fun getCountries(): Call<CountriesResponse>

    @GET("servers")
    fun getServers(@Query("package") organizationPackage: String?): Call<List<String>>

    @GET("plans")
    fun getPlans(): Call<List<String>>

    @FormUrlEncoded
    @POST("transfer")
    fun transfer(@Field("callsign") callsign: String, @Field("sum") sum: Double): Call<ResponseBody>

    @POST("inspection/photo")
    fun sendPhoto(@Body photo: RequestBody): Call<ResponseBody>
}
