package com.google.android.gms.oss.licenses.v2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.gms.oss.licenses.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ListTitleTextLambda implements Function2 {
    private final String $title;

    public ListTitleTextLambda(String title) {
        this.$title = title;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String title = this.$title;
            // A null title falls back to the oss_license_title string resource.
            if (title == null) {
                // Each branch starts a replace group with its own key, and both then reach the
                // shared endReplaceGroup call below. Any new branch needs the same pairing.
                composer.startReplaceGroup(-1410886352);
                title = StringResources_androidKt.stringResource(R.string.oss_license_title, composer, 0);
            } else {
                composer.startReplaceGroup(-1410886631);
            }
            composer.endReplaceGroup();
            LicenseComposables.Text(title, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
    }
}
