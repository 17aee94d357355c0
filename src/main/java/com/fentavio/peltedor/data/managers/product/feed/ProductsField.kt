/*
 * A Products field whose value becomes a JSON array of 1 to 5 products. Equality and hash cover
 * the name and both limits, so two instances with the same name count as one in the builder's set
 * and map.
 */
package com.fentavio.peltedor.data.managers.product.feed

internal class ProductsField(override val field: String) :
    ProductField(field, ProductFieldType.Products) {
    // Product count limits are fixed at 1 to 5.
    val minProductCount: Int = 1
    val maxProductCount: Int = 5

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsField) return false
        return field == other.field &&
            minProductCount == other.minProductCount &&
            maxProductCount == other.maxProductCount
    }

    override fun hashCode(): Int {
        var result = field.hashCode()
        result = result * 31 + minProductCount.hashCode()
        result = result * 31 + maxProductCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductsField(field=$field, minProductCount=$minProductCount, maxProductCount=$maxProductCount)"
    }
}
