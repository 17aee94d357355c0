/*
 * Wraps one of two receipt-list operations as a no-argument callback that launches a coroutine in
 * the view model's scope and returns Unit without waiting for it. The decoder value picks the
 * operation on each call: 0 starts loading the next page, and any other value starts a refresh.
 */
package de.ralmetra.melvafen.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.BuildersKt;

public final class ReceiptsListLoadAction implements Function0 {
    public final int decoder;
    public final ReceiptsListViewModel model;

    public ReceiptsListLoadAction(ReceiptsListViewModel model, int decoder) {
        this.decoder = decoder;
        this.model = model;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int branch = this.decoder;
        Unit unit = Unit.INSTANCE;
        ReceiptsListViewModel receiptsListViewModel = this.model;
        switch (branch) {
            case 0:
                // The coroutine is started in the view model's scope, so its lifetime follows the
                // view model rather than the caller.
                BuildersKt.c(ViewModelKt.getViewModelScope(receiptsListViewModel), null, null, new ReceiptsListViewModel$loadNextPage$1(receiptsListViewModel, null), 3);
                return unit;
            default:
                Duration.Companion companion = Duration.Companion;
                // Any decoder other than 0 ends up here, so 1, 2 and -1 all refresh; the
                // one-second duration is built on every call and passed into the refresh
                // coroutine.
                long duration = DurationKt.toDuration(1, DurationUnit.SECONDS);
                BuildersKt.c(ViewModelKt.getViewModelScope(receiptsListViewModel), null, null, new ReceiptsListViewModel$refresh$1(receiptsListViewModel, duration, null), 3);
                return unit;
        }
    }
}
