/*
 * Pairs a product identifier string with its type and offers a UTF-8 URL-encoded form of the
 * value.
 */
package com.lorrilix.core.product

import java.net.URLEncoder

data class ProductIdentifier(val value: String, val type: ProductIdentifierType) {
    fun getUrlEncodedValue(): String = URLEncoder.encode(value, "UTF-8")
}
