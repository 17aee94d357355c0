/*
 * Captures every argument of LandingPageScreen so the screen can be called again later as a
 * Function2 of a Composer and a flags value. The arguments are the UI state, the selection and
 * cart snapshots, a time source, the retry action, the tracking behaviours, the add-to-cart dialog
 * value and all event callbacks. The constructor stores each argument in a final field. invoke
 * forwards the fields in constructor order, then the Composer it receives and changed flags built
 * from the constant 1. Nothing is mutated between calls, so repeated invokes render from identical
 * inputs.
 */
package de.ralmetra.app.android.ui.landingpage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior;
import de.ralmetra.app.feature.pages.ui.PageViewModelAdapter;
import de.ralmetra.app.android.ui.product.ProductSliderTrackingBehavior;
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior;
import de.ralmetra.designsystem.core.organsim.BannerGalleryTrackingBehavior;
import de.ralmetra.toolbox.datetime.TimeProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;

public final class LandingPageStateLambda implements Function2 {
    /**
     * The screen state as captured. What is shown for it is decided by LandingPageScreen; this
     * class only carries it.
     */
    public final LandingPageUiState uiState;
    /**
     * These are kotlinx immutable collections, so later invokes see the contents captured here.
     */
    public final ImmutableSet selectedIds;
    public final ImmutableMap cartQuantities;
    /**
     * The time source is not read here; it is only handed to the screen.
     */
    public final TimeProvider timeProvider;
    /**
     * A retry action with no arguments. It is stored and forwarded but never called by this class.
     */
    public final Function0 onRetry;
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
     * No null or validity check is made here; the value reaches LandingPageScreen exactly as
     * given.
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
    public LandingPageStateLambda(LandingPageUiState uiState, ImmutableSet selectedIds, ImmutableMap cartQuantities, TimeProvider timeProvider, Function0 onRetry, Function1 onNavigate, Function1 onOpenUrl, Function1 onCouponClick, CouponTrackingBehavior couponTrackingBehavior, Function1 onCouponActivate, Function1 onBannerClick, BannerGalleryTrackingBehavior bannerGalleryTrackingBehavior, ProductSliderTrackingBehavior productSliderTrackingBehavior, AccordionPanelTrackingBehavior accordionPanelTrackingBehavior, PageViewModelAdapter.AddToCartEvent.ShowDialog addToCartDialog, Function0 onDismissDialog, Function2 onAddToCart, Function1 onProductClick, Function2 onFavoriteClick, Function1 onVideoClick, Function1 onShareClick, Function2 onQuantityChange, Function1 onImpression, Function2 onComponentClick, Function2 onComponentVisible, Function2 onAccordionToggle, Function1 onError, int changed) {
        // Each field takes the argument of the same name. Several callbacks share a Function type,
        // so passing them in the wrong order compiles yet wires events to the wrong handler.
        this.uiState = uiState;
        this.selectedIds = selectedIds;
        this.cartQuantities = cartQuantities;
        this.timeProvider = timeProvider;
        this.onRetry = onRetry;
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
     * The casts require a Composer first and an Integer second, and anything else throws
     * ClassCastException. The Integer's value is not used for the forwarded flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The flags are computed from the constant 1 only, so every call re-runs the screen with
        // the same changed flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Composer and changed flags come after the captured values, matching how Compose
        // passes them to a composable.
        LandingPageScreenKt.LandingPageScreen(this.uiState, this.selectedIds, this.cartQuantities, this.timeProvider, this.onRetry, this.onNavigate, this.onOpenUrl, this.onCouponClick, this.couponTrackingBehavior, this.onCouponActivate, this.onBannerClick, this.bannerGalleryTrackingBehavior, this.productSliderTrackingBehavior, this.accordionPanelTrackingBehavior, this.addToCartDialog, this.onDismissDialog, this.onAddToCart, this.onProductClick, this.onFavoriteClick, this.onVideoClick, this.onShareClick, this.onQuantityChange, this.onImpression, this.onComponentClick, this.onComponentVisible, this.onAccordionToggle, this.onError, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
