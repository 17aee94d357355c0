/*
 * Keeps every argument of one LicenseListScreen.ListScreen call so the list screen can be composed
 * again with the same inputs: the view model, title, back callback, item click callback and
 * hasLicenses. invoke reads the fields into locals and forwards them in the order ListScreen
 * expects, using the stored flags in place of the changed value it receives.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final class LicenseNavRecomposeLambda implements Function2 {
    /**
     * These are the flags from the original call and are never changed after construction.
     */
    private final int $$changed;
    private final Function0 $onBack;
    /**
     * Takes one argument per call; it is stored and forwarded here but never invoked here.
     */
    private final Function1 $onItemClick;
    private final String $title;
    private final LicensesViewModel $viewModel$inlined;
    private final boolean $hasLicenses;

    /**
     * Parameters follow ListScreen's own order, with the flags last.
     */
    public LicenseNavRecomposeLambda(LicensesViewModel licensesViewModel, String title, Function0 onBack, Function1 onItemClick, boolean hasLicenses, int changed, int unused) {
        this.$viewModel$inlined = licensesViewModel;
        this.$title = title;
        this.$onBack = onBack;
        this.$onItemClick = onItemClick;
        this.$hasLicenses = hasLicenses;
        this.$$changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        Composer composer2;
        LicensesViewModel licensesViewModel = this.$viewModel$inlined;
        String title = this.$title;
        Function0 onBack = this.$onBack;
        Function1 onItemClick = this.$onItemClick;
        boolean hasLicenses = this.$hasLicenses;
        composer2 = composer;
        // The lowest bit of the stored value is set before RecomposeScopeImplKt.updateChangedFlags,
        // so 4 becomes 5. The final 0 is passed on every rerun.
        LicenseListScreen.ListScreen(licensesViewModel, title, onBack, onItemClick, hasLicenses, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }
}
