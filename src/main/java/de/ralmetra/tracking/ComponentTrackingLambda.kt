/*
 * Fills an EventBuilder for a component, with actionIndex choosing between id/name and
 * promotion_id/promotion_name keys, whether retailmedia is written, and whether the context goes
 * first or last. From index 2 upward the choice follows parity: even indexes up to 10 write id and
 * name, and odd indexes and everything past 10 write promotion keys, all with retailmedia false
 * and the context last. Indexes 0 and 1 are the only ones that omit retailmedia and add the
 * context first.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class ComponentTrackingLambda(
    val componentInfo: AEMTrackingContext,
    val trackingContext: TrackingContext,
    val actionIndex: Int
) : Function1<EventBuilder, Unit> {
    /**
     * Forwards to the primary constructor with the first two arguments swapped, so call sites can
     * pass them in either order.
     */
    constructor(trackingContext: TrackingContext, componentInfo: AEMTrackingContext, actionIndex: Int) : this(componentInfo, trackingContext, actionIndex)

    override fun invoke(eventBuilder: EventBuilder) {
        // Every branch casts componentInfo to ComponentInfo, so a different subtype throws
        // ClassCastException; in branches 0 and 1 the context has already been added by then.
        when (actionIndex) {
            0 -> {
                // Example for index 0: the context goes in first, then id and name from the
                // component, with no retailmedia key.
                eventBuilder.addContext(context = trackingContext)
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                }
            }

            1 -> {
                // Index 1 mirrors index 0 but writes the component under promotion_id and
                // promotion_name.
                eventBuilder.addContext(context = trackingContext)
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(
                        key = "promotion_id",
                        value = it.componentId
                    )
                    eventBuilder.putString(
                        key = "promotion_name",
                        value = it.componentName
                    )
                }
            }

            // Index 2 gives id, name, retailmedia false and then the context; indexes 4, 6, 8 and
            // 10 repeat exactly these steps.
            2 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                    // retailmedia is a fixed false here and is not taken from any field.
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                // The context is added after the component keys, the reverse of the order used by
                // indexes 0 and 1.
                eventBuilder.addContext(context = trackingContext)
            }

            // Index 3 gives promotion_id, promotion_name, retailmedia false and then the context;
            // indexes 5, 7, 9 and the else branch repeat it.
            3 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(
                        key = "promotion_id",
                        value = it.componentId
                    )
                    eventBuilder.putString(
                        key = "promotion_name",
                        value = it.componentName
                    )
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 2.
            4 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 3.
            5 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(
                        key = "promotion_id",
                        value = it.componentId
                    )
                    eventBuilder.putString(
                        key = "promotion_name",
                        value = it.componentName
                    )
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 2.
            6 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 3.
            7 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(
                        key = "promotion_id",
                        value = it.componentId
                    )
                    eventBuilder.putString(
                        key = "promotion_name",
                        value = it.componentName
                    )
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 2.
            8 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 3.
            9 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(
                        key = "promotion_id",
                        value = it.componentId
                    )
                    eventBuilder.putString(
                        key = "promotion_name",
                        value = it.componentName
                    )
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            // Same steps as index 2; this is the last index that writes id and name.
            10 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            else -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    // Reached for 11 and above and for negative indexes; for example, actionIndex
                    // 12 or -1 writes the promotion keys, retailmedia false, then the context.
                    eventBuilder.putString(
                        key = "promotion_id",
                        value = it.componentId
                    )
                    eventBuilder.putString(
                        key = "promotion_name",
                        value = it.componentName
                    )
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }
        }
    }
}
