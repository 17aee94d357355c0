/*
 * Lookup helpers that return the first legal property of a type and the variant whose ean matches,
 * or null.
 */
package de.ralmetra.app.android.models.product

fun Collection<Product.LegalProperty>.findLegalProperty(
    type: Product.LegalProperty.Type
): Product.LegalProperty? {
    return firstOrNull { it.type == type }
}

fun Product.findMatchingVariant(): Product.Variant? {
    return variants.firstOrNull { ean == it.ean }
}
