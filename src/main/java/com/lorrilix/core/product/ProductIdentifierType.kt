/*
 * Kinds of identifier that a ProductIdentifier value can hold.
 */
package com.lorrilix.core.product

enum class ProductIdentifierType {
    EAN, NFC, ID, PRODUCT_NUMBER
}
