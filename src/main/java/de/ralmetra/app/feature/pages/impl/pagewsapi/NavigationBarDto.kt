/*
 * Navigation bar data whose only field, an optional title, defaults to null.
 */
package de.ralmetra.app.feature.pages.impl.pagewsapi

import kotlinx.serialization.Serializable

@Serializable
internal data class NavigationBarDto(
    val title: String? = null,
)
