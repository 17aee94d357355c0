package com.fentavio.peltedor.zentabex

import androidx.annotation.Keep
import com.fentavio.peltedor.StoryComponentType

/**
 * An interactive component of a vertical feed item the user acted on.
 */
@Keep
data class ZentaBexItemComponent(
    val id: String,
    val type: StoryComponentType,
    val customPayload: String?
)
