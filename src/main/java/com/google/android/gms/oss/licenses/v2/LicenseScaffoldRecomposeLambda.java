/*
 * Holds the darkTheme flag, the dynamicColor flag and the content of a LicenseScaffold.Scaffold
 * call so that call can be made again. invoke forwards them with the stored flags, low bit set and
 * passed through updateChangedFlags, and the same trailing 3 that LicenseScaffoldLambda passes.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LicenseScaffoldRecomposeLambda implements Function2 {
    private final int $$changed;
    private final boolean $darkTheme;
    private final boolean $dynamicColor;
    /**
     * The content is forwarded as the same object on every rerun and is never rebuilt here.
     */
    private final Function2 $content;

    public LicenseScaffoldRecomposeLambda(boolean darkTheme, boolean dynamicColor, Function2 content, int changed, int unused) {
        this.$darkTheme = darkTheme;
        this.$dynamicColor = dynamicColor;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        boolean darkTheme = this.$darkTheme;
        boolean dynamicColor = this.$dynamicColor;
        Function2 content = this.$content;
        LicenseScaffold.Scaffold(darkTheme, dynamicColor, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 3);
    }
}
