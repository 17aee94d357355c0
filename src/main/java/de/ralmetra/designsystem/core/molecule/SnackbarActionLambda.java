/*
 * Replays one SnackbarContent call with the stored message, action, colors and action label,
 * taking the Composer from invoke's first argument and ignoring the second.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarActionLambda implements Function2 {
    public final String message;
    public final Function2 action;
    /**
     * Colors are held as raw long values and forwarded without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final String actionLabel;
    public final int changedFlags;

    public SnackbarActionLambda(String message, Function2 action, long containerColor, long contentColor, String actionLabel, int changedFlags) {
        this.message = message;
        this.action = action;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionLabel = actionLabel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;

        // The stored mask gets bit 0 set before updateChangedFlags, e.g. 2 becomes 3; the other
        // fields are passed as captured.
        SnackbarsKt.SnackbarContent(
                message,
                action,
                containerColor,
                contentColor,
                actionLabel,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        return Unit.INSTANCE;
    }
}
