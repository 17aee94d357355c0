/*
 * Passes the stored token string to a PageTrackingBehavior: kind 0 calls onTrackingTokenSet and
 * any other kind calls onTrackingTokenCleared.
 */
package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageTrackingStringAction implements Function0 {
    public final String token;
    public final PageTrackingBehavior behavior;
    public final int kind;

    public PageTrackingStringAction(PageTrackingBehavior behavior, String token, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // Exactly one of the two behavior methods runs per call, and invoke returns Unit in both
        // cases.
        switch (this.kind) {
            case 0:
                this.behavior.onTrackingTokenSet(this.token);
                break;
            default:
                this.behavior.onTrackingTokenCleared(this.token);
                break;
        }
        return Unit.INSTANCE;
    }
}
