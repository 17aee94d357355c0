/*
 * Gson model wrapping a facet's type as an enum whose value equals its JSON name.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName

data class FacetType (

  @SerializedName("type")
  val type: Type

  ){

  /**
  * 
  * Values: CATEGORY,MULTISELECT,SINGLESELECT,UNKNOWN_DEFAULT_OPEN_API
  */
  @Suppress("EnumEntryName")
  enum class Type(val value: String) {
    @SerializedName("CATEGORY")
    CATEGORY("CATEGORY"),

    @SerializedName("MULTISELECT")
    MULTISELECT("MULTISELECT"),

    @SerializedName("SINGLESELECT")
    SINGLESELECT("SINGLESELECT"),

    /**
     * Its JSON name is lowercase, unlike other entries; Gson turns unmatched strings into null,
     * not this entry.
     */
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
  }

}
