/*
 * Pairs a list of shopping categories with a hash string, both read from the same JSON object.
 */
package de.ralmetra.app.android.web.content.models

import com.google.gson.annotations.SerializedName

data class ShoppingCategoriesWebEntity(
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("categories")
    val categories: List<ShoppingCategoryWebEntity>,
)
