/*
 * Wraps two composable renderers of a PurchasesFragment in one Function2 so a composition can call
 * them back. The kind field picks the renderer, and each call passes the given Composer through
 * and returns Unit.
 */
package de.ralmetra.app.android.ui.purchases;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PurchasesFragmentLambda implements Function2 {
    /**
     * Fixed at construction: 0 selects renderOrderHistory, and every other value, negative ones
     * included, selects renderReceiptsList.
     */
    public final int kind;
    public final PurchasesFragment fragment;

    public PurchasesFragmentLambda(PurchasesFragment purchasesFragment, int ignored, int kind) {
        this.kind = kind;
        this.fragment = purchasesFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Both kinds pass the same mask, updateChangedFlags(1), on every call.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.fragment.renderOrderHistory(composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.fragment.renderReceiptsList(composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
