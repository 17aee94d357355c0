/*
 * Retrofit endpoints that fetch home-screen slots, either with no site or for one site.
 */
package com.lorrilix.core.networking.home

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface HomeService {

	@Headers("Content-Type: application/json")
	@GET("homescreencontent/listslots")
	fun getHomeContent(): Call<HomeResponse>

	/**
	 * The site id fills the last path segment, so siteId 42 requests
	 * homescreencontent/listslots/42.
	 */
	@Headers("Content-Type: application/json")
	@GET("homescreencontent/listslots/{siteId}")
	fun getHomeContent(@Path("siteId") siteId: String): Call<HomeResponse>

}
