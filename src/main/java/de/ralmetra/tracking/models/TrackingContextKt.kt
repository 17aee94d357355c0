/*
 * Factory, a type check and conversion to parcelable args for TrackingContext; toArgs and
 * toTrackingContext form a round trip.
 */
@file:JvmName("TrackingContextKt")

package de.ralmetra.tracking.models

/**
 * Omitted arguments default to the empty slider and AEM constants, so TrackingContext() is a fully
 * empty context.
 */
fun TrackingContext(
    sliderTrackingContext: SliderTrackingContext = EmptyTrackingContext.EMPTY_SLIDER,
    aemTrackingContext: AEMTrackingContext = EmptyTrackingContext.EMPTY_AEM,
): TrackingContext {
    return TrackingContextImpl(sliderTrackingContext, aemTrackingContext)
}

val AEMTrackingContext.isComponentInfo: Boolean
    get() = this is AEMTrackingContext.ComponentInfo

/**
 * Only Position and ComponentInfo survive; any other variant becomes null and comes back from
 * toTrackingContext as the Empty constant.
 */
fun TrackingContext.toArgs(): TrackingContextArgs = TrackingContextArgs(
    sliderContext = (sliderContext as? SliderTrackingContext.Position)?.let { position ->
        SliderTrackingContextArgs(
            value = position.value,
            maxPosition = position.maxPosition,
        )
    },
    aemContext = (aemContext as? AEMTrackingContext.ComponentInfo)?.let { component ->
        AEMTrackingContextArgs(
            componentId = component.componentId,
            componentName = component.componentName,
            componentType = component.componentType,
            componentQualifiedClassName = component.componentQualifiedClassName,
        )
    },
)
