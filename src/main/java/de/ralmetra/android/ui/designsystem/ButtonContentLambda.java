/*
 * Captures every argument of one RsmOutlinedButton call so the Compose runtime can replay that
 * exact call when its scope is invalidated. The runtime calls the two-argument invoke with a
 * Composer and a boxed int. That bridge unboxes the int and delegates to the typed invoke. The
 * typed invoke passes the stored arguments back unchanged, together with adjusted change flags and
 * the original default mask.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-runs ButtonsKt.RsmOutlinedButton on recomposition.
public final class ButtonContentLambda implements Function2 {
    /**
     * Low word of the caller's change bitmask for the parameters. It is reused on each replay,
     * because the typed invoke ignores the runtime's own changed argument.
     */
    public final int changedFlags;
    public final int changedFlagsHigh;
    /**
     * Bitmask of which parameters took their default values, forwarded untouched on every replay.
     */
    public final int defaultFlags;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final String title;
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final ButtonColors colors;
    public final Modifier modifier;
    public final Shape shape;
    public final Function2 content;
    public final boolean fullWidth;
    public final String testTag;

    public ButtonContentLambda(String title, Function0 onClick, Modifier modifier, Function2 content, boolean enabled,
            boolean fullWidth, Shape shape, ButtonColors colors, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, String testTag, int changedFlags, int changedFlagsHigh,
            int defaultFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.shape = shape;
        this.colors = colors;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.testTag = testTag;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Integer second argument throws ClassCastException here; Unit is returned as the
        // Kotlin result.
        this.invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Setting bit 0 marks the replayed call as forced, so the button body runs again instead
        // of being skipped; for example, stored flags 6 become 7 before updateChangedFlags. The
        // high word gets no such bit and is passed on as stored.
        int dirty = this.changedFlags | 1;
        int dirtyHigh = this.changedFlagsHigh;
        ButtonsKt.RsmOutlinedButton(this.title, this.onClick, this.modifier, this.content, this.enabled, this.fullWidth, this.shape, this.colors, this.border, this.contentPadding, this.interactionSource, this.testTag, composer, RecomposeScopeImplKt.updateChangedFlags(dirty), RecomposeScopeImplKt.updateChangedFlags(dirtyHigh), this.defaultFlags);
    }
}
