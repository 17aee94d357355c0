/*
 * Builds a tracking context for one position in a loyalty campaign carousel each time it is
 * called. It wraps the carousel's campaigns in a NonEmptyList and pairs that with the stored
 * position in a SliderTrackingContext.Position. It then combines the result with the carousel's
 * own tracking context through TrackingContextKt.create.
 */
package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.PageComponentKt;
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList;
import de.ralmetra.tracking.models.SliderTrackingContext;
import de.ralmetra.tracking.models.TrackingContextKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CarouselPositionProvider implements Function0 {
    public final int position;
    public final PageComponent.LoyaltyCampaignCarousel carousel;

    public CarouselPositionProvider(int position, PageComponent.LoyaltyCampaignCarousel carousel) {
        this.position = position;
        this.carousel = carousel;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each invoke builds a fresh NonEmptyList and context from the
        // carousel's current campaigns.
        return TrackingContextKt.create(new SliderTrackingContext.Position(this.position, CollectionsKt.K(new NonEmptyList(this.carousel.campaigns))), PageComponentKt.getTrackingContext(this.carousel));
    }
}
