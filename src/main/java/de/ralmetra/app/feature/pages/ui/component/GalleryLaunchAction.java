/*
 * Starts a coroutine on the stored scope without waiting for it. The coroutine body is a
 * StageCarousel action object built from the gallery state, the stored item index and the mutable
 * selection state. invoke returns Unit right after handing that action to BuildersKt.c.
 */
package de.ralmetra.app.feature.pages.ui.component;

import androidx.compose.runtime.MutableState;

import de.ralmetra.designsystem.core.molecule.GalleryState;
import de.ralmetra.designsystem.core.molecule.GalleryStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class GalleryLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final GalleryState galleryState;
    public final MutableState selectedState;
    public final int index;

    public GalleryLaunchAction(CoroutineScope scope, GalleryState galleryState, int index, MutableState selectedState) {
        this.scope = scope;
        this.galleryState = galleryState;
        this.index = index;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        GalleryStyle.Flat flatStyle = StageKt.flatStyle;
        // A fresh action object is created on every invoke and given a null continuation, so each
        // call launches its own coroutine.
        StageKt$StageCarousel$4$2$2$1$1$1$1$1 action = new StageKt$StageCarousel$4$2$2$1$1$1$1$1(this.galleryState, index, this.selectedState, null);
        BuildersKt.c(scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
