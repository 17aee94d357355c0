/*
 * Gson model of an image with URL, alt text, and nullable type and note.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class Image (

  @SerializedName("url")
  val url: String,

  @SerializedName("altText")
  val altText: String,

  @SerializedName("imageType")
  val imageType: ImageType? = null,

  @SerializedName("note")
  val note: String? = null

  ){

  /**
  * 
  * Values: PRIMARY,GALLERY,UNKNOWN_DEFAULT_OPEN_API
  */
  @Suppress("EnumEntryName")
  enum class ImageType(val value: String) {
    @SerializedName("PRIMARY")
    PRIMARY("PRIMARY"),

    @SerializedName("GALLERY")
    GALLERY("GALLERY"),

    /**
     * Lowercase JSON name, unlike PRIMARY and GALLERY; imageType stays null when the key is absent
     * or matches no entry.
     */
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }

}
