/*
 * Holds the full argument list of one RsmCard call so the card can be recomposed later with the
 * same inputs. The stored arguments include the modifier, the click action, the enabled and
 * clickable flags, the shape, the colours, the elevation, the border, the interaction source and
 * the content lambda. invoke takes the Composer from its caller, forces bit 0 of the stored change
 * mask, and updates it through updateChangedFlags. It then calls RsmCardKt.RsmCard with the fields
 * in constructor order, so the argument order here must match RsmCard's parameter order exactly.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RsmCardComposable implements Function2 {

    public RsmCardComposable(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, RsmCardColors colors, RsmCardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, boolean clickable, ComposableLambdaImpl content, int changed, int defaultsFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.clickable = clickable;
        this.content = content;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The boxed int argument is unboxed only for its type; the stored mask is what the call
        // uses.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Setting bit 0 turns a stored 8 into 9 before the runtime's flag update.
        int forcedChanged = this.changed | 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(forcedChanged);
        // enabled and clickable are stored separately and are both passed through unchanged, so
        // this class never combines them.
        RsmCardKt.RsmCard(this.modifier, this.onClick, this.enabled, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.clickable, this.content, composer, updatedChanged, this.defaultsFlags);
        return Unit.INSTANCE;
    }

    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Shape shape;
    public final RsmCardColors colors;
    public final RsmCardElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    public final boolean clickable;
    /**
     * The card body is kept as a composable lambda and is handed to RsmCard unchanged on each
     * replay.
     */
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaultsFlags;
}
