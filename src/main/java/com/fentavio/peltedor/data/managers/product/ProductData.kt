package com.fentavio.peltedor.data.managers.product

/**
 * The product data the host or the products API supplied, by product id.
 */
internal data class ProductData(
    val products: Map<String, List<STRProductItem>> = emptyMap()
)
