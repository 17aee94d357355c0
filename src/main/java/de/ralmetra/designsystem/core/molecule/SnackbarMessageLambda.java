/*
 * Replays one of three snackbar calls with a stored message, chosen by mode: 0 gives
 * ErrorSnackbar, 1 gives SuccessSnackbar and any other value InfoSnackbar.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarMessageLambda implements Function2 {
    public final int mode;
    public final String message;
    public final int changedFlags;

    public SnackbarMessageLambda(String s, int changedFlags, int mode) {
        this.mode = mode;
        this.message = s;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object integer) {
        int mode = this.mode;
        Composer composer = (Composer) value;
        switch (mode) {
        case 0: {
            // Each branch sets bit 0 of changedFlags before updateChangedFlags in the same way,
            // e.g. 0 becomes 1.
            SnackbarsKt.ErrorSnackbar(message, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        }
            break;
        case 1: {
            SnackbarsKt.SuccessSnackbar(message, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        }
            break;
        default: {
            SnackbarsKt.InfoSnackbar(message, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        }
            break;
        }
        return Unit.INSTANCE;
    }
}
