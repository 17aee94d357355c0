/*
 * Captures the arguments of an HtmlText call, including the onLinkClick callback, and repeats that
 * call with a fresh Composer when invoked, returning Unit. The constructor takes no changed or
 * default mask, so every value handed to HtmlText comes from the ten stored fields.
 */
package de.ralmetra.designsystem.core.atom;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HtmlTextLambda implements Function2 {
    public final long $letterSpacing;
    public final long $lineHeight;
    public final long $linkColor;
    public final int $maxLines;
    public final Modifier $modifier;
    /**
     * Passed on to HtmlText as is; this class never calls it itself.
     */
    public final Function0 $onLinkClick;
    public final boolean $softWrap;
    public final String $text;
    public final TextStyle $textStyle;
    public final long $textColor;

    public HtmlTextLambda(String text, Function0 onLinkClick, Modifier modifier, long textColor, long linkColor, boolean softWrap, long letterSpacing, long lineHeight, TextStyle textStyle, int maxLines) {
        this.$text = text;
        this.$onLinkClick = onLinkClick;
        this.$modifier = modifier;
        this.$textColor = textColor;
        this.$linkColor = linkColor;
        this.$softWrap = softWrap;
        this.$letterSpacing = letterSpacing;
        this.$lineHeight = lineHeight;
        this.$textStyle = textStyle;
        this.$maxLines = maxLines;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is cast to Integer on the next line only to reject null or a wrong
        // type; its value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$maxLines | 1);
        HtmlTextKt.HtmlText(this.$text, this.$onLinkClick, this.$modifier, this.$textColor, this.$linkColor, this.$softWrap, this.$letterSpacing, this.$lineHeight, this.$textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
