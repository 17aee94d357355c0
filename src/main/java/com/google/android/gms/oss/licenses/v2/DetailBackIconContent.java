/*
 * Draws the auto-mirrored back arrow inside the detail page's back button. Its localized content
 * description comes from back_button_content_description, and DetailBackIconHolder wraps the one
 * shared INSTANCE.
 */
package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.gms.oss.licenses.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DetailBackIconContent implements Function2 {
    /**
     * It holds no state, so a single instance serves every call, and the private constructor keeps
     * it the only one.
     */
    static final DetailBackIconContent INSTANCE = new DetailBackIconContent();

    private DetailBackIconContent() {
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        int stabilityFlag = DetailBackIconHolder.STABILITY_FLAG;
        // When shouldExecute declines, skipToGroupEnd keeps the icon from the earlier composition.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            LicenseComposables.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_button_content_description, composer, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
