/*
 * Holds four nullable EEG URLs that Gson maps from the JSON keys named in SerializedName; because
 * every property defaults to null, the class has the no-argument constructor that the parcel
 * reader calls.
 */
package de.ralmetra.app.android.dao.model

import com.google.gson.annotations.SerializedName
import org.parceler.Parcel

@Parcel
data class EEGDetails(

    @SerializedName("urlLeft")
    val imageLeftUrl: String? = null,
    @SerializedName("urlRight")
    val imageRightUrl: String? = null,
    @SerializedName("urlDetails")
    val imageDetailsUrl: String? = null,
    @SerializedName("urlDataSheet")
    val dataSheetUrl: String? = null

)
