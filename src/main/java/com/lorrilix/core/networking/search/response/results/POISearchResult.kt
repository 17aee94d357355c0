/*
 * A point-of-interest search hit that adds parsed image and icon fields to the fields shared by
 * every search result.
 */
package com.lorrilix.core.networking.search.response.results

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.response.PositionResponse
import com.lorrilix.core.networking.search.SearchType

class POISearchResult(
    type: SearchType,
    id: String,
    title: String,
    positions: List<PositionResponse>,
    @SerializedName("image")
    val image: String,
    @SerializedName("icon")
    val iconHash: String
) : SearchResult(type, id, title, positions) {

    /**
     * Returns the parsed image value in place of the base class's empty default.
     */
    override val imageHash: String
        get() = image
}
