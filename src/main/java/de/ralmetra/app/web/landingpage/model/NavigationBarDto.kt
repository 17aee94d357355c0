/*
 * Serializable navigation bar data that carries only a title string.
 */
package de.ralmetra.app.web.landingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class NavigationBarDto(
    val title: String,
)
