/*
 * One class serves two unrelated jobs, told apart by actionIndex. Indexes 0 and 1 write component
 * and retailmedia keys plus a tracking context into an EventBuilder, while index 2 sets
 * accessibility semantics for a snackbar on a SemanticsPropertyReceiver. The private constructor
 * holds every argument as Any and the two public constructors fix which types go in, so the casts
 * in invoke only hold when the receiver passed in matches the chosen path.
 */
package de.ralmetra.tracking

import androidx.compose.material3.SnackbarData
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import de.ralmetra.tracking.event.EventBuilder
import de.ralmetra.tracking.event.addContext
import de.ralmetra.tracking.models.AEMTrackingContext
import de.ralmetra.tracking.models.TrackingContext

class PromotionTrackingLambda private constructor(
    val actionIndex: Int,
    val context: Any,
    val retailMedia: Boolean,
    val payload: Any?
) : Function1<Any, Unit> {
    /**
     * Tracking path; actionIndex must be 0 or 1, because any other value reaches the snackbar
     * branch, where the cast of context to String throws ClassCastException.
     */
    constructor(
        context: AEMTrackingContext,
        retailMedia: Boolean,
        payload: TrackingContext,
        actionIndex: Int
    ) : this(actionIndex, context as Any, retailMedia, payload as Any?)

    /**
     * Snackbar path; actionIndex is fixed at 2, and retailMedia is reused as the switch for the
     * live region.
     */
    constructor(retailMedia: Boolean, context: String, payload: SnackbarData) : this(
        actionIndex = 2,
        context = context,
        retailMedia = retailMedia,
        payload = payload
    )

    override fun invoke(semanticsPropertyReceiver: Any) {
        when (actionIndex) {
            0 -> {
                (semanticsPropertyReceiver as EventBuilder).let {
                    it.putString(
                        key = "id",
                        value = (context as AEMTrackingContext.ComponentInfo).componentId
                    )
                    it.putString(
                        key = "name",
                        value = (context as AEMTrackingContext.ComponentInfo).componentName
                    )
                    it.putBoolean(
                        key = "retailmedia",
                        value = retailMedia
                    )
                    // Here retailmedia comes from the constructor flag rather than a fixed false,
                    // and the context is added after the keys.
                    it.addContext(context = (payload as TrackingContext))
                }
            }

            1 -> {
                (semanticsPropertyReceiver as EventBuilder).let {
                    it.putString(
                        key = "promotion_id",
                        value = (context as AEMTrackingContext.ComponentInfo).componentId
                    )
                    it.putString(
                        key = "promotion_name",
                        value = (context as AEMTrackingContext.ComponentInfo).componentName
                    )
                    it.putBoolean(
                        key = "retailmedia",
                        value = retailMedia
                    )
                    it.addContext(context = (payload as TrackingContext))
                }
            }

            else -> {
                // Semantics for a snackbar: optional live region, dismiss action and a text property
                val title = context as String
                val snackbarData = payload as SnackbarData
                val receiver = semanticsPropertyReceiver as SemanticsPropertyReceiver
                // With retailMedia false, no liveRegion is set on the receiver.
                if (retailMedia) {
                    receiver.liveRegion = LiveRegionMode.Polite
                }
                receiver.dismiss {
                    snackbarData.dismiss()
                    // Returning true reports the dismiss action as handled.
                    true
                }
                receiver.paneTitle = title
            }
        }
    }
}
