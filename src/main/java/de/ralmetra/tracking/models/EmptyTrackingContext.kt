/*
 * One shared instance serves as the empty tracking, slider and AEM context; EMPTY_SLIDER,
 * EMPTY_AEM and both context getters return that same object.
 */
package de.ralmetra.tracking.models

class EmptyTrackingContext : TrackingContext, SliderTrackingContext.Empty, AEMTrackingContext.Empty {
    companion object {
        val EMPTY = EmptyTrackingContext()
        val EMPTY_SLIDER = EMPTY
        val EMPTY_AEM = EMPTY_SLIDER
    }

    override val sliderContext get() = EMPTY_SLIDER
    override val aemContext get() = EMPTY_AEM
}
