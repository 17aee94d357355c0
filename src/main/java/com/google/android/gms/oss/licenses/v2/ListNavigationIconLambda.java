/*
 * Renders the back button of the license list's app bar. A click runs the captured onNavigateBack,
 * and the content is the shared icon from ListBackIconHolder. The test tag
 * "LicenseListNavigationIcon" lets UI tests tell it apart from the detail page's button.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class ListNavigationIconLambda implements Function2 {
    /**
     * Called on each click, and stored with no null check.
     */
    private final Function0 $onNavigateBack;

    public ListNavigationIconLambda(Function0 onNavigateBack) {
        this.$onNavigateBack = onNavigateBack;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        Function0 onNavigateBack = this.$onNavigateBack;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            IconButtonKt.IconButton(onNavigateBack, TestTagKt.testTag(Modifier.Companion, "LicenseListNavigationIcon"), false, null, null, null, ListBackIconHolder.getListBackIcon(), composer, 1572912, 60);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
