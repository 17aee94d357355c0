package de.ralmetra.app.android.ui.cart

import kotlinx.serialization.Serializable

/**
 * Represents a base event in the cart context.
 *
 * @property eventType Type of the event
 */
@Serializable
private class BaseEvent(
    private val eventType: String,
)
