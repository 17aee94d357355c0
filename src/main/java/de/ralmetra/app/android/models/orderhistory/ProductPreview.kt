package de.ralmetra.app.android.models.orderhistory

/**
 * The smallest form of data that can be used to identify a product.
 *
 * @property ean [a.k.a. GTIN] European Article Number
 * @property productName Product name
 */
data class ProductPreview(
    val ean: String,
    val productName: String,
    val image: Image?,
)
