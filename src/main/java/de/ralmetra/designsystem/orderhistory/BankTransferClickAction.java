/*
 * Adapts a one-argument callback into a no-argument action: each invoke reads one string from the
 * stored bank transfer details and passes it to the callback, with the variant choosing which
 * string.
 */
package de.ralmetra.designsystem.orderhistory;

import de.ralmetra.app.android.models.orderhistory.BankTransferDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankTransferClickAction implements Function0 {
    // 0 passes the note to payee, all others the IBAN
    public final int variant;
    public final BankTransferDetails details;
    public final Function1 onClick;

    public BankTransferClickAction(Function1 onClick, BankTransferDetails details, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        // The getter runs on each invoke, not in the constructor, so every click passes the value
        // the details hold at that moment.
        switch (this.variant) {
            case 0:
                String noteToPayee = this.details.getNoteToPayee();
                this.onClick.invoke(noteToPayee);
                return Unit.INSTANCE;
            default:
                String iban = this.details.getIban();
                this.onClick.invoke(iban);
                return Unit.INSTANCE;
        }
    }
}
