/*
 * Gson-mapped podcast entry in which every field may be null; two properties take different names
 * from their JSON keys.
 */
package de.ralmetra.app.android.web.content.models

import com.google.gson.annotations.SerializedName

data class PodcastWeb(
    @SerializedName("podcastProviderName")
    val providerName: String?,
    @SerializedName("podcastUrl")
    val url: String?,
    val iconUrl: String?
)
