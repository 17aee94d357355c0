/*
 * Builds the tracking context for one slider entry on demand. Each invoke wraps the stored index,
 * together with a value taken from the item list, in a SliderTrackingContext.Position and passes
 * it to positionToContext. Nothing is cached, so every call builds the position and runs the
 * mapping again.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import de.ralmetra.app.feature.coupon.ui.CouponGalleryKt;
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList;
import de.ralmetra.tracking.models.SliderTrackingContext;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionCampaignTrackingProvider implements Function0 {
    public final int mode;
    public final int index;
    public final Function1 positionToContext;
    public final NonEmptyList items;

    public CollectionCampaignTrackingProvider(Function1 function1, int n2, NonEmptyList nonEmptyList, int n3) {
        this.mode = n3;
        this.positionToContext = function1;
        this.index = n2;
        this.items = nonEmptyList;
    }

    @Override
    public final Object invoke() {
        // Whatever value mode holds, both arms build the same Position from index and items and
        // return the mapped result, so mode never changes what is returned.
        return switch (this.mode) {
            default -> {
                StaticProvidableCompositionLocal couponGalleryLocal = CouponGalleryKt.LocalCouponGallery;
                // The cast throws ClassCastException if positionToContext returns anything other
                // than a TrackingContext.
                yield (TrackingContext)this.positionToContext.invoke((Object)new SliderTrackingContext.Position(this.index, CollectionsKt.K(this.items)));
            }
            case 0 -> (TrackingContext)this.positionToContext.invoke((Object)new SliderTrackingContext.Position(this.index, CollectionsKt.K(this.items)));
        };
    }
}
