/*
 * Composable body for the detail page title. It shows the license's title text, or empty text when
 * either the license or its title is null.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.oss_licenses.License;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class TitleTextLambda implements Function2 {
    private final License $license;

    public TitleTextLambda(License license) {
        this.$license = license;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Follows the same skip rule as the other lambdas here.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            License license = this.$license;
            // The empty default covers both null cases, so Text always receives a non-null string.
            String title = "";
            if (license != null) {
                String it = license.getTitle();
                if (it != null) {
                    title = it;
                }
            }
            LicenseComposables.Text(title, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
