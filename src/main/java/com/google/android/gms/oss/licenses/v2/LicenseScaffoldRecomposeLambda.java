package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs Scaffold again with the two booleans and the content it was first called with.
 */
final class LicenseScaffoldRecomposeLambda implements Function2 {
    private final int $$changed;
    private final boolean $hasLicenses;
    private final boolean $title;
    private final Function2 $content;

    public LicenseScaffoldRecomposeLambda(boolean z, boolean z2, Function2 function2, int i, int i2) {
        this.$hasLicenses = z;
        this.$title = z2;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        boolean z = this.$hasLicenses;
        boolean z2 = this.$title;
        Function2 function2 = this.$content;
        // The booleans keep their order as Scaffold's first two arguments. A stored 384 becomes
        // 385 after OR-ing with 1.
        LicenseScaffold.Scaffold(z, z2, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 3);
    }
}
