/*
 * Base type for parsed search hits, holding the type, id, headline and positions that subclasses
 * pass up through this constructor; it is Serializable and its fields stay mutable.
 */
package com.lorrilix.core.networking.search.response.results

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.base.response.PositionResponse
import com.lorrilix.core.networking.search.SearchType
import java.io.Serializable

open class SearchResult(
    @SerializedName("type")
    var type: SearchType,
    @SerializedName("id")
    var id: String,
    @SerializedName("headline")
    var title: String?,
    @SerializedName("positions")
    var positions: List<PositionResponse>?
) : Serializable {

    /**
     * Defaults to an empty string; subclasses that carry images override it.
     */
    open val imageHash: String
        get() = ""
}
