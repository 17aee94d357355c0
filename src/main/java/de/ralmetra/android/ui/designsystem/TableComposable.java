/*
 * Replays a Table call with a stored row count, column count, modifier, caption, scroll state and
 * content lambda. invoke takes the Composer, forces bit 0 of the stored change mask, runs it
 * through updateChangedFlags and calls TableKt.Table. Unlike the other replay classes, Table takes
 * no defaults mask, so the call ends with the updated mask.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TableComposable implements Function2 {

    public TableComposable(int rowCount, int columnCount, Modifier modifier, String caption, ScrollState scrollState, ComposableLambdaImpl content, int changed) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.modifier = modifier;
        this.caption = caption;
        this.scrollState = scrollState;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // A stored mask of 6 becomes 7 here, because bit 0 is always forced on.
        int forcedChanged = this.changed | 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(forcedChanged);
        TableKt.Table(this.rowCount, this.columnCount, this.modifier, this.caption, this.scrollState, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }

    /**
     * Row and column counts are passed through without any range check in this class.
     */
    public final int rowCount;
    public final int columnCount;
    public final Modifier modifier;
    public final String caption;
    public final ScrollState scrollState;
    public final ComposableLambdaImpl content;
    public final int changed;
}
