/*
 * Captures the arguments of one Flag call and replays them through FlagKt.Flag when invoked with a
 * Composer, recomputing the changed flags from the stored value and passing defaults unchanged as
 * the last argument.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContent implements Function2 {
    public final String text;
    public final String secondaryText;
    public final Modifier modifier;
    public final Object icon;
    public final long textColor;
    public final long backgroundColor;
    public final TextStyle textStyle;
    public final int changed;
    public final int defaults;

    public FlagContent(String text, String secondaryText, Modifier modifier, Object icon, long textColor, long backgroundColor, TextStyle textStyle, int changed, int defaults) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.modifier = modifier;
        this.icon = icon;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the lowest bit is forced on; the rest of changed passes through updateChangedFlags
        // as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The call passes backgroundColor before textColor, the reverse of the constructor's
        // order; keep this order when editing, since both are long and a swap would still compile.
        FlagKt.Flag(this.text, this.secondaryText, this.modifier, this.icon, this.backgroundColor, this.textColor, this.textStyle, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
