/*
 * Holds the arguments of one LicensesScreenKt.LicensesScreen call so that call can run again with
 * the same license index, view model and back callback. Each invoke passes the stored flags with
 * the low bit set, not the changed value it receives.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DetailScreenRecomposeLambda implements Function2 {
    /**
     * These are the flags from the first call, kept as they are so every rerun starts from the
     * same value.
     */
    private final int $$changed;
    private final int $licenseIndex;
    private final Function0 $onBack;
    private final LicensesViewModel $viewModel$inlined;

    public DetailScreenRecomposeLambda(int licenseIndex, LicensesViewModel licensesViewModel, Function0 onBack, int changed, int unused) {
        this.$licenseIndex = licenseIndex;
        this.$viewModel$inlined = licensesViewModel;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The incoming changed argument is not used; only the stored flags are forwarded.
     */
    public final void invoke(Composer composer, int changed) {
        int licenseIndex = this.$licenseIndex;
        LicensesViewModel licensesViewModel = this.$viewModel$inlined;
        Function0 onBack = this.$onBack;
        // The lowest bit is set before RecomposeScopeImplKt.updateChangedFlags, so a stored 0
        // becomes 1.
        LicensesScreenKt.LicensesScreen(licenseIndex, licensesViewModel, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
