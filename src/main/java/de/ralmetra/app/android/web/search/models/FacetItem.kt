/*
 * Model of one facet value with name, count, selected flag and search URI.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * Nullable children nest further FacetItem values.
 */
data class FacetItem (

  @SerializedName("name")
  val name: String,

  @SerializedName("count")
  val count: Int,

  @SerializedName("selected")
  val selected: Boolean,

  @SerializedName("searchUrl")
  val searchUrl: URI,

  @SerializedName("children")
  val children: List<FacetItem>? = null

)
