/*
 * Renders the clickable back button of the detail page's app bar. A click calls the captured
 * onNavigateBack directly, the button content is the shared icon from DetailBackIconHolder, and
 * the test tag "LicenseDetailNavigationIcon" lets UI tests find the button.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DetailNavigationIconLambda implements Function2 {
    /**
     * Called on each click, and stored as given with no null check.
     */
    private final Function0 $onNavigateBack;

    public DetailNavigationIconLambda(Function0 onNavigateBack) {
        this.$onNavigateBack = onNavigateBack;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        Function0 onNavigateBack = this.$onNavigateBack;
        // Follows the same skip rule as the other lambdas here when shouldExecute returns false.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconButtonKt.IconButton(onNavigateBack, TestTagKt.testTag(Modifier.Companion, "LicenseDetailNavigationIcon"), false, null, null, null, DetailBackIconHolder.getDetailBackIcon(), composer, 1572912, 60);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
