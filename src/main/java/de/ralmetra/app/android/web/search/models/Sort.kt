/*
 * Gson model of one sort option: its SortCode, its name, whether it is selected, and its URI.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName
import java.net.URI

data class Sort(
    @SerializedName("code")
    val code: SortCode = SortCode.RELEVANCE,
    @SerializedName("name")
    val name: String,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("url")
    val url: URI
)
