/*
 * Serializable product summary holding an EAN, name and optional image.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable

/**
 * The null default lets decoded input omit the image.
 */
@Serializable
data class ProductPreviewDto(
    val ean: String,
    val productName: String,
    val image: ImageDto?= null
)
