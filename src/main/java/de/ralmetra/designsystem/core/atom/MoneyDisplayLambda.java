/*
 * Lets a recompose pass re-run MoneyDisplay with the exact arguments of the earlier call, by
 * storing them in final fields and forwarding them from invoke. Both masks are kept: $changed
 * serves as the basis for fresh change flags, and $default is passed as given, so the callee
 * decides again which parameters take their default values.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import de.ralmetra.app.android.models.shared.MonetaryAmount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the MoneyDisplay call with the captured amount, colour, font settings and the caller's
 * changed and default flags.
 */
public final class MoneyDisplayLambda implements Function2 {
    public final MonetaryAmount $amount;
    public final int $changed;
    public final int $default;
    public final long $fontSize;
    public final long $lineHeight;
    public final FontWeight $fontWeight;
    public final int $overflow;
    public final Modifier $modifier;
    public final long $textColor;
    public final TextStyle $textStyle;

    public MoneyDisplayLambda(MonetaryAmount amount, Modifier modifier, long textColor, long fontSize, FontWeight fontWeight, long lineHeight, int overflow, TextStyle textStyle, int changed, int defaultFlags) {
        this.$amount = amount;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$fontSize = fontSize;
        this.$fontWeight = fontWeight;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$textStyle = textStyle;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The next line casts the mask argument to Integer, throwing on null or another type; the
        // value is then dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored mask is set before updateChangedFlags, so for example a stored 16
        // becomes 17.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // $default goes last and unmodified, matching the position of the default mask in
        // MoneyDisplay's parameter list.
        MoneyDisplayKt.MoneyDisplay(this.$amount, this.$modifier, this.$textColor, this.$fontSize, this.$fontWeight, this.$lineHeight, this.$overflow, this.$textStyle, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
