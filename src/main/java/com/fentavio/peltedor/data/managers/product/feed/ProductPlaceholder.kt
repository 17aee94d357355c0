/*
 * Holds the fields that one product must fill in a story template, plus the ids of products marked
 * as not matching them; the story builder adds and removes ids in that set as it tries products.
 * Both flags are computed on first read only.
 */
package com.fentavio.peltedor.data.managers.product.feed

internal class ProductPlaceholder(
    val nonMatchingProducts: LinkedHashSet<String>,
    val fields: List<ProductField>
) {
    val hasSalesPrice: Boolean by lazy {
        fields.any { it.type == ProductFieldType.SalesPrice }
    }

    /**
     * True only for a single Products field, such as [Products], and false for [Products, Title].
     */
    val hasProductsOnly: Boolean by lazy {
        fields.size == 1 && fields.all { it.type == ProductFieldType.Products }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPlaceholder) return false
        return fields == other.fields && nonMatchingProducts == other.nonMatchingProducts
    }

    override fun hashCode(): Int {
        return fields.hashCode() * 31 + nonMatchingProducts.hashCode()
    }

    override fun toString(): String {
        return "ProductPlaceholder(fields=$fields, nonMatchingProducts=$nonMatchingProducts)"
    }

}
