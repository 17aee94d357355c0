/*
 * Handles a click on a stage as a plain callable. It clears the stage's tracking token if one is
 * set, reports a wishlist toggle with the stored flag and tracking context, then hands the text
 * action's target to the given handler.
 */
package de.ralmetra.app.feature.pages.ui.component

import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.TextAction
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.tracking.models.TrackingContext

class StageClickHandler(
    private val stage: PageComponent.Stage,
    private val trackingBehavior: PageTrackingBehavior,
    private val trackingEnabled: Boolean,
    private val trackingContext: TrackingContext,
    private val textAction: TextAction,
    private val targetHandler: ActionTargetHandler,
) : () -> Unit {
    override fun invoke() {
        // A stage without a tracking token skips only this clearing step; the other two calls
        // still run.
        stage.trackingToken?.let { trackingToken ->
            trackingBehavior.onTrackingTokenCleared(trackingToken)
        }
        trackingBehavior.onWishlistToggled(
            enabled = trackingEnabled,
            context = trackingContext,
        )
        textAction.target.handleActionTarget(targetHandler)
    }
}
