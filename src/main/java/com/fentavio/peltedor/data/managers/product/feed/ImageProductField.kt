/*
 * An image field whose id is the number after "image_", counted from 1.
 */
package com.fentavio.peltedor.data.managers.product.feed

internal data class ImageProductField(override val field: String, val id: Int) :
    ProductField(field, ProductFieldType.Image)
