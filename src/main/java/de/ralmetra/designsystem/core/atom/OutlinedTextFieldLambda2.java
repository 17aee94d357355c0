/*
 * Supplies a composable content block that calls OutlinedTextFieldDefaults.a.a with the stored
 * enabled flag, interaction source, colours and shape whenever the composer does not skip it, and
 * returns Unit.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldLambda2 implements Function2 {
    public final boolean $enabled;
    public final TextFieldColors $colors;
    public final MutableInteractionSource $interactionSource;
    public final Shape $shape;

    public OutlinedTextFieldLambda2(boolean enabled, MutableInteractionSource interactionSource, TextFieldColors colors, Shape shape) {
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$shape = shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The first argument is false only when the low two bits of the mask equal 2: a mask of 2
        // gives 2 & 3 = 2, while a mask of 3 gives 3. Bit 0 of the mask goes along as the second
        // argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            OutlinedTextFieldDefaults.a.a(this.$enabled, this.$interactionSource, null, this.$colors, this.$shape, 0.0f, 0.0f, composer, 100663296, 200);
        } else {
            // When skipping, the composer jumps past the group so its recorded state stays
            // aligned.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
