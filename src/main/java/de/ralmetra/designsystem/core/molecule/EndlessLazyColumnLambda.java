/*
 * Holds every argument of one EndlessLazyColumnKt.EndlessLazyColumn call and repeats the call when
 * invoked with a Composer, so the list can be drawn again later without its caller. The
 * constructor only stores values; invoke adjusts the three changed masks and forwards everything
 * else in the order it was captured.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EndlessLazyColumnLambda implements Function2 {

    public final int changed;

    public final int changed1;

    public final int changed2;

    public final PaddingValuesImpl contentPadding;

    public final Function0 emptyContent;
    public final FlingBehavior flingBehavior;
    public final Function1 headerContent;
    public final Alignment.Horizontal horizontalAlignment;

    /**
     * Stored by value like userScrollEnabled, so a later change on the caller's side does not
     * reach this instance; invoke replays what was captured.
     */
    public final boolean isRefreshing;

    public final Function1 itemContent;

    public final int itemCount;
    public final String key;

    public final LazyListState listState;

    public final Modifier modifier;

    public final Function0 onRefresh;

    public final boolean userScrollEnabled;

    public final Arrangement.Vertical verticalArrangement;

    public final WhenBottomReached whenBottomReached;

    /**
     * Parameters come in the exact order EndlessLazyColumn takes them, and several share a type
     * (two Function0, two Function1, two booleans), so a reordering here still compiles but sends
     * values to the wrong slots.
     */
    public EndlessLazyColumnLambda(boolean isRefreshing, WhenBottomReached whenBottomReached, Function0 onRefresh,
            Modifier modifier, int itemCount, Function0 emptyContent, String key, LazyListState listState,
            PaddingValuesImpl contentPadding, Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior, boolean userScrollEnabled,
            Function1 itemContent, Function1 headerContent, int changed, int changed1, int changed2) {
        this.isRefreshing = isRefreshing;
        this.whenBottomReached = whenBottomReached;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.emptyContent = emptyContent;
        this.key = key;
        this.listState = listState;
        this.contentPadding = contentPadding;
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Composer or this cast throws ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) o;
        // Only the first mask gets its lowest bit set before updateChangedFlags, e.g. changed 0
        // becomes updateChangedFlags(1); changed1 is converted without that bit and changed2 is
        // forwarded exactly as captured.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
        EndlessLazyColumnKt.EndlessLazyColumn(isRefreshing, whenBottomReached, onRefresh, modifier, itemCount,
                emptyContent, key, listState, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, itemContent, headerContent, composer, updatedChanged, updatedChanged1, changed2);
        return Unit.INSTANCE;
    }
}
