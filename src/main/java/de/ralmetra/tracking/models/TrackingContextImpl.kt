/*
 * Internal data class backing the TrackingContext factory function; equality compares both
 * contexts.
 */
package de.ralmetra.tracking.models

internal data class TrackingContextImpl internal constructor(
    override val sliderContext: SliderTrackingContext,
    override val aemContext: AEMTrackingContext,
) : TrackingContext
