/*
 * Captures the arguments of a PdfFromFileDescriptor call and repeats that call when invoked with a
 * Composer, returning Unit. These include a ParcelFileDescriptor, a coroutine dispatcher, loading,
 * error and per-page content lambdas, and a ScrollState. Two change masks are kept because the
 * callee takes two, and there is no default mask here. The descriptor and the other objects are
 * stored as references, so the replay hands PdfFromFileDescriptor the same instances as the first
 * call.
 */
package de.ralmetra.designsystem.core.atom;

import android.os.ParcelFileDescriptor;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PdfFileLambda implements Function2 {
    public final long $backgroundColor;
    public final int $changed;
    public final int $changed1;
    public final PaddingValuesImpl $contentPadding;
    public final CoroutineDispatcher $dispatcher;
    public final Function2 $errorContent;
    public final ParcelFileDescriptor $fileDescriptor;
    public final Function2 $loadingContent;
    public final Modifier $modifier;
    public final long $pageColor;
    public final Function3 $pageContent;
    public final ScrollState $scrollState;
    public final float $spacing;

    public PdfFileLambda(ParcelFileDescriptor fileDescriptor, Modifier modifier, PaddingValuesImpl contentPadding, CoroutineDispatcher dispatcher, Function2 loadingContent, Function2 errorContent, long backgroundColor, long pageColor, float spacing, Function3 pageContent, ScrollState scrollState, int changed, int changed1) {
        this.$fileDescriptor = fileDescriptor;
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
        this.$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The next line only casts the mask argument to Integer, so null or another type throws;
        // its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the first mask alone, so a stored 8 enters updateChangedFlags as 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second mask is rebuilt with no change other than what updateChangedFlags itself
        // applies.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        PdfKt.PdfFromFileDescriptor(this.$fileDescriptor, this.$modifier, this.$contentPadding, this.$dispatcher, this.$loadingContent, this.$errorContent, this.$backgroundColor, this.$pageColor, this.$spacing, this.$pageContent, this.$scrollState, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
