/*
 * Lists the screens from which product details can be requested; passed to ProductIntentFactory.
 */
package com.lorrilix.core.product

enum class ProductDetailsPresentationContext {
    CART, SCAN_OVERLAY, SEARCH, SHOPPING_LIST, HOME, RELATED_PRODUCT
}
