/*
 * One-argument function whose behavior is fixed by variant. Variant 0 ignores its argument and
 * builds invoice text from the message of a captured RequestInvoiceResult.Success; any other
 * variant writes the Float argument into a captured MutableFloatState and returns Unit.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvoiceLabelFunction implements Function1 {
    public final int variant;
    public final Object captured;

    public InvoiceLabelFunction(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return InvoiceMessageText.text(((RequestInvoiceResult.Success) this.captured).getMessage());
            default:
                ((MutableFloatState) this.captured).setFloatValue(((Float) obj).floatValue());
                return Unit.INSTANCE;
        }
    }
}
