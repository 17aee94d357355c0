/*
 * Replays an ImageGrid call. The constructor stores the image list, modifier, label and subtitle
 * text, text style, shape, two spacing values, content padding and content lambda, and invoke
 * casts its first argument to Composer and passes them all to ImageGrid in that order, ignoring
 * its second argument. The change mask given to ImageGrid is a constant, not a stored value.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ImageGridLambda implements Function2 {
    public final int mode;

    /**
     * Held as an ImmutableList and handed to ImageGrid as the same reference on every invoke.
     */
    public final ImmutableList images;
    public final Modifier modifier;
    public final String label;

    public final TextStyle textStyle;
    public final Shape shape;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final PaddingValues contentPadding;
    public final String subtitle;
    public final ComposableLambdaImpl content;

    public ImageGridLambda(ImmutableList images, Modifier modifier, String label, TextStyle textStyle,
                           Shape shape, float horizontalSpacing, float verticalSpacing, PaddingValues contentPadding,
                           String subtitle, ComposableLambdaImpl content, int changed, int mode) {
        this.mode = mode;
        this.images = images;
        this.modifier = modifier;
        this.label = label;
        this.textStyle = textStyle;
        this.shape = shape;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.contentPadding = contentPadding;
        this.subtitle = subtitle;
        this.content = content;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // 0 takes the first branch; every other value, negative ones included, falls to the
        // default branch.
        switch (mode) {
        case 0: {
            // The first argument must be a Composer; any other type makes this cast throw
            // ClassCastException before ImageGrid runs.
            Composer composer = (Composer) value;

            // fixed changed flags for the restarted group
            ImageGridKt.ImageGrid(
                    images,
                    modifier,
                    label,
                    textStyle,
                    shape,
                    horizontalSpacing,
                    verticalSpacing,
                    contentPadding,
                    subtitle,
                    content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(806903857));
        }
            break;
        default: {
            Composer composer = (Composer) value;

            // This branch passes the same fields in the same order, with the same constant mask,
            // as branch 0.
            ImageGridKt.ImageGrid(
                    images,
                    modifier,
                    label,
                    textStyle,
                    shape,
                    horizontalSpacing,
                    verticalSpacing,
                    contentPadding,
                    subtitle,
                    content,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(806903857));
        }
            break;
        }
        return Unit.INSTANCE;
    }
}
