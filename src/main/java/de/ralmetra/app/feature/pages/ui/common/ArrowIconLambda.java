/*
 * Draws the arrow icon built by ArrowRightBoldKt, with a test tag of
 * "component_header_action_icon" and the tint stored at construction, when the incoming flags
 * allow it.
 */
package de.ralmetra.app.feature.pages.ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.ralmetra.android.ui.designsystem.icons.ArrowRightBoldKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowIconLambda implements Function2 {
    /**
     * Kept as the raw long form of a Compose color and handed straight to the icon call.
     */
    public final long tint;

    public ArrowIconLambda(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // Example of the gate's inputs: for changed 2 it gets 0 and false, and for changed 3 it
        // gets 1 and true. When it returns false, F is called and nothing is drawn.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            IconKt.b(ArrowRightBoldKt.buildArrowRightBold(), null, ModifierExtKt.testTag(SizeKt.j(Modifier.Companion.a, 14), "component_header_action_icon"), this.tint, composer, 48, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
