package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one of two tracking events with the captured context: the primary event for kind 0, the
 * secondary event for any other value. The constructor takes kind last, even though it is the
 * first field.
 */
public final class PageTrackingDispatcher implements Function0 {
    public final int kind;
    public final PageTrackingBehavior behavior;
    public final TrackingContext context;

    public PageTrackingDispatcher(PageTrackingBehavior behavior, TrackingContext context, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The text's link event, as TextUriHandler sends it ("promotionOpened").
                behavior.onPageDisplayed(context);
                break;
            default:
                // GUESS: the text's view event, the "promotionViewed" counterpart of onPageDisplayed in the
                // implementations (PageFragmentTrackingBehavior: same component-tracking lambda index 0).
                behavior.onPageRetried(context);
                break;
        }
        return Unit.INSTANCE;
    }
}
