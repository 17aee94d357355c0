/*
 * Gson model for one page link: its number, its URI, and whether it is the current page.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

import java.net.URI

data class Page(
    @SerializedName("number")
    val number: Int,
    @SerializedName("url")
    val url: URI,
    @SerializedName("isCurrentPage")
    val isCurrentPage: Boolean
)
