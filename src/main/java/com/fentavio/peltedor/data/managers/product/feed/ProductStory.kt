package com.fentavio.peltedor.data.managers.product.feed

import org.json.JSONObject

/**
 * A story template of an automated shoppable group: its JSON and the product placeholders found
 * in it.
 */
internal data class ProductStory(
    val placeholders: List<ProductPlaceholder>,
    val storyJSON: JSONObject
)
