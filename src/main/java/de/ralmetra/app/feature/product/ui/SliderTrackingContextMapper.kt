package de.ralmetra.app.feature.product.ui

import de.ralmetra.tracking.models.SliderTrackingContext
import de.ralmetra.tracking.models.TrackingContext

/**
 * Wraps TrackingContext(sliderTrackingContext) as a function value so it can be passed as a mapper.
 */
internal class SliderTrackingContextMapper : (SliderTrackingContext) -> TrackingContext {
    override fun invoke(context: SliderTrackingContext) =
        TrackingContext(sliderTrackingContext = context)
}
