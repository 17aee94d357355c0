/*
 * Click handler bound to one order history entry: invoking it calls onClick with that entry's id
 * and returns Unit.
 */
package de.ralmetra.designsystem.orderhistory;

import de.ralmetra.app.android.models.orderhistory.OrderListEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderEntryClickAction implements Function0 {
    public final int variant;
    public final Function1 onClick;
    public final OrderListEntry entry;

    public OrderEntryClickAction(Function1 onClick, OrderListEntry entry, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.entry = entry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so variant does not change the outcome; getId is read
        // at click time, not when the action is built.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.entry.getId());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.entry.getId());
                return Unit.INSTANCE;
        }
    }
}
