/*
 * Wraps a click action together with a boolean MutableState, and runs both in an order chosen by
 * variant. The order decides which value of the state the action sees while it runs.
 */
package de.ralmetra.melvafen.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final Function0 onAction;
    public final int variant;
    public final MutableState visibleState;

    public DialogDismissAction(Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.onAction = function0;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.visibleState;
        Function0 function0 = this.onAction;
        // Case 0 runs the action and then sets the state to false. Case 1 sets it to true before
        // running. Any other value sets it to false first, then runs the action.
        switch (i) {
            case 0:
                function0.invoke();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                function0.invoke();
                return Unit.INSTANCE;
            default:
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
