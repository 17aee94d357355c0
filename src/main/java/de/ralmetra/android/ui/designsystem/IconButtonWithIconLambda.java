/*
 * Captures the twelve constructor arguments of a filled icon button call, among them the icon,
 * label, three flags, two dimensions and an interaction source, so the call can be run again
 * through Function2 with a new Composer. invoke forwards them in constructor order to
 * IconButtonsKt.RsmFilledIconButton, inserts the Composer before the flags and returns Unit.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonWithIconLambda implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final boolean firstFlag;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Shape shape;
    public final float firstDimension;
    public final float secondDimension;
    public final MutableInteractionSource interactionSource;
    /**
     * Flags are fixed at construction and reused on every invoke instead of being taken from the
     * changed argument.
     */
    public final int changedFlags;

    public IconButtonWithIconLambda(ImageVector imageVector, String label, boolean firstFlag, Function0 onClick, Modifier modifier, boolean secondFlag, boolean thirdFlag, Shape shape, float firstDimension, float secondDimension, MutableInteractionSource mutableInteractionSource, int changedFlags) {
        this.icon = imageVector;
        this.label = label;
        this.firstFlag = firstFlag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.shape = shape;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.interactionSource = mutableInteractionSource;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Number) changed).intValue();
        // Sends changedFlags with the lowest bit forced on before updateChangedFlags; for example,
        // 6 becomes 7 and 7 stays 7.
        IconButtonsKt.RsmFilledIconButton(this.icon, this.label, this.firstFlag, this.onClick, this.modifier, this.secondFlag, this.thirdFlag, this.shape, this.firstDimension, this.secondDimension, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
