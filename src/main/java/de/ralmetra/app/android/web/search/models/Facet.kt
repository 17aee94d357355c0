/*
 * Gson model of one search facet, with sort order, type, hero flag, value lists and a nullable
 * reset URI.
 */
package de.ralmetra.app.android.web.search.models

import com.google.gson.annotations.SerializedName
import java.net.URI

/**
 * The JSON key "values" fills propertyValues.
 */
data class Facet (

  @SerializedName("name")
  val name: String,

  @SerializedName("facetSort")
  val facetSort: Int,

  @SerializedName("facetType")
  val facetType: FacetType,

  @SerializedName("topValues")
  val topValues: List<FacetItem>,

  @SerializedName("values")
  val propertyValues: List<FacetItem>,

  @SerializedName("isHeroFacet")
  val isHeroFacet: Boolean,

  @SerializedName("resetUrl")
  val resetUrl: URI? = null

)
