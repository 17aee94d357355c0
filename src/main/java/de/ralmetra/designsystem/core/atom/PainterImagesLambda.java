/*
 * Captures the fifteen arguments of an ImageWithPainters call and replays it when invoked with a
 * Composer, returning Unit. The callee takes two change masks plus a default mask, so all three
 * are stored: the first two are rebuilt through updateChangedFlags on each replay, and the default
 * mask is forwarded as given. The placeholder, error and fallback painters and the onStateChange
 * callback are only stored and handed on.
 */
package de.ralmetra.designsystem.core.atom;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PainterImagesLambda implements Function2 {
    public final Alignment $alignment;
    public final float $alpha;
    public final int $changed;
    public final int $changed1;
    public final String $contentDescription;
    public final ContentScale $contentScale;
    public final int $default;
    public final Painter $errorPainter;
    public final Painter $fallbackPainter;
    public final int $filterQuality;
    public final Modifier $modifier;
    public final Function1 $onStateChange;
    public final Painter $placeholderPainter;
    public final int $tintColor;
    public final Uri $uri;

    public PainterImagesLambda(Uri uri, String contentDescription, Modifier modifier, Painter placeholderPainter, Painter errorPainter, Painter fallbackPainter, int tintColor, Function1 onStateChange, Alignment alignment, ContentScale contentScale, float alpha, int filterQuality, int changed, int changed1, int defaultFlags) {
        this.$uri = uri;
        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.$placeholderPainter = placeholderPainter;
        this.$errorPainter = errorPainter;
        this.$fallbackPainter = fallbackPainter;
        this.$tintColor = tintColor;
        this.$onStateChange = onStateChange;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = alpha;
        this.$filterQuality = filterQuality;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is only cast to Integer on the next line; null or another type throws,
        // and the value is not read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first mask gets bit 0 set, so for example a stored 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // The second mask is rebuilt without that bit, so a stored 4 stays 4 going into
        // updateChangedFlags.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        ImagesKt.ImageWithPainters(this.$uri, this.$contentDescription, this.$modifier, this.$placeholderPainter, this.$errorPainter, this.$fallbackPainter, this.$tintColor, this.$onStateChange, this.$alignment, this.$contentScale, this.$alpha, this.$filterQuality, composer, changed, changed1, this.$default);
        return Unit.INSTANCE;
    }
}
