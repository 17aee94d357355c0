package de.ralmetra.app.android.ui.cart

import kotlinx.serialization.Serializable

/**
 * Represents a base event in the cart context.
 *
 * @property eventType Type of the event
 */
@Serializable
internal class BaseEvent(
    val eventType: String,
)
