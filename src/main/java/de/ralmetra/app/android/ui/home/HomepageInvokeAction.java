/*
 * Adapts a one-argument callback into a no-argument function: invoke passes a fixed value chosen
 * by variant to the callback, then returns Unit.
 */
package de.ralmetra.app.android.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomepageInvokeAction implements Function0 {

    public final int variant;

    public final Function1 callback;

    public HomepageInvokeAction(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 sends an empty string, while 1 and every other value send Boolean.FALSE, so
        // the callback must accept both types.
        switch (this.variant) {
            case 0:
                this.callback.invoke("");
                break;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                break;
            default:
                this.callback.invoke(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
