/*
 * Stores the view model, title and hasLicenses of a LicenseContentKt.LicenseContent call so that
 * call can be repeated. invoke ignores its own changed value and always sends the stored flags
 * through updateChangedFlags, along with the same trailing 1 that LicenseContentLambda passes.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LicenseContentRecomposeLambda implements Function2 {
    /**
     * These are the flags of the original call; they are never modified, so repeated reruns send
     * the same value.
     */
    private final int $$changed;
    private final boolean $hasLicenses;
    private final LicensesViewModel $viewModel$inlined;
    /**
     * Passed on exactly as given, including null.
     */
    private final String $title;

    public LicenseContentRecomposeLambda(LicensesViewModel licensesViewModel, String title, boolean hasLicenses, int changed, int unused) {
        this.$viewModel$inlined = licensesViewModel;
        this.$title = title;
        this.$hasLicenses = hasLicenses;
        this.$$changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        LicensesViewModel licensesViewModel = this.$viewModel$inlined;
        String title = this.$title;
        boolean hasLicenses = this.$hasLicenses;
        // OR-ing with 1 sets the lowest bit before the value goes to RecomposeScopeImplKt.updateChangedFlags. For
        // example, 6 becomes 7 and 7 stays 7.
        LicenseContentKt.LicenseContent(licensesViewModel, title, hasLicenses, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 1);
    }
}
