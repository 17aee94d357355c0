/*
 * Captures the arguments of a PdfFromUri call, a Uri plus the same layout, dispatcher,
 * content-lambda and scroll settings, and repeats that call when invoked with a Composer,
 * returning Unit. Only one change mask is stored, matching the one mask PdfFromUri receives. The
 * objects are kept as references, so the replay reuses the same ScrollState and lambdas.
 */
package de.ralmetra.designsystem.core.atom;

import android.net.Uri;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PdfLambda implements Function2 {
    public final long $backgroundColor;
    public final int $changed;
    public final PaddingValuesImpl $contentPadding;
    public final CoroutineDispatcher $dispatcher;
    public final Function2 $errorContent;
    public final Function2 $loadingContent;
    public final Modifier $modifier;
    public final long $pageColor;
    public final Function3 $pageContent;
    public final ScrollState $scrollState;
    public final float $spacing;
    public final Uri $uri;

    public PdfLambda(Uri uri, Modifier modifier, PaddingValuesImpl contentPadding, CoroutineDispatcher dispatcher, Function2 loadingContent, Function2 errorContent, long backgroundColor, long pageColor, float spacing, Function3 pageContent, ScrollState scrollState, int changed) {
        this.$uri = uri;
        this.$modifier = modifier;
        this.$contentPadding = contentPadding;
        this.$dispatcher = dispatcher;
        this.$loadingContent = loadingContent;
        this.$errorContent = errorContent;
        this.$backgroundColor = backgroundColor;
        this.$pageColor = pageColor;
        this.$spacing = spacing;
        this.$pageContent = pageContent;
        this.$scrollState = scrollState;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is cast to Integer next, which throws on null or a non-Integer; its
        // value is then ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored mask before updateChangedFlags, so a stored 0 becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Arguments go in constructor order, with the composer and mask last.
        PdfKt.PdfFromUri(this.$uri, this.$modifier, this.$contentPadding, this.$dispatcher, this.$loadingContent, this.$errorContent, this.$backgroundColor, this.$pageColor, this.$spacing, this.$pageContent, this.$scrollState, composer, changed);
        return Unit.INSTANCE;
    }
}
