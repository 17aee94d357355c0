package de.ralmetra.tracking.models

/**
 * Tracking context for AEM components.
 */
interface AEMTrackingContext {
    /**
     * Marker for the absence of component info. EmptyTrackingContext implements it.
     */
    interface Empty : AEMTrackingContext

    /**
     * @param componentQualifiedClassName -> qualified class name of the component
     */
    data class ComponentInfo(
        val componentId: String,
        val componentName: String,
        val componentType: String,
        val componentQualifiedClassName: String?,
    ) : AEMTrackingContext
}
