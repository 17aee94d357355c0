/*
 * Plain data holder for a brand name and its url, with no Room annotation.
 */
package de.ralmetra.app.persistence.model

data class BrandEntity(
    val name: String,
    val url: String,
)
