/*
 * Takes a Throwable or null, ignores it, and sets the visible flag to false when the sheet state
 * reports that the sheet is not visible; otherwise it leaves the flag as it is.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetDismissCallback implements Function1 {

    public final int kind;
    public final SheetState sheetState;

    public final MutableState visibleState;

    /**
     * kind only picks a branch in invoke, and both branches run the same check, so every int value
     * behaves the same.
     */
    public SheetDismissCallback(SheetState sheetState, MutableState mutableState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.visibleState;
        SheetState sheetState = this.sheetState;
        // The argument is cast even though it is never read, so anything other than a Throwable or
        // null throws ClassCastException.
        Throwable cause = (Throwable) obj;
        switch (kind) {
            case 0:
                // hide once the sheet is no longer shown
                if (!sheetState.isVisible()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                if (!sheetState.isVisible()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
