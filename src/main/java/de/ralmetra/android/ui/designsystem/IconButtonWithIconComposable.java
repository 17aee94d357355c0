/*
 * Replays a VectorIconButton call using the icon, the content description, the click action, the
 * alpha and the other arguments captured when the object was built. invoke takes only the Composer
 * from its caller. It forces bit 0 of the stored change mask and runs the mask through
 * updateChangedFlags. It then calls IconButtonsKt.VectorIconButton with the stored values in
 * constructor order, so all replays draw with identical inputs.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonWithIconComposable implements Function2 {

    public IconButtonWithIconComposable(ImageVector icon, String contentDescription, Function0 onClick, Modifier modifier, boolean enabled, boolean loading, float alpha, MutableInteractionSource interactionSource, int changed, int defaultsFlags) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.alpha = alpha;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer argument matters here; the boxed int is unboxed and then dropped.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // With a stored mask of 0 this yields 1, so bit 0 is set no matter what the original call
        // passed.
        int forcedChanged = this.changed | 1;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(forcedChanged);
        IconButtonsKt.VectorIconButton(this.icon, this.contentDescription, this.onClick, this.modifier, this.enabled, this.loading, this.alpha, this.interactionSource, composer, updatedChanged, this.defaultsFlags);
        return Unit.INSTANCE;
    }

    public final ImageVector icon;
    public final String contentDescription;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    /**
     * The alpha is stored as a raw float and passed on as it is; this class applies no range
     * check.
     */
    public final float alpha;
    public final MutableInteractionSource interactionSource;
    /**
     * This mask is recorded once at construction, so later replays cannot change it.
     */
    public final int changed;
    public final int defaultsFlags;
}
