/*
 * Forwards one tracking event, with the stored tracking context, to a PageTrackingBehavior. Kind 0
 * reports a sort change and any other kind a page load.
 */
package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageTrackingAction implements Function0 {
    public final TrackingContext context;
    public final PageTrackingBehavior behavior;
    public final int kind;

    public PageTrackingAction(PageTrackingBehavior behavior, TrackingContext context, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Fields are read into locals before the switch; each branch makes one behavior call and
        // returns Unit.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TrackingContext trackingContext = this.context;
        PageTrackingBehavior pageTrackingBehavior = this.behavior;
        switch (kind) {
            case 0:
                pageTrackingBehavior.onSortChanged(trackingContext);
                return unit;
            default:
                pageTrackingBehavior.onPageLoaded(trackingContext);
                return unit;
        }
    }
}
