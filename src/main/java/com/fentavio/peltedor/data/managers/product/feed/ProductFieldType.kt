package com.fentavio.peltedor.data.managers.product.feed

/**
 * Kind of a product placeholder in a story template.
 */
internal enum class ProductFieldType {
    Title,
    Image,
    CTA,
    Description,
    Price,
    SalesPrice,
    Discount,
    CTAText,
    Products,
    ProductID,
    ProductGroupID
}
