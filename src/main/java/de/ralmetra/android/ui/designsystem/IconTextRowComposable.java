/*
 * Replays an IconTextRow call from stored arguments, including an icon, text, two colours,
 * arrangement, alignment, text style and font weight. invoke switches on variant, but case 0 and
 * every other value run the same steps: take the Composer, force bit 0 of the stored change mask,
 * pass it through updateChangedFlags, and call IconTextRowKt.IconTextRow with the same fields in
 * the same order. The result is therefore the same for any variant value.
 */
package de.ralmetra.android.ui.designsystem;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconTextRowComposable implements Function2 {
    /**
     * This selector is read only by the switch in invoke, and every value of it leads to the same
     * call.
     */
    public final int variant;

    /**
     * The constructor sets variant first, but the order has no effect because every field is final
     * and is only read later.
     */
    public IconTextRowComposable(ImageVector icon, String text, Modifier modifier, long iconTint, long textColor, Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, TextStyle textStyle, FontWeight fontWeight, int changed, int defaultsFlags, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.text = text;
        this.modifier = modifier;
        this.iconTint = iconTint;
        this.textColor = textColor;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.textStyle = textStyle;
        this.fontWeight = fontWeight;
        this.changed = changed;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        // Both branches pass icon, text, modifier, colours, layout and style fields unchanged, so
        // a new field must be added to both calls.
        switch(this.variant) {
            case 0:
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Bit 0 is forced on, so a stored 2 becomes 3 before the flag update.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconTextRowKt.IconTextRow(icon, text, modifier, iconTint, textColor, horizontalArrangement, verticalAlignment, textStyle, fontWeight, composer, updatedChanged, this.defaultsFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconTextRowKt.IconTextRow(icon, this.text, this.modifier, this.iconTint, this.textColor, horizontalArrangement, verticalAlignment, textStyle, this.fontWeight, composer, updatedChanged, this.defaultsFlags);
                return Unit.INSTANCE;
        }
    }

    public final ImageVector icon;
    public final String text;
    public final Modifier modifier;
    /**
     * Both colours are kept as raw long values and are forwarded exactly as they were received.
     */
    public final long iconTint;
    public final long textColor;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final TextStyle textStyle;
    public final FontWeight fontWeight;
    public final int changed;
    /**
     * This value goes through as the final argument of IconTextRow in both branches.
     */
    public final int defaultsFlags;
}
