/*
 * Two-argument composable function that takes a Composer and a changed mask, with its behavior
 * picked by the constructor that built it. The constructor taking a Pill sets variant 1, which
 * lays out a column holding the pill's image, a placeholder or nothing, followed by the pill's
 * label. The constructor taking a content lambda sets variant 0, which hands the flag and the
 * content to LoadingOverlay. The fields captured and flag are shared by both variants, so each
 * means something different depending on variant.
 */
package de.ralmetra.app.android.ui.orderhistory;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import de.ralmetra.android.toolbox.models.graphics.Image;
import de.ralmetra.android.ui.designsystem.RsmColorKt;
import de.ralmetra.app.android.R;
import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.common.AnimatedImageKt;
import de.ralmetra.app.feature.pages.ui.component.NavigationPillKt;

import io.ktor.http.Url;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationPillComposable implements Function2 {
    /**
     * Set only by the constructors, 1 for the pill form and 0 for the loading-overlay form; invoke
     * casts captured on this basis.
     */
    public final int variant;
    public final Object captured;
    /**
     * In the pill form, whether to draw the placeholder when the pill has no image; in the overlay
     * form, the loading flag.
     */
    public final boolean flag;

    public NavigationPillComposable(PageComponent.NavigationPillCarousel.Pill pill, boolean showPlaceholder) {
        this.variant = 1;
        this.captured = pill;
        this.flag = showPlaceholder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object captured = this.captured;
        // Variant 0 renders the loading overlay, variant 1 a navigation pill
        switch (variant) {
            case 0:
                // The mask given to LoadingOverlay is built from the constant 49, not from the
                // incoming arguments.
                OrderHistoryScreenKt.LoadingOverlay(flag, (ComposableLambdaImpl) captured, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            default:
                PageComponent.NavigationPillCarousel.Pill pill = (PageComponent.NavigationPillCarousel.Pill) captured;
                Composer composer = (Composer) obj;
                // The second argument must be the boxed changed mask, or this cast fails.
                int changedFlags = (Integer) obj2;
                float pillSize = NavigationPillKt.pillSize;
                // The body runs when the two low bits of the mask are not 2, or when shouldExecute
                // still asks for it; otherwise skipToGroupEnd keeps the previous output. For
                // example, a mask of 6 gives 6 & 3 = 2, so the first argument is false.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0);
                    int keyHash = Long.hashCode(composer.l());
                    PersistentCompositionLocalMap localMap = composer.n();
                    Modifier.Companion companion = Modifier.Companion.a;
                    Modifier materializedModifier = ComposedModifierKt.d(composer, companion);
                    ComposeUiNode.k0.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.b;
                    if (composer.j() == null) {
                        ComposablesKt.a();
                        throw null;
                    }
                    composer.D();
                    if (composer.f()) {
                        composer.E(nodeFactory);
                    } else {
                        composer.o();
                    }
                    Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
                    Updater.d(composer, localMap, ComposeUiNode.Companion.e);
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.g);
                    Updater.c(composer, ComposeUiNode.Companion.h);
                    Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d);
                    Image image = pill.image;
                    ContentScale contentScale = ContentScale.Companion.a;
                    // Three cases follow: an image is drawn with AnimatedImage, a missing image
                    // with flag true shows the placeholder drawable, and a missing image with flag
                    // false draws nothing before the label.
                    if (image != null) {
                        composer.N(552072403);
                        Url url = image.url;
                        String title = image.title;
                        Painter placeholder = PainterResources_androidKt.a(composer, R.drawable.rsm_ic_placeholder);
                        Float aspectRatio = image.aspectRatio;
                        // A null image.aspectRatio falls back to 2.0f, the same ratio the
                        // placeholder branch uses; rsm_ic_placeholder is also handed to
                        // AnimatedImage as its placeholder painter.
                        AnimatedImageKt.AnimatedImage(url, AspectRatioKt.a(companion, aspectRatio != null ? aspectRatio.floatValue() : 2.0f), title, contentScale, placeholder, composer, 265216, 16);
                        composer.H();
                    } else if (flag) {
                        composer.N(552418580);
                        ImageKt.a(PainterResources_androidKt.a(composer, R.drawable.rsm_ic_placeholder), null, AspectRatioKt.a(companion, 2.0f), null, contentScale, 0.0f, null, composer, 25016, 104);
                        composer.H();
                    } else {
                        // The third branch calls composer.N and composer.H with its own key but
                        // draws nothing.
                        composer.N(552636014);
                        composer.H();
                    }
                    // The label is drawn in every case that gets past shouldExecute, after the
                    // image step, with PaddingKt.f given 12 and the text color converted from
                    // pill.style.textColor by RsmColorKt.toColor.
                    TextKt.b(pill.label, PaddingKt.f(companion, 12), RsmColorKt.toColor(pill.style.textColor), 0L, null, FontWeight.g, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 1572912, 24960, 241592);
                    composer.r();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Builds the loading-overlay form: isLoading goes into flag, content into captured, and
     * variant is 0.
     */
    public NavigationPillComposable(boolean isLoading, ComposableLambdaImpl content, int flags) {
        this.variant = 0;
        this.flag = isLoading;
        this.captured = content;
    }
}
