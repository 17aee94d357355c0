package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.gms.oss.licenses.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ListTitleTextLambda implements Function2 {
    private final String $title;

    public ListTitleTextLambda(String str) {
        this.$title = str;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        if (composer.p(i & 1, (i & 3) != 2)) {
            String str = this.$title;
            // A null title falls back to the oss_license_title string resource.
            if (str == null) {
                // Each branch calls N with its own number, and both then reach the shared H call
                // below. Any new branch needs the same pairing.
                composer.N(-1410886352);
                str = StringResources_androidKt.c(composer, R.string.oss_license_title);
            } else {
                composer.N(-1410886631);
            }
            composer.H();
            TextKt.b(str, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.F();
        }
    }
}
