/*
 * Stores the arguments of one DecorativeInfoHeaderKt.DecorativeInfoHeader call and replays that
 * call with the Composer given to invoke, ignoring invoke's second argument and returning Unit.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorativeInfoHeaderLambda implements Function2 {

    public final int changed;

    public final int changed1;

    public final Modifier modifier;
    public final String text;
    public final TextStyle textStyle;

    public DecorativeInfoHeaderLambda(String text, TextStyle textStyle, Modifier modifier, int changed,
            int changed1) {
        this.text = text;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // OR-ing 1 sets the lowest bit of changed before updateChangedFlags, so the replayed call
        // is asked to run rather than skip; changed1 is passed on untouched.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DecorativeInfoHeaderKt.DecorativeInfoHeader(text, textStyle, modifier, composer, updatedChanged, changed1);
        return Unit.INSTANCE;
    }
}
