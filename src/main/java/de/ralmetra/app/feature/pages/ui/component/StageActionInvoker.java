/*
 * Runs a stage's click. It tracks the stage's token and the wishlist state through the page
 * tracking behavior, then hands the stage's action target, if there is one, to the handler. All
 * inputs are fixed at construction, so each invocation repeats the same calls.
 */
package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.feature.pages.ActionTarget;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler;
import de.ralmetra.app.feature.pages.ui.ActionTargetHandlerKt;
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;
import de.ralmetra.designsystem.core.molecule.GalleryStyle;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StageActionInvoker implements Function0 {
    public final PageComponent.Stage stage;
    public final PageTrackingBehavior behavior;
    public final boolean productInWishlist;
    public final TrackingContext trackingContext;
    public final ActionTargetHandler handler;

    public StageActionInvoker(PageComponent.Stage stage, PageTrackingBehavior behavior, boolean productInWishlist,
            TrackingContext trackingContext, ActionTargetHandler handler) {
        this.stage = stage;
        this.behavior = behavior;
        this.productInWishlist = productInWishlist;
        this.trackingContext = trackingContext;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        GalleryStyle.Flat galleryStyle = StageKt.getFlatStyle();
        PageComponent.Stage stage = this.stage;
        String trackingId = stage.getTrackingToken();
        PageTrackingBehavior behavior = this.behavior;
        // A stage without a token skips onTrackingTokenCleared, but onWishlistToggled still runs.
        if (trackingId != null) {
            behavior.onTrackingTokenCleared(trackingId);
        }
        behavior.onWishlistToggled(productInWishlist, trackingContext);
        // Only stages with a target navigate anywhere
        ActionTarget actionTarget = stage.getActionTarget();
        if (actionTarget != null) {
            // Both tracking calls come before this, so they are made before the handler acts on
            // the target. A null target ends the click after tracking.
            ActionTargetHandlerKt.handleActionTarget(actionTarget, handler);
        }
        return Unit.INSTANCE;
    }
}
