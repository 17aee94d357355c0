package de.ralmetra.app.feature.pages

import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.EmptyTrackingContext

/**
 * Without trackingInfo this returns EmptyTrackingContext, never null. componentClass is the
 * runtime simpleName, which is null for anonymous classes.
 */
fun AEMComponent.toAemTrackingContext(): AEMTrackingContext = trackingInfo?.let {
    AEMTrackingContext.ComponentInfo(
        componentId = it.id,
        componentName = it.name,
        componentType = it.type,
        componentClass = this::class.simpleName
    )
} ?: EmptyTrackingContext
