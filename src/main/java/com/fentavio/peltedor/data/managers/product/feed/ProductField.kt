/*
 * Pairs a placeholder name with its type; plain instances compare by identity.
 */
package com.fentavio.peltedor.data.managers.product.feed

internal open class ProductField(open val field: String, val type: ProductFieldType)
