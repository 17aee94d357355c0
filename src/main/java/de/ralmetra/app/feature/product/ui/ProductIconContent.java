/*
 * Renders one fixed icon per instance as a Function2 over a Composer and an int. Kinds 1 and 2 and
 * any other value take identical branches, each passing InfoCircleKt.getInfoCircle() to IconKt.b.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import de.ralmetra.android.ui.designsystem.icons.InfoCircleKt;
import de.ralmetra.android.ui.designsystem.icons.WarningKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductIconContent implements Function2 {
    /**
     * Kind is fixed at construction, so a given instance draws the same icon on every call.
     */
    public final int kind;

    public ProductIconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 draws the warning image, every other kind the info icon
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Each branch unboxes changedArg and checks its low bits: for 2, p gets 0 and
                    // false; for 3, it gets 1 and true. A false result leads to F() and no icon.
                    int intValue = (Integer) changedArg;
                    if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                        // Only this branch uses ImageKt.b; the other branches pass the info circle
                        // to IconKt.b with 48 and 12.
                        ImageKt.b(WarningKt.getWarning(), null, composer, 124);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                        // This is the same call as in the two branches below. Changing one info
                        // branch but not the others would make kind 1, kind 2 and the remaining
                        // kinds draw differently.
                        IconKt.b(InfoCircleKt.getInfoCircle(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                        IconKt.b(InfoCircleKt.getInfoCircle(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                        IconKt.b(InfoCircleKt.getInfoCircle(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
