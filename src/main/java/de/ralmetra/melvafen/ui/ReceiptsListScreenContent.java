/*
 * Holds every argument of a ReceiptsList call so the list composable can be run again later with
 * only a Composer supplied. invoke ignores its integer argument, derives the changed flags from
 * the stored bits and forwards the eight stored values to ReceiptsListScreenKt.ReceiptsList.
 */
package de.ralmetra.melvafen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.designsystem.core.molecule.WhenBottomReached;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ReceiptsListScreenContent implements Function2 {
    /**
     * Changed-flag bits captured once at construction and reused unchanged on every invoke.
     */
    public final int $changedBits;
    public final ImmutableList $items;
    public final Function1 $onFilter;
    public final Function0 $onItemClick;
    public final Function0 $onLoadMore;
    public final Function0 $onRefresh;
    public final boolean $refreshing;
    public final WhenBottomReached $whenBottomReached;
    public final boolean loadingMore;

    public ReceiptsListScreenContent(ImmutableList items, WhenBottomReached whenBottomReached, boolean refreshing,
            boolean loadingMore, Function0 onItemClick, Function1 onFilter, Function0 onRefresh,
            Function0 onLoadMore, int changedBits) {
        this.$items = items;
        this.$whenBottomReached = whenBottomReached;
        this.$refreshing = refreshing;
        this.loadingMore = loadingMore;
        this.$onItemClick = onItemClick;
        this.$onFilter = onFilter;
        this.$onRefresh = onRefresh;
        this.$onLoadMore = onLoadMore;
        this.$changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set before the update, so stored bits of 0 become 1 and stored bits of 6
        // become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changedBits | 1);
        // Arguments are passed by position: the two booleans come before the four callbacks, and
        // swapping two callbacks of the same type would still compile.
        ReceiptsListScreenKt.ReceiptsList(this.$items, this.$whenBottomReached, this.$refreshing, this.loadingMore, this.$onItemClick, this.$onFilter, this.$onRefresh, this.$onLoadMore, composer, changed);
        return Unit.INSTANCE;
    }
}
