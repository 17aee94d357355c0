/*
 * Immutable model of one catalog from the web: its link, optional image URLs, and the store and
 * visibility date ranges.
 */
package de.ralmetra.app.android.web.catalog.models

import java.util.Date

/**
 * As a data class, equality and copy cover all twelve properties.
 */
data class CatalogWebEntity(
    val id: Long,
    val name: String,
    val type: String,
    val url: String,
    val imageUrl: String?,
    val imageUrlLarge: String?,
    val imageUrlShoppingBackground: String?,
    val imageUrlShopping: String?,
    val inStoresFrom: Date,
    val inStoresUntil: Date,
    val visibleFrom: Date,
    val visibleUntil: Date,
)
