/*
 * Captures every argument of LandingPageContent so the composable can be run again later as a
 * Function2 of a Composer and a flags value. The arguments are the page, the selection and cart
 * state, the tracking behaviours, the add-to-cart dialog value and all event callbacks. The
 * constructor copies each argument into a final field. invoke hands them back in that order,
 * followed by the Composer it receives and changed flags derived from the constant 1. No field
 * changes after construction, so every invoke forwards exactly what was captured.
 */
package de.ralmetra.app.android.ui.landingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.landingpage.LandingPage;
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior;
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter;
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior;
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior;
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;

public final class LandingPageContentLambda implements Function2 {
    /**
     * The page being rendered; it is forwarded unchanged as the first argument of
     * LandingPageContent.
     */
    public final LandingPage landingPage;
    /**
     * Held as kotlinx immutable types, so the set and map seen at invoke are the ones captured at
     * construction.
     */
    public final ImmutableSet selectedIds;
    public final ImmutableMap cartQuantities;
    public final Function1 onNavigate;
    public final Function1 onOpenUrl;
    public final Function1 onCouponClick;
    public final CouponTrackingBehavior couponTrackingBehavior;
    public final Function1 onCouponActivate;
    public final Function1 onBannerClick;
    public final BannerGalleryTrackingBehavior bannerGalleryTrackingBehavior;
    public final ProductSliderTrackingBehavior productSliderTrackingBehavior;
    public final AccordionPanelTrackingBehavior accordionPanelTrackingBehavior;
    /**
     * Dialog value captured at construction. It is never checked here and is only forwarded.
     */
    public final PageViewModelAdapter.AddToCartEvent.ShowDialog addToCartDialog;
    public final Function0 onDismissDialog;
    public final Function2 onAddToCart;
    public final Function1 onProductClick;
    public final Function2 onFavoriteClick;
    public final Function1 onVideoClick;
    public final Function1 onShareClick;
    public final Function2 onQuantityChange;
    public final Function1 onImpression;
    public final Function2 onComponentClick;
    public final Function2 onComponentVisible;
    public final Function2 onAccordionToggle;
    public final Function1 onError;

    // The trailing flags value is accepted but not stored.
    public LandingPageContentLambda(LandingPage landingPage, ImmutableSet selectedIds, ImmutableMap cartQuantities, Function1 onNavigate, Function1 onOpenUrl, Function1 onCouponClick, CouponTrackingBehavior couponTrackingBehavior, Function1 onCouponActivate, Function1 onBannerClick, BannerGalleryTrackingBehavior bannerGalleryTrackingBehavior, ProductSliderTrackingBehavior productSliderTrackingBehavior, AccordionPanelTrackingBehavior accordionPanelTrackingBehavior, PageViewModelAdapter.AddToCartEvent.ShowDialog addToCartDialog, Function0 onDismissDialog, Function2 onAddToCart, Function1 onProductClick, Function2 onFavoriteClick, Function1 onVideoClick, Function1 onShareClick, Function2 onQuantityChange, Function1 onImpression, Function2 onComponentClick, Function2 onComponentVisible, Function2 onAccordionToggle, Function1 onError, int changed) {
        // Each argument lands in the field of the same name, and invoke reads the fields in this
        // order. Many callbacks share the types Function1 and Function2, so swapping two of them
        // still compiles but routes events to the wrong handler.
        this.landingPage = landingPage;
        this.selectedIds = selectedIds;
        this.cartQuantities = cartQuantities;
        this.onNavigate = onNavigate;
        this.onOpenUrl = onOpenUrl;
        this.onCouponClick = onCouponClick;
        this.couponTrackingBehavior = couponTrackingBehavior;
        this.onCouponActivate = onCouponActivate;
        this.onBannerClick = onBannerClick;
        this.bannerGalleryTrackingBehavior = bannerGalleryTrackingBehavior;
        this.productSliderTrackingBehavior = productSliderTrackingBehavior;
        this.accordionPanelTrackingBehavior = accordionPanelTrackingBehavior;
        this.addToCartDialog = addToCartDialog;
        this.onDismissDialog = onDismissDialog;
        this.onAddToCart = onAddToCart;
        this.onProductClick = onProductClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onVideoClick = onVideoClick;
        this.onShareClick = onShareClick;
        this.onQuantityChange = onQuantityChange;
        this.onImpression = onImpression;
        this.onComponentClick = onComponentClick;
        this.onComponentVisible = onComponentVisible;
        this.onAccordionToggle = onAccordionToggle;
        this.onError = onError;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException. The Integer is unboxed, but its value does not reach the call.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags are derived from the constant 1 alone, so the content is always re-run with
        // the same changed flags, whatever flags invoke was given.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The captured values go first in constructor order, and the Composer and changed flags
        // are appended last, as Compose passes them to a composable function.
        LandingPageScreenKt.LandingPageContent(this.landingPage, this.selectedIds, this.cartQuantities, this.onNavigate, this.onOpenUrl, this.onCouponClick, this.couponTrackingBehavior, this.onCouponActivate, this.onBannerClick, this.bannerGalleryTrackingBehavior, this.productSliderTrackingBehavior, this.accordionPanelTrackingBehavior, this.addToCartDialog, this.onDismissDialog, this.onAddToCart, this.onProductClick, this.onFavoriteClick, this.onVideoClick, this.onShareClick, this.onQuantityChange, this.onImpression, this.onComponentClick, this.onComponentVisible, this.onAccordionToggle, this.onError, composer, changedFlags);
        // Function2 must return an Object, and the composable produces no value, so Unit is
        // returned.
        return Unit.INSTANCE;
    }
}
