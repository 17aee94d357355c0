/*
 * Sets the captured boolean MutableState to false each time it is invoked. Both switch branches
 * perform the same write, so the variant value never changes what happens.
 */
package de.ralmetra.melvafen.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int variant;
    public final MutableState visibleState;

    public ResetStateAction(MutableState mutableState, int i) {
        this.variant = i;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
