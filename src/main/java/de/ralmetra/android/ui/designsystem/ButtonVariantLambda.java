/*
 * Holds the arguments of one RsmButtonCore call, including the composable content lambda, so that
 * call can be replayed with the same inputs when the runtime recomposes its scope. The untyped
 * invoke unboxes the change argument and delegates to the typed invoke, which ignores it and
 * passes the stored flags instead. No default-parameter mask is captured or forwarded, unlike the
 * outlined and text button replays.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs ButtonsKt.RsmButtonCore on recomposition.
public final class ButtonVariantLambda implements Function2 {
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final ButtonColors colors;
    public final Modifier modifier;
    public final Shape shape;
    public final boolean fullWidth;
    public final String testTag;
    /**
     * Composable body passed straight back to RsmButtonCore on every replay.
     */
    public final ComposableLambdaImpl content;

    public ButtonVariantLambda(Function0 onClick, Modifier modifier, boolean enabled, boolean fullWidth, Shape shape,
            ButtonColors colors, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, String testTag, ComposableLambdaImpl content, int changedFlags,
            int changedFlagsHigh) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.testTag = testTag;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts both arguments; a non-Composer or non-Integer value throws ClassCastException.
        this.invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only the low flag word gets bit 0 set, which forces the replayed call to execute rather
        // than skip; for example, stored low flags 0 become 1. The high word goes through
        // updateChangedFlags without that bit.
        ButtonsKt.RsmButtonCore(this.onClick, this.modifier, this.enabled, this.fullWidth, this.shape, this.colors, this.border, this.contentPadding, this.interactionSource, this.testTag, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsHigh));
    }
}
