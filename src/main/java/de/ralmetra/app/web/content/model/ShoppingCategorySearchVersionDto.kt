/*
 * Lists category search versions, each storing a string value equal to its constant name.
 */
package de.ralmetra.app.web.content.model

import kotlinx.serialization.Serializable

@Serializable
enum class ShoppingCategorySearchVersionDto(val value: String) {
    V1("V1"),
    V2("V2"),
}
