/*
 * Describes the map, campaign, calibration and user statistics endpoints for Retrofit, which turns
 * each method into a Call that the caller must execute or enqueue. Map and tile downloads come
 * back as raw bodies, while campaign and calibration replies are converted to typed objects. The
 * two POST methods take bodies made by JSONRequestBody.create.
 */
package com.lorrilix.core.networking

import com.lorrilix.core.networking.pojos.calibration.CalibrationResponseWithError
import com.lorrilix.core.networking.pojos.campaign.CampaignResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ShopmapRestService {

    @Headers("Content-Type: application/json")
    @GET("map/{id}/json")
    fun loadMap(@Path("id") mapId: String) : Call<ResponseBody>

    @GET("campaign/list/{siteId}")
    fun loadCampaignItems(@Path("siteId") siteId: String) : Call<CampaignResponse>

    @Headers("Content-Type: application/json")
    @GET("calibration/getpathlossconfig/{hardware}")
    fun loadCalibration(@Path("hardware") model: String) : Call<CalibrationResponseWithError>

    /**
     * The body must already be JSON text; build it with JSONRequestBody.create so its media type
     * matches the header.
     */
    @Headers("Content-Type: application/json")
    @POST("calibration/add")
    fun sendCalibrationData(@Body body: RequestBody) : Call<ResponseBody>

    @Headers("Content-Type: application/json")
    @POST("userstats/add")
    fun sendUserStats(@Body body: RequestBody) : Call<ResponseBody>

    /**
     * The raw zip stream must be read and closed by the caller.
     */
    @GET("resources/{mapId}/tiles.zip")
    fun loadMapTiles(@Path("mapId") mapId: String) : Call<ResponseBody>

    class JSONRequestBody {
        companion object {
            /**
             * Parsed once and shared by every body that create builds.
             */
            private val JSON = "application/json; charset=utf-8".toMediaType()
            @JvmStatic
            fun create(content: String) : RequestBody {
                return content.toRequestBody(JSON)
            }
        }
    }

}
