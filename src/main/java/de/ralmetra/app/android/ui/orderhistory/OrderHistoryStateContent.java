/*
 * Renders the order history body for one OrderHistoryUiState in two layers built from the same
 * class. Variant 0 wraps a variant 1 copy of itself in OrderHistorySurface, passing all fields
 * through. Variant 1 picks what to draw from the runtime type of the state. Both layers fall back
 * to skipToGroupEnd when shouldExecute says nothing needs to run.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderHistoryStateContent implements Function2 {
    /**
     * 0 builds the surface wrapper and 1 the state content; any value other than 0 behaves as 1.
     */
    public final int variant;
    public final OrderHistoryUiState uiState;
    public final Function0 onRefresh;
    public final Function0 onEmptyAction;
    public final Function1 onDetailedEntryClick;
    public final Function1 onPurchaseAbroadEntryClick;
    public final Function0 onLoadNextPage;

    public OrderHistoryStateContent(OrderHistoryUiState uiState, Function0 onRefresh, Function0 onEmptyAction, Function1 onDetailedEntryClick, Function1 onPurchaseAbroadEntryClick, Function0 onLoadNextPage, int variant) {
        this.variant = variant;
        this.uiState = uiState;
        this.onRefresh = onRefresh;
        this.onEmptyAction = onEmptyAction;
        this.onDetailedEntryClick = onDetailedEntryClick;
        this.onPurchaseAbroadEntryClick = onPurchaseAbroadEntryClick;
        this.onLoadNextPage = onLoadNextPage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 wraps the content in a surface, variant 1 renders the state
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // (changedFlags & 3) != 2 tells shouldExecute whether inputs may have changed; a
                // mask of 2 passes false, and the composer may then skip.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // rememberComposableLambda keeps the inner lambda under a fixed key across
                    // passes instead of making a fresh one each time; the copy it holds is built
                    // with variant 1.
                    OrderHistoryComposables.OrderHistorySurface((Function2) ComposableLambdaKt.rememberComposableLambda(-1540445182, true, new OrderHistoryStateContent(this.uiState, this.onRefresh, this.onEmptyAction, this.onDetailedEntryClick, this.onPurchaseAbroadEntryClick, this.onLoadNextPage, 1), composer, 54), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    OrderHistoryUiState uiState = this.uiState;
                    // Each branch runs in its own replace group with a distinct key, so moving
                    // from one state type to another replaces that part of the tree instead of
                    // reusing its slots.
                    if (uiState instanceof OrderHistoryUiState.Initial) {
                        composer.startReplaceGroup(1395899307);
                        OrderHistoryScreenKt.LoadingIndicator(composer, 0);
                        composer.endReplaceGroup();
                    } else if (uiState instanceof OrderHistoryUiState.Failure) {
                        composer.startReplaceGroup(1395900995);
                        OrderHistoryUiState.Failure failure = (OrderHistoryUiState.Failure) uiState;
                        OrderHistoryScreenKt.NextPageLoadingOverlay(failure.isLoading(), this.onRefresh, composer, 0);
                        composer.endReplaceGroup();
                    } else if (uiState instanceof OrderHistoryUiState.NotRegistered) {
                        composer.startReplaceGroup(1395908579);
                        OrderHistoryUiState.NotRegistered notRegistered = (OrderHistoryUiState.NotRegistered) uiState;
                        OrderHistoryScreenKt.NextPageLoadingOverlay(notRegistered.isLoading(), this.onRefresh, composer, 0);
                        composer.endReplaceGroup();
                    } else if (uiState instanceof OrderHistoryUiState.NoEntries) {
                        composer.startReplaceGroup(1395911089);
                        OrderHistoryUiState.NoEntries noEntries = (OrderHistoryUiState.NoEntries) uiState;
                        OrderHistoryScreenKt.RetryLoadingOverlay(noEntries.isLoading(), this.onEmptyAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // A state of any other type ends in a throw after the last explicit check.
                        if (!(uiState instanceof OrderHistoryUiState.Success)) {
                            throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 1395898343);
                        }
                        composer.startReplaceGroup(1395914579);
                        OrderHistoryUiState.Success success = (OrderHistoryUiState.Success) uiState;
                        // Only this branch uses the entry-click, purchase-abroad and next-page
                        // callbacks; onRefresh is passed here as well.
                        OrderHistoryScreenKt.OrderHistoryList(success.getEntries(), success.getLoadingStrategy(), success.isLoading(), this.onDetailedEntryClick, this.onPurchaseAbroadEntryClick, this.onLoadNextPage, this.onRefresh, composer, 0);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
