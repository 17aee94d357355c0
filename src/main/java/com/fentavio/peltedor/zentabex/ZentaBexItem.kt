package com.fentavio.peltedor.zentabex

import androidx.annotation.Keep
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * An item of a vertical feed group as the host sees it.
 */
@Keep
data class ZentaBexItem(
    val uniqueId: String,
    val index: Int,
    val title: String,
    val name: String?,
    val seen: Boolean,
    val currentTime: Long,
    val previewUrl: String?,
    val actionUrl: String?,
    val products: List<STRProductItem>?,
    val type: StoryType
)
