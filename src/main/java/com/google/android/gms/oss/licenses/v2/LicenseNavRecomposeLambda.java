package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs ListScreen again with the captured view model, title, back and item-click callbacks, and
 * back-visibility flag.
 */
final class LicenseNavRecomposeLambda implements Function2 {
    private final int $$changed;
    private final Function0 $onBack;
    private final Function1 $onItemClick;
    private final String $title;
    private final LicensesViewModel $viewModel$inlined;
    private final boolean isBackVisible;

    public LicenseNavRecomposeLambda(LicensesViewModel licensesViewModel, String str, Function0 function0, Function1 function1, boolean z, int i, int i2) {
        this.$viewModel$inlined = licensesViewModel;
        this.$title = str;
        this.$onBack = function0;
        this.$onItemClick = function1;
        this.isBackVisible = z;
        this.$$changed = i;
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
        Function0 function0 = this.$onBack;
        Function1 function1 = this.$onItemClick;
        boolean z = this.isBackVisible;
        composer2 = composer;
        // The lowest bit of the stored value is set before RecomposeScopeImplKt.updateChangedFlags,
        // so 4 becomes 5. The final 0 is passed on every rerun.
        LicenseListScreen.ListScreen(licensesViewModel, title, function0, function1, z, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
    }
}
