/*
 * Wraps a callback with a fixed enabled flag, so invoking it runs the callback only when the flag
 * is true; either way it returns Unit.
 */
package androidx.compose.foundation.contextmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final Function0<Unit> action;
    public final boolean enabled;

    public ConditionalAction(Function0<Unit> action, boolean enabled) {
        super();
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        ContextMenuColors colors = ContextMenuUiKt.a_4;
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
