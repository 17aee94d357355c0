package com.fentavio.peltedor

import androidx.annotation.Keep

/**
 * An interactive part of a story (a swipe-up action, a reaction, ...).
 *
 * @property id identifier of the component
 * @property type kind of the component
 * @property customPayload customPayload set in the editor for this component
 */
@Keep
open class StoryComponent(
    open val id: String,
    val type: StoryComponentType,
    open val customPayload: String?
)

/**
 * Kind of a [StoryComponent].
 */
@Keep
enum class StoryComponentType {
    SwipeAction
}
