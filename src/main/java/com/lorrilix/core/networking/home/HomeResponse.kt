/*
 * Home screen response with one top slot and a list of appended slots; each is null when its key
 * is absent.
 */
package com.lorrilix.core.networking.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

data class HomeResponse(
	@Expose @SerializedName("topHomeContent") val topHomeContent: HomeItem? = null,
	@Expose @SerializedName("appendedHomeContent") val appendedHomeContent: List<HomeItem>? = null
) : BaseResponse()
