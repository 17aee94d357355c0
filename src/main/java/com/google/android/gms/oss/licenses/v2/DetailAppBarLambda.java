/*
 * Draws the top app bar of a license detail page from a License and a back callback. invoke builds
 * two remembered composable lambdas and hands both to LicenseComposables.TopAppBar:
 * TitleTextLambda supplies the title and DetailNavigationIconLambda supplies the back button.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.google.android.gms.internal.oss_licenses.License;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DetailAppBarLambda implements Function2 {
    private final License $license;
    private final Function0 $onNavigateBack;

    public DetailAppBarLambda(License license, Function0 onNavigateBack) {
        this.$license = license;
        this.$onNavigateBack = onNavigateBack;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        License license = this.$license;
        Function0 onNavigateBack = this.$onNavigateBack;
        // shouldExecute receives whether (changed & 3) is not 2, plus the low bit. With changed 2
        // the first argument is false and the low bit is 0, so the composer may skip the body
        // through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TitleTextLambda titleLambda = new TitleTextLambda(license);
            Function2 titleContent = ComposableLambdaKt.rememberComposableLambda(2104559859, true, titleLambda, composer, 54);
            DetailNavigationIconLambda navigationIconLambda = new DetailNavigationIconLambda(onNavigateBack);
            LicenseComposables.TopAppBar(titleContent, (Function2) ComposableLambdaKt.rememberComposableLambda(23976181, true, navigationIconLambda, composer, 54), composer, 54);
            return;
        }
        composer.skipToGroupEnd();
    }
}
