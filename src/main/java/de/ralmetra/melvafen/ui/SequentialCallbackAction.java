/*
 * No-argument callback that runs two stored callbacks one after the other and returns Unit. Every
 * decoder value, whether 0, 1 or any other, takes the same path: first runs to completion before
 * second starts, and if first throws, second is never called.
 */
package de.ralmetra.melvafen.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialCallbackAction implements Function0 {
    public final int decoder;
    public final Function0 first;
    public final Function0 second;

    public SequentialCallbackAction(Function0 first, Function0 second, int decoder) {
        this.decoder = decoder;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result values of the two callbacks are discarded, and Unit is returned whatever they
        // produce.
        switch (this.decoder) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            case 1:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }
}
