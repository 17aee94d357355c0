/*
 * Captures the thirteen text arguments of an RsmText call, from text and modifier through
 * auto-size, plus its default mask, and repeats that call when invoked with a Composer, returning
 * Unit. The default mask is forwarded untouched, so RsmText resolves the same defaulted parameters
 * again, while the change flags are rebuilt.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RsmTextLambda implements Function2 {
    public final TextAutoSize $autoSize;
    public final long $color;
    /**
     * Default mask from the caller; invoke passes it as RsmText's last argument without change.
     */
    public final int $default;
    public final long $fontSize;
    public final long $letterSpacing;
    public final long $lineHeight;
    public final int $maxLines;
    public final int $minLines;
    public final Modifier $modifier;
    public final int $overflow;
    public final boolean $softWrap;
    public final String $text;
    public final TextAlign $textAlign;
    public final TextStyle $textStyle;

    public RsmTextLambda(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle textStyle, TextAutoSize autoSize, int changed, int defaultFlags) {
        this.$text = text;
        this.$modifier = modifier;
        this.$color = color;
        this.$fontSize = fontSize;
        this.$letterSpacing = letterSpacing;
        this.$textAlign = textAlign;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$softWrap = softWrap;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$textStyle = textStyle;
        this.$autoSize = autoSize;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is cast to Integer next, rejecting null or another type, and is then
        // dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Unlike the default mask, the constructor's changed value is not stored, so the flags are
        // built from 1 alone.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RsmTextKt.RsmText(this.$text, this.$modifier, this.$color, this.$fontSize, this.$letterSpacing, this.$textAlign, this.$lineHeight, this.$overflow, this.$softWrap, this.$maxLines, this.$minLines, this.$textStyle, this.$autoSize, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
