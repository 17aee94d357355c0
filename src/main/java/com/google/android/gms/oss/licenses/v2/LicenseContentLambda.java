/*
 * Composable body that shows the license content for a title and a flag saying whether the license
 * resources were found. It calls LicenseContentKt.LicenseContent with null as the first argument,
 * where LicenseContentRecomposeLambda passes a view model instead.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LicenseContentLambda implements Function2 {
    private final boolean $hasLicenses;
    private final String $title;

    public LicenseContentLambda(String title, boolean hasLicenses) {
        this.$title = title;
        this.$hasLicenses = hasLicenses;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        int stabilityFlag = OssLicensesMenuActivity.STABILITY_FLAG;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean hasLicenses = this.$hasLicenses;
            // hasLicenses was computed once in OssLicensesMenuActivity and is not checked again
            // here.
            LicenseContentKt.LicenseContent(null, this.$title, hasLicenses, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
