package com.google.android.gms.oss.licenses.v2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.google.android.gms.oss.licenses.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the back arrow for the detail screen, with the back_button_content_description text.
 * DetailBackIconHolder holds it.
 */
final class DetailBackIconContent implements Function2 {
    static final DetailBackIconContent INSTANCE = new DetailBackIconContent();

    private DetailBackIconContent() {
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int i) {
        // The field is assigned in a static block and is not a constant, so this read initializes
        // DetailBackIconHolder if needed.
        int stabilityFlag = DetailBackIconHolder.STABILITY_FLAG;
        if (composer.p(i & 1, (i & 3) != 2)) {
            IconKt.b(ArrowBackKt.a(), StringResources_androidKt.c(composer, R.string.back_button_content_description), null, 0L, composer, 0, 12);
        } else {
            composer.F();
        }
    }
}
