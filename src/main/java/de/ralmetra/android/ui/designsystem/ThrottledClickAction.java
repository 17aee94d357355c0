/*
 * Wraps a click action so that invoking it hands the action to the shared Throttler instead of
 * running it directly, then returns Unit. The variant tag is fixed at construction and any int is
 * accepted; values outside 0 to 5 fall to the default branch.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThrottledClickAction implements Function0 {
    public final int variant;
    public final Throttler throttler;
    public final Function0 action;

    public ThrottledClickAction(Throttler throttler, Function0 action, int variant) {
        this.variant = variant;
        this.throttler = throttler;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        Throttler throttler = this.throttler;
        // Every variant throttles the action; they differ only in the file whose statics they touch.
        switch (variant) {
            // Cases 0 and 1 call ButtonsKt.getLocalButtonContentProvider before throttling, and
            // the default branch calls RsmCardKt.getShortTweenSpec. As static calls, these also
            // initialise those classes first if that has not yet happened.
            case 0:
                {
                    ProvidableCompositionLocal compositionLocal = ButtonsKt.getLocalButtonContentProvider();
                    throttler.throttle(action);
                    return unit;
                }
            case 1:
                {
                    ProvidableCompositionLocal compositionLocal = ButtonsKt.getLocalButtonContentProvider();
                    throttler.throttle(action);
                    return unit;
                }
            case 2:
                throttler.throttle(action);
                return unit;
            case 3:
                throttler.throttle(action);
                return unit;
            case 4:
                throttler.throttle(action);
                return unit;
            case 5:
                throttler.throttle(action);
                return unit;
            default:
                {
                    TweenSpec tweenSpec = RsmCardKt.getShortTweenSpec();
                    throttler.throttle(action);
                    return unit;
                }
        }
    }
}
