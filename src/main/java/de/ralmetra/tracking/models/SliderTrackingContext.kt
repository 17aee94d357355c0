/*
 * Tracking slider state; Position keeps the current and maximum positions as strings, converting
 * from integers or from a non-empty list.
 */
package de.ralmetra.tracking.models

import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList

sealed interface SliderTrackingContext {
    sealed interface Empty : SliderTrackingContext

    data class Position(
        val value: String,
        val maxPosition: String,
    ) : SliderTrackingContext {
        constructor(currentPosition: Int, maxPosition: Int) :
                this(currentPosition.toString(), maxPosition.toString())

        /**
         * The maximum is the last index, so a three-item list gives "2".
         */
        constructor(currentPosition: Int, collection: NonEmptyList<*>) :
                this(currentPosition.toString(), collection.lastIndex.toString())
    }
}
