/*
 * Captures the arguments of an ImageWithPlaceholder call and repeats that call when invoked with a
 * Composer, returning Unit. The placeholder is itself a Function2 and onStateChange is a
 * Function1; both are handed on unchanged, so this class only stores and forwards them.
 */
package de.ralmetra.designsystem.core.atom;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImagesLambda implements Function2 {
    public final Alignment $alignment;
    public final float $alpha;
    public final String $contentDescription;
    public final ContentScale $contentScale;
    public final int $errorResId;
    public final Modifier $modifier;
    public final Function1 $onStateChange;
    public final Function2 $placeholder;
    public final String $title;
    public final int $tintColor;
    public final Uri $uri;

    public ImagesLambda(Uri uri, String contentDescription, String title, Modifier modifier, Function2 placeholder, int errorResId, Function1 onStateChange, Alignment alignment, ContentScale contentScale, float alpha, int tintColor, int changed) {
        this.$uri = uri;
        this.$contentDescription = contentDescription;
        this.$title = title;
        this.$modifier = modifier;
        this.$placeholder = placeholder;
        this.$errorResId = errorResId;
        this.$onStateChange = onStateChange;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = alpha;
        this.$tintColor = tintColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The mask argument is cast to Integer next only so that null or a non-Integer fails here;
        // its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are built from 1 alone. The constructor's changed parameter is not kept, so every
        // replay passes updateChangedFlags(1) whatever the first call's mask was.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ImagesKt.ImageWithPlaceholder(this.$uri, this.$contentDescription, this.$title, this.$modifier, this.$placeholder, this.$errorResId, this.$onStateChange, this.$alignment, this.$contentScale, this.$alpha, this.$tintColor, composer, changed);
        return Unit.INSTANCE;
    }
}
