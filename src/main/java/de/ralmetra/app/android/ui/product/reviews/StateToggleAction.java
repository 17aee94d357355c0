/*
 * When called, it runs one fixed action chosen by kind: clear, set or flip a Boolean MutableState,
 * or forward to another Function0, and it returns Unit each time.
 */
package de.ralmetra.app.android.ui.product.reviews;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {

    public final int kind;

    // a MutableState<Boolean> for kinds 0 to 5, otherwise a Function0 to forward to
    public final Object target;

    /**
     * A mismatch between kind and target only shows up at invoke, as a ClassCastException from the
     * cast.
     */
    public StateToggleAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 4 set the state to false, and kinds 2 and 3 set it to true.
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                break;
            case 1:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                break;
            case 2:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                break;
            case 3:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                break;
            case 4:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                break;
            case 5:
                // Reads the current value and writes its opposite, so true becomes false and false
                // becomes true; a null current value throws NullPointerException when unboxed.
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
