/*
 * Typed search filters, each reducing to a key and a string value, with booleans written as "true"
 * or "false".
 */
package com.lorrilix.core.networking.search.request

sealed class SearchFilter(val key: String, val value: String) {

    data class DirectCartProduct(val enabled: Boolean) : SearchFilter("DIRECTCARTPRODUCT", enabled.toString())

    data class WeightProduct(val enabled: Boolean) : SearchFilter("WEIGHTPRODUCT", enabled.toString())

    data class Category(val name: String) : SearchFilter("CATEGORY", name)
}
