/*
 * Captures the arguments of an outlined icon button call so the call can be run again later
 * through the Function2 interface with a Composer. invoke casts its first argument to Composer and
 * forwards the stored onClick, modifier, both flags, interaction source, shape, dimension and
 * content, unchanged, to IconButtonsKt.RsmOutlinedIconButton.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final float dimension;
    public final ComposableLambdaImpl content;

    /**
     * Stores each value as given, with no validation, so a null in any reference field reaches the
     * button call as is.
     */
    public IconButtonLambda(Function0 onClick, Modifier modifier, boolean firstFlag, boolean secondFlag, MutableInteractionSource mutableInteractionSource, Shape shape, float dimension, ComposableLambdaImpl composableLambdaImpl, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.interactionSource = mutableInteractionSource;
        this.shape = shape;
        this.dimension = dimension;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Number) changed).intValue();
        // The flags argument always comes from the same constant passed through
        // updateChangedFlags, whatever changed value invoke receives.
        IconButtonsKt.RsmOutlinedIconButton(this.onClick, this.modifier, this.firstFlag, this.secondFlag, this.interactionSource, this.shape, this.dimension, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
