/*
 * Rebuilds a TrackingContext from its parcelable args, turning each present field into its
 * concrete variant and each null field into the matching EmptyTrackingContext constant.
 */
package de.ralmetra.tracking.models

/**
 * Inverse of toArgs for Position and ComponentInfo; slider values are copied as strings unchanged.
 */
fun TrackingContextArgs.toTrackingContext(): TrackingContext {
    return TrackingContext(
        sliderTrackingContext = sliderContext?.let { slider ->
            SliderTrackingContext.Position(
                value = slider.value,
                maxPosition = slider.maxPosition
            )
        } ?: EmptyTrackingContext.EMPTY_SLIDER,
        aemTrackingContext = aemContext?.let { aem ->
            AEMTrackingContext.ComponentInfo(
                componentId = aem.componentId,
                componentName = aem.componentName,
                componentType = aem.componentType,
                componentQualifiedClassName = aem.componentQualifiedClassName
            )
        } ?: EmptyTrackingContext.EMPTY_AEM
    )
}
