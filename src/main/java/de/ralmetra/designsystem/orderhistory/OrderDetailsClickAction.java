/*
 * Adapts a one-argument callback into a no-argument action that, on each invoke, passes one id
 * read from the stored order details. OrderDetailsContent builds it with variant 0 for copying the
 * customer id, 1 for the invoice request and 2 for the view order button.
 */
package de.ralmetra.designsystem.orderhistory;

import de.ralmetra.app.android.models.orderhistory.OrderDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderDetailsClickAction implements Function0 {
    // 0 passes the customer id, all others the order id
    public final int variant;
    public final OrderDetails details;
    public final Function1 onClick;

    public OrderDetailsClickAction(Function1 onClick, OrderDetails details, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String customerId = this.details.getCustomerId();
                this.onClick.invoke(customerId);
                return Unit.INSTANCE;
            // Variants 1, 2 and any other value behave the same and each passes getOrderId(). They
            // differ only in which callback the caller stored.
            case 1:
                String invoiceOrderId = this.details.getOrderId();
                this.onClick.invoke(invoiceOrderId);
                return Unit.INSTANCE;
            case 2:
                String viewOrderId = this.details.getOrderId();
                this.onClick.invoke(viewOrderId);
                return Unit.INSTANCE;
            default:
                String defaultOrderId = this.details.getOrderId();
                this.onClick.invoke(defaultOrderId);
                return Unit.INSTANCE;
        }
    }
}
