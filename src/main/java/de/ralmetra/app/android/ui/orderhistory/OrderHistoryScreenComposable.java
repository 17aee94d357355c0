/*
 * Composable function that renders the order history error state from a stored title, message and
 * retry action each time it is invoked with a Composer.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderHistoryScreenComposable implements Function2 {
    public final String title;
    public final String message;
    public final Function0 onRetry;

    public OrderHistoryScreenComposable(String title, String message, Function0 onRetry, int flags) {
        this.title = title;
        this.message = message;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The mask passed on comes from the constant 1 rather than from the second argument, so
        // the callee is forced to run.
        OrderHistoryScreenKt.OrderHistoryErrorState(this.title, this.message, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
