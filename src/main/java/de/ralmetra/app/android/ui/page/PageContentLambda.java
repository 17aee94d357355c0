/*
 * Holds the arguments of one composable call so Compose can run it again when its scope
 * recomposes: kind 0 replays AppPageScreen and kind 1 replays BannerGallery. Each constructor
 * fixes the kind and stores its arguments in shared Object-typed fields, and invoke casts them
 * back. The meaning of each field therefore depends on which constructor ran.
 */
package de.ralmetra.app.android.ui.page;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.feature.pages.ui.BasePageViewModel;
import de.ralmetra.designsystem.core.organsim.BannerGalleryKt;
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class PageContentLambda implements Function2 {

    public final int kind;

    public final Object firstValue;

    public final Object secondValue;

    public final Function function;

    public final Modifier modifier;

    public final Object thirdValue;

    public final Object fourthValue;

    /**
     * Kind 0 stores the changed flags here; kind 1 stores an extra int argument for the gallery.
     */
    public final int firstInt;

    /**
     * Kind 0 stores the default-argument mask here; kind 1 stores the changed flags.
     */
    public final int secondInt;

    public PageContentLambda(BasePageViewModel basePageViewModel, DeeplinkHandler deeplinkHandler, Function0 function0, Modifier modifier, ScrollState scrollState, ComposableLambdaImpl composableLambdaImpl, int i2, int i3) {
        this.kind = 0;
        this.firstValue = basePageViewModel;
        this.secondValue = deeplinkHandler;
        this.function = function0;
        this.modifier = modifier;
        this.thirdValue = scrollState;
        this.fourthValue = composableLambdaImpl;
        this.firstInt = i2;
        this.secondInt = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Setting bit 0 of the stored flags marks the call as forced so the replay is not
                // skipped; stored flags of 6 become 7 before updateChangedFlags processes them.
                // The default mask in secondInt passes unchanged.
                AppPageScreenKt.AppPageScreen((BasePageViewModel) this.firstValue, (DeeplinkHandler) this.secondValue, (Function0) this.function, this.modifier, (ScrollState) this.thirdValue, (ComposableLambdaImpl) this.fourthValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // Here the gallery's own int argument passes unchanged, and only the flags in
                // secondInt get bit 0 set.
                BannerGalleryKt.BannerGallery((String) this.firstValue, (ImmutableList) this.secondValue, (Function1) this.function, (Function1) this.thirdValue, this.modifier, (BannerGalleryTrackingBehavior) this.fourthValue, this.firstInt, composer2, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return unit;
        }
    }

    public PageContentLambda(String str, ImmutableList immutableList, Function1 function1, Function1 function12, Modifier modifier, BannerGalleryTrackingBehavior bannerGalleryTrackingBehavior, int i2, int i3) {
        this.kind = 1;
        this.firstValue = str;
        this.secondValue = immutableList;
        this.function = function1;
        this.thirdValue = function12;
        this.modifier = modifier;
        this.fourthValue = bannerGalleryTrackingBehavior;
        this.firstInt = i2;
        this.secondInt = i3;
    }
}
