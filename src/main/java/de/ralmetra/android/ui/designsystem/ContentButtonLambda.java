/*
 * Replays one RsmSelectableButtonCore call with the arguments it was first made with, including
 * the selected state and the composable content. The runtime invokes it through the untyped
 * Function2 entry, which unboxes the flag and calls the typed invoke. That method disregards the
 * passed flag and forwards the stored low and high change words, forcing the low one. No
 * default-parameter mask is passed.
 */
package de.ralmetra.android.ui.designsystem;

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

// Restart lambda that re-runs ButtonsKt.RsmSelectableButtonCore on recomposition.
public final class ContentButtonLambda implements Function2 {
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final ButtonColors colors;
    public final Modifier modifier;
    public final Shape shape;
    public final boolean fullWidth;
    /**
     * Captured selection state, forwarded to RsmSelectableButtonCore between fullWidth and shape.
     */
    public final boolean selected;
    public final PaddingValues contentPadding;
    public final String testTag;
    public final ComposableLambdaImpl content;

    public ContentButtonLambda(Function0 onClick, Modifier modifier, boolean enabled, boolean fullWidth,
            boolean selected, Shape shape, ButtonColors colors, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, String testTag, ComposableLambdaImpl content, int changedFlags,
            int changedFlagsHigh) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.testTag = testTag;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxing throws ClassCastException if the second argument is not an Integer.
        this.invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 is OR-ed into the stored low flags to force re-execution; for example, 8 becomes 9
        // before updateChangedFlags. changedFlagsHigh passes through without it.
        ButtonsKt.RsmSelectableButtonCore(this.onClick, this.modifier, this.enabled, this.fullWidth, this.selected, this.shape, this.colors, this.contentPadding, this.interactionSource, this.testTag, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsHigh));
    }
}
