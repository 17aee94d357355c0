/*
 * Root content set by OssLicensesMenuActivity. It wraps a LicenseContentLambda for the title and
 * hasLicenses in a remembered composable lambda and passes that lambda as the content of
 * LicenseScaffold.Scaffold.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LicenseScaffoldLambda implements Function2 {
    private final boolean $hasLicenses;
    private final String $title;

    public LicenseScaffoldLambda(String title, boolean hasLicenses) {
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
        // The scaffold is skipped when shouldExecute returns false.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            boolean hasLicenses = this.$hasLicenses;
            String title = this.$title;
            LicenseContentLambda lambda = new LicenseContentLambda(title, hasLicenses);
            // The two leading false values fill the parameters that LicenseScaffoldRecomposeLambda
            // carries as darkTheme and dynamicColor.
            LicenseScaffold.Scaffold(false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1968053328, true, lambda, composer, 54), composer, 384, 3);
            return;
        }
        composer.skipToGroupEnd();
    }
}
