/*
 * Gson model holding a required name string and a url read as java.net.URI.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

import java.net.URI

data class Marke(
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: URI
)
