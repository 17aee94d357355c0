/*
 * Replays a PageScreenKt.a call with a given Composer. It holds the page state, the refreshing
 * flag, the retry and refresh callbacks, the scroll state, the modifier and the tracking behavior,
 * all fixed at construction.
 */
package de.ralmetra.app.feature.pages.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PageScreenWrapper implements Function2<Composer, Integer, Unit> {
    public final PageUiState $uiState;
    public final boolean $isRefreshing;
    public final Function0 $onRetry;
    public final Function0 $onRefresh;
    public final ScrollState $scrollState;
    public final Modifier $modifier;
    public final PageTrackingBehavior $tracking;

    /**
     * The trailing int is accepted but not stored; invoke always uses a fixed flag value instead.
     */
    public PageScreenWrapper(PageUiState pageUiState, boolean z, Function0 function0, Function0 function02, ScrollState scrollState, Modifier modifier, PageTrackingBehavior pageTrackingBehavior, int i) {
        this.$uiState = pageUiState;
        this.$isRefreshing = z;
        this.$onRetry = function0;
        this.$onRefresh = function02;
        this.$scrollState = scrollState;
        this.$modifier = modifier;
        this.$tracking = pageTrackingBehavior;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // 196609 is 0x30001: the 196608 that PageScreenColumnContent passes to PageScreenKt.a with
        // bit 0 added. The Integer argument of invoke is not used.
        PageScreenKt.a(this.$uiState, this.$isRefreshing, this.$onRetry, this.$onRefresh, this.$scrollState, this.$modifier, this.$tracking, composer, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
