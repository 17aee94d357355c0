/*
 * Runs one of two no-argument actions, picked by which constructor built the object and recorded
 * in variant. Variant 0 hands an action to a Throttler unless blocked is set. Variant 1 calls a
 * toggle callback for an accordion item with the inverted expanded state. Both variants share the
 * same three fields, so invoke casts them according to variant.
 */
package de.ralmetra.android.ui.designsystem;

import de.ralmetra.app.android.models.landingpage.LandingPageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccordionToggleAction implements Function0 {
    public final int variant;
    public final Object throttlerOrToggle;
    public final Object actionOrItem;
    public final boolean blockedOrExpanded;

    public AccordionToggleAction(Function2 onToggle, LandingPageComponent.Accordion.AccordionItem accordionItem, boolean expanded) {
        this.variant = 1;
        this.throttlerOrToggle = onToggle;
        this.actionOrItem = accordionItem;
        this.blockedOrExpanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Object action = this.actionOrItem;
                // When blocked is true the action is dropped and invoke still returns Unit.
                if (!this.blockedOrExpanded) {
                    ((Throttler) this.throttlerOrToggle).throttle((Function0) action);
                }
                return Unit.INSTANCE;
            default:
                ((Function2) this.throttlerOrToggle).invoke((LandingPageComponent.Accordion.AccordionItem) this.actionOrItem, Boolean.valueOf(!this.blockedOrExpanded));
                return Unit.INSTANCE;
        }
    }

    public AccordionToggleAction(boolean blocked, Throttler throttler, Function0 action) {
        this.variant = 0;
        this.blockedOrExpanded = blocked;
        this.throttlerOrToggle = throttler;
        this.actionOrItem = action;
    }
}
