/*
 * Pairs a shopping category search version with the categories response, serialized with
 * kotlinx.serialization, where response uses the key remote.
 */
package de.ralmetra.app.android.business.shopping

import de.ralmetra.app.web.content.model.ShoppingCategoriesDto
import de.ralmetra.app.web.content.model.ShoppingCategorySearchVersionDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeContainer(
    val version: ShoppingCategorySearchVersionDto,
    @SerialName("remote") val response: ShoppingCategoriesDto
)
