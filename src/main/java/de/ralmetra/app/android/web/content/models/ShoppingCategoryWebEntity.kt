/*
 * Describes one node of a shopping category tree: its name, image, optional query Uri with title
 * and subtitle, a banner slider and a catalog slider flag.
 */
package de.ralmetra.app.android.web.content.models

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * Children nest the same type, so the JSON may be nested to any depth, and a node whose children
 * are null or empty has no subcategories.
 */
data class ShoppingCategoryWebEntity(
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("query")
    val query: Uri?,
    @SerializedName("children")
    val children: List<ShoppingCategoryWebEntity>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("queryTitle")
    val queryTitle: String?,
    @SerializedName("querySubtitle")
    val querySubtitle: String?,
    @SerializedName("bannerSlider")
    val bannerSlider: BannerSlider?,
    @SerializedName("isCatalogSliderVisible")
    val isCatalogSliderVisible: Boolean,
)
