/*
 * Captures every argument of one RsmImage call, together with the Compose change and default
 * bitmasks, so the runtime can run that call again when its scope is recomposed. The runtime calls
 * invoke with a composer and an int. invoke recomputes the change masks from the stored ones,
 * calls RsmImage with the stored arguments and the new composer, and returns Unit. All fields are
 * final, so repeated invocations replay the same arguments.
 */
package app.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import de.ralmetra.android.ui.images.ui.RsmImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls RsmImage again with the captured arguments.
public final class RsmImageComposable implements Function2 {
    public final double aspectRatio;
    public final float alpha;
    public final Alignment alignment;
    public final boolean clipToBounds;
    public final ContentScale contentScale;
    public final String contentDescription;
    public final Painter errorPainter;
    public final int filterFlags;
    public final Painter placeholder;
    public final Painter fallbackPainter;
    public final Modifier modifier;
    public final Function1 onError;
    public final Function1 onLoading;
    public final Object model;
    /**
     * Both change masks and the default mask come from the original call and are replayed on every
     * invoke.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * Parameter order follows the order in which invoke passes the values on to RsmImage.
     */
    public RsmImageComposable(Object model, String contentDescription, double aspectRatio, Modifier modifier, Painter placeholder, Painter errorPainter, Painter fallbackPainter, Function1 onLoading, Function1 onError, Alignment alignment, ContentScale contentScale, float alpha, int filterFlags, boolean clipToBounds, int changed, int changed1, int defaultMask) {
        this.model = model;
        this.contentDescription = contentDescription;
        this.aspectRatio = aspectRatio;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.errorPainter = errorPainter;
        this.fallbackPainter = fallbackPainter;
        this.onLoading = onLoading;
        this.onError = onError;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.filterFlags = filterFlags;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // Only the first mask gets its lowest bit set before going through updateChangedFlags. The
        // second mask goes through as stored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1Flags = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        RsmImageKt.RsmImage(this.model, this.contentDescription, this.aspectRatio, this.modifier, this.placeholder, this.errorPainter, this.fallbackPainter, this.onLoading, this.onError, this.alignment, this.contentScale, this.alpha, this.filterFlags, this.clipToBounds, composer, changedFlags, changed1Flags, this.defaultMask);
        return Unit.INSTANCE;
    }
}
