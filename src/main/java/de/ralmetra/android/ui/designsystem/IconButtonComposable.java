/*
 * Packages every argument of one IconButton call so that Compose can replay the call later as a
 * function of a Composer and a change mask. The constructor stores the values in final fields, and
 * invoke passes them back to IconButtonsKt.IconButton in the same order. Only the Composer comes
 * from the caller, so each replay reuses the values captured at construction.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {

    public IconButtonComposable(Function0 onClick, Modifier modifier, boolean enabled, boolean loading, MutableInteractionSource interactionSource, ComposableLambdaImpl content, int changed, int defaultsFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast and unboxed, so a non-Integer throws ClassCastException, but
        // its value is never read.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The stored mask is used instead, with bit 0 forced on, so a stored 4 becomes 5 before
        // updateChangedFlags adjusts it.
        int forcedChanged = this.changed | 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(forcedChanged);
        IconButtonsKt.IconButton(this.onClick, this.modifier, this.enabled, this.loading, this.interactionSource, this.content, composer, updatedChanged, this.defaultsFlags);
        return Unit.INSTANCE;
    }

    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final MutableInteractionSource interactionSource;
    public final ComposableLambdaImpl content;
    /**
     * This is the change mask from the original call, and every replay starts from it.
     */
    public final int changed;
    /**
     * It is handed on unchanged as the last argument of every replay.
     */
    public final int defaultsFlags;
}
