/*
 * Captures the arguments of an ExternalLink call and, when invoked with a Composer, repeats that
 * call with the same text, URI, modifier, colour, content description and style, returning Unit.
 */
package de.ralmetra.designsystem.core.atom;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExternalLinkLambda implements Function2 {
    public final long $color;
    public final String $contentDescription;
    public final Modifier $modifier;
    public final String $text;
    public final TextStyle $textStyle;
    public final Uri $uri;

    public ExternalLinkLambda(String text, Uri uri, Modifier modifier, long color, String contentDescription, TextStyle textStyle, int changed) {
        this.$text = text;
        this.$uri = uri;
        this.$modifier = modifier;
        this.$color = color;
        this.$contentDescription = contentDescription;
        this.$textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is only checked to be an Integer. The flags passed on come from
        // updateChangedFlags(1), not from the constructor's changed value, which is not stored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ExternalLinkKt.ExternalLink(this.$text, this.$uri, this.$modifier, this.$color, this.$contentDescription, this.$textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
