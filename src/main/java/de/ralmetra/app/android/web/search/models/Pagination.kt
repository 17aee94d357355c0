/*
 * Groups Page entries with an optional next-page URI that stays null when the JSON omits it.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

import java.net.URI

data class Pagination(
    @SerializedName("pages")
    val pages: List<Page>,
    @SerializedName("nextpage")
    val nextpage: URI? = null
)
