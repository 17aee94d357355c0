package de.ralmetra.app.android.models.product

/**
 * Anything that carries the legal notes of a product.
 */
interface HasLegalProperties {
    val legalProperties: List<Product.LegalProperty>
}
