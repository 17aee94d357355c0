/*
 * Reply of the categorized endpoint, where categorizedResults becomes a list of CategoryResponse
 * groups.
 */
package com.lorrilix.core.networking.search.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.util.network.response.BaseResponse

internal data class CategorySearchResponse(@SerializedName("categorizedResults") val categories: List<CategoryResponse>) : BaseResponse()
