/*
 * Pairs a slider context with an AEMTrackingContext for one tracked element.
 */
package de.ralmetra.tracking.models

interface TrackingContext {
    val sliderContext: SliderTrackingContext
    val aemContext: AEMTrackingContext

}
