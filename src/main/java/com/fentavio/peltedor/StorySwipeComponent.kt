package com.fentavio.peltedor

import androidx.annotation.Keep
import com.fentavio.peltedor.data.managers.product.STRProductItem

/**
 * Used for creating swipe up action in editor screen.
 *
 * @param id identifier of the story swipe component
 * @param text description of the story
 * @param actionUrl url when user click on swipe up link
 * @param products products of the story swipe component
 * @property customPayload customPayload set in editor for this StoryComponent.
 */
@Keep
data class StorySwipeComponent(
    override val id: String,
    val text: String,
    val actionUrl: String?,
    val products: List<STRProductItem>?,
    override val customPayload: String?
) : StoryComponent(id, StoryComponentType.SwipeAction, customPayload)
