/*
 * Fills an EventBuilder for a component click, with actionIndex choosing the key names, whether
 * retailmedia is written and where the tracking context goes. The instance is used as a plain
 * function: build it with a component and a tracking context, then invoke it on a builder, which
 * it changes in place and does not return.
 */
package de.ralmetra.tracking

import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class ComponentClickTrackingLambda(
    val componentInfo: AEMTrackingContext,
    val trackingContext: TrackingContext,
    val actionIndex: Int
) : Function1<EventBuilder, Unit> {
    /**
     * Takes the same fields in a different parameter order and only forwards them to the primary
     * constructor.
     */
    constructor(trackingContext: TrackingContext, componentInfo: AEMTrackingContext, actionIndex: Int) : this(componentInfo, trackingContext, actionIndex)

    override fun invoke(eventBuilder: EventBuilder) {
        // Branches 0 and 1 write their keys before the context, while 2 and else add the context
        // first; only 0 and 1 set retailmedia, and always to false. Any index other than 0, 1 or
        // 2, including negatives, takes the else branch and writes promotion keys.
        when (actionIndex) {
            0 -> {
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                    eventBuilder.putBoolean(key = "retailmedia", value = false)
                }
                eventBuilder.addContext(context = trackingContext)
            }

            1 -> {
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

            2 -> {
                eventBuilder.addContext(context = trackingContext)
                (componentInfo as AEMTrackingContext.ComponentInfo).let {
                    eventBuilder.putString(key = "id", value = it.componentId)
                    eventBuilder.putString(key = "name", value = it.componentName)
                }
            }

            else -> {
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
        }
    }
}
