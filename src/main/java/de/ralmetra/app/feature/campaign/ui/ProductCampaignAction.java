/*
 * Runs one of three click behaviours chosen by classId. Variant 0 handles a DorriLia campaign
 * click, and variant 1 tracks and performs an add-to-cart for a purchasable product. Every other
 * variant, including the value 2 set by the typed constructor, tracks a product and forwards it to
 * one of two callbacks depending on whether it is on the shopping list. Each branch casts the five
 * Object fields to the types it needs. A mismatch between the constructor arguments and classId
 * therefore fails with ClassCastException at click time, not at construction.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.MutableState;

import de.ralmetra.app.android.models.product.ProductAddToCartModel;
import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.app.android.models.product.ProductOverviewKtKt;
import de.ralmetra.app.feature.campaign.CollectionCampaign;
import de.ralmetra.app.feature.campaign.CollectionCampaignId;
import de.ralmetra.app.feature.product.ui.ProductTrackingBehavior;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Merged click handler for campaign and product actions. The meaning of each Object field depends
 * on classId.
 */
public final class ProductCampaignAction implements Function0 {
    // Selects which of the merged click lambdas this instance runs.
    public final int classId;
    public final Object item;
    public final Object behavior;
    public final Object trackingProvider;
    public final Object callback;
    public final Object state;

    /**
     * Typed constructor for the shopping-list variant. It fixes classId to 2 and stores the
     * product tracking behavior in behavior and the TrackingContext supplier in trackingProvider.
     * The two Function1 callbacks go into callback and state.
     */
    public ProductCampaignAction(ProductOverview productOverview, ProductTrackingBehavior productTrackingBehavior, Function0 trackingProvider, Function1 callback, Function1 state) {
        this.classId = 2;
        this.item = productOverview;
        this.behavior = productTrackingBehavior;
        this.trackingProvider = trackingProvider;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // DorriLia click: callback gets the id when participation is allowed; otherwise state
            // turns true (the no-account dialog). The click is always tracked afterwards.
            case 0:
                CollectionCampaign.DorriLia dorriLia = (CollectionCampaign.DorriLia) this.item;
                Function1 function1 = (Function1) this.callback;
                CollectionCampaignCardTrackingBehavior collectionCampaignCardTrackingBehavior = (CollectionCampaignCardTrackingBehavior) this.behavior;
                TrackingContext trackingContext = (TrackingContext) this.trackingProvider;
                MutableState mutableState = (MutableState) this.state;
                if (dorriLia.isParticipationAllowed()) {
                    function1.invoke(dorriLia.getId());
                } else {
                    mutableState.setValue(Boolean.TRUE);
                }
                CollectionCampaignId.Companion.validate(dorriLia.getId());
                collectionCampaignCardTrackingBehavior.trackClick(dorriLia.getId(), trackingContext);
                break;
            // Variant 1 needs item to be a ProductOverview, callback the ProductTrackingBehavior
            // and behavior a ProductAddToCartModel. It also needs trackingProvider to be a
            // TrackingContext supplier and state a two-argument callback.
            case 1:
                ProductOverview productOverview = (ProductOverview) this.item;
                ProductTrackingBehavior productTrackingBehavior = (ProductTrackingBehavior) this.callback;
                ProductAddToCartModel productAddToCartModel = (ProductAddToCartModel) this.behavior;
                Function0 function0 = (Function0) this.trackingProvider;
                Function2 function2 = (Function2) this.state;
                // A product-viewed event is sent only when the product carries a tracking token.
                // The add-to-cart event below is sent either way.
                if (productOverview.getTrackingToken() != null) {
                    productTrackingBehavior.trackProductViewed(productOverview);
                }
                // behavior must be the Purchasable subtype here. Its minimum value is used both
                // for the tracked cart change and as the amount handed to the callback, so a
                // minimum of 1 both tracks and adds 1.
                ProductAddToCartModel.Purchasable purchasable = (ProductAddToCartModel.Purchasable) productAddToCartModel;
                // Tracking happens before function2 runs, and the TrackingContext is fetched from
                // the supplier for this event.
                productTrackingBehavior.trackAddToCart(ProductOverviewKtKt.toCartModificationTrackable(productOverview, purchasable.getMinValue()), (TrackingContext) function0.invoke());
                function2.invoke(productOverview, purchasable.getMinValue());
                break;
            default:
                ProductOverview productOverview2 = (ProductOverview) this.item;
                ProductTrackingBehavior productTrackingBehavior2 = (ProductTrackingBehavior) this.behavior;
                Function0 function02 = (Function0) this.trackingProvider;
                Function1 function12 = (Function1) this.callback;
                Function1 function13 = (Function1) this.state;
                // A product on the shopping list is tracked with trackProductWithStore and passed
                // to state. Any other product is tracked with trackAddToWishlist and passed to
                // callback. In both branches a product-viewed event comes first when a tracking
                // token exists.
                if (productOverview2.isOnShoppingList()) {
                    if (productOverview2.getTrackingToken() != null) {
                        productTrackingBehavior2.trackProductViewed(productOverview2);
                    }
                    productTrackingBehavior2.trackProductWithStore(productOverview2, (TrackingContext) function02.invoke());
                    function13.invoke(productOverview2);
                } else {
                    if (productOverview2.getTrackingToken() != null) {
                        productTrackingBehavior2.trackProductViewed(productOverview2);
                    }
                    productTrackingBehavior2.trackAddToWishlist(productOverview2, (TrackingContext) function02.invoke());
                    function12.invoke(productOverview2);
                }
                // Returns directly with the same Unit that the other cases reach after their
                // break.
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor: the second argument goes to callback and the third to behavior, so the
     * argument order must match the variant's casts.
     */
    public ProductCampaignAction(Object item, Object callback, Object behavior, Object trackingProvider, Object state, int classId) {
        this.classId = classId;
        this.item = item;
        this.callback = callback;
        this.behavior = behavior;
        this.trackingProvider = trackingProvider;
        this.state = state;
    }
}
