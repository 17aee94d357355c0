/*
 * Binds a two-int callback to fixed arguments as a no-argument function: invoke boxes firstArg and
 * secondArg, passes them to action in that order, discards its result and returns Unit.
 */
package de.ralmetra.designsystem.core.molecule;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IntPairInvoker implements Function0 {
    public final int mode;
    public final Function2 action;
    /**
     * Fixed at construction, so each later invoke sees the same pair.
     */
    public final int firstArg;
    public final int secondArg;

    public IntPairInvoker(Function2 action, int firstArg, int secondArg, int mode) {
        this.mode = mode;
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
        case 0: {
            action.invoke(firstArg, secondArg);
        }
            break;
        default: {
            action.invoke(firstArg, secondArg);
        }
            break;
        }
        return Unit.INSTANCE;
    }
}
